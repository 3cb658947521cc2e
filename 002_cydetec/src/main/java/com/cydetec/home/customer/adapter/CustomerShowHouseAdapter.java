/*
 * Shows the houses offered to a customer during a showing, one card per house, and collects the
 * agent's input for each: accompanying agents, intent feedback and a remark, plus a delete button.
 * Every edit is written straight into the CustomerShowHouseBean held in items, so checkParams and
 * getHouseParams later read the choices made on screen. updateList must supply the list before
 * rows are bound, since items starts null. The companion picker stores the bean and dialog it
 * opened in two fields. updateCompanionData works on those fields, so it needs showTasDialog to
 * have run first.
 */
package com.cydetec.home.customer.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.home.R;
import com.cydetec.home.customer.activity.SearchAgentActivity;
import com.cydetec.home.customer.api.CustomerNetApi;
import com.cydetec.home.customer.bean.CustomerCompanion;
import com.cydetec.home.customer.bean.CustomerFeedbackBean;
import com.cydetec.home.customer.bean.CustomerHouseJsonBean;
import com.cydetec.home.customer.bean.CustomerShowHouseBean;
import com.cydetec.home.customer.dialog.CustomerDialogUtils;
import com.cydetec.home.customer.listener.DeleteListItemCallback;
import com.cydetec.home.library.core.dialog.EnterTextDialogBuilder;
import com.cydetec.home.library.core.dialog.TagsSelectDialogBuilder;
import com.cydetec.home.library.core.model.Result;
import com.cydetec.home.library.core.model.TagItemVo;
import com.cydetec.home.library.core.model.house.HouseSourceListVo;
import com.cydetec.home.library.core.service.ServiceGenerator;
import com.cydetec.home.library.core.service.callback.SimpleCallbackAdapter;
import com.cydetec.home.library.core.util.GsonUtils;
import com.cydetec.home.library.core.util.ImageUtil;
import com.cydetec.home.library.core.util.MathUtils;
import com.cydetec.home.library.core.util.ToastUtil;
import com.cydetec.home.library.core.util.UIUtils;
import com.cydetec.home.library.core.view.MyProgressBar;
import com.cydetec.home.library.core.view.tag.TagColorView;
import com.cydetec.home.library.core.view.tag.TagLayout;
import com.cydetec.home.mine.bean.MineContactBean;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class CustomerShowHouseAdapter extends RecyclerView.Adapter<CustomerShowHouseAdapter.ViewHolder> {
    /**
     * Also cast to Activity when hiding the keyboard and when starting the agent search, so it has
     * to be an Activity.
     */
    private Context context;
    private List<CustomerShowHouseBean> items;
    /**
     * One progress bar for the whole adapter, shown only while a house's companion list is
     * loading.
     */
    private MyProgressBar mProgressBar;
    private DeleteListItemCallback mCallback;
    /**
     * Bean and dialog of the most recent companion picker. showTasDialog sets them and
     * updateCompanionData reads them.
     */
    private CustomerShowHouseBean currentShowHouseBean;
    private TagsSelectDialogBuilder currentDialog;

    public CustomerShowHouseAdapter(Context context, DeleteListItemCallback callback) {
        this.context = context;
        mProgressBar = new MyProgressBar(context);
        this.mCallback = callback;
    }

    @Override
    public CustomerShowHouseAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to its parent itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_customer_show_house, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final CustomerShowHouseAdapter.ViewHolder holder, final int position) {
        AnalyticsEventsBridge.onBindViewHolder(this, holder, position);
        // Needs updateList to have supplied items first. getItemCount returns 0 while items is
        // null, so no bind happens before that.
        final CustomerShowHouseBean showHouseBean = items.get(position);
        initHouseCard(holder, showHouseBean.mHouseVo);
        initOtherMsg(holder, showHouseBean);
    }

    private void initHouseCard(CustomerShowHouseAdapter.ViewHolder viewHolder, HouseSourceListVo item) {
        // The same default drawable serves as both the placeholder and the error image.
        ImageUtil.loadCenterCrop(context, item.imgUrl, R.drawable.img_default, R.drawable.img_default, viewHolder.displayIv);

        String houseName = StringUtil.trim(item.name);
        // Trimmed names longer than 7 characters are cut. For example "ABCDEFGHIJ" becomes
        // "ABCDEFG..".
        if (houseName.length() > 7) {
            houseName = houseName.substring(0, 7) + "..";
        }
        viewHolder.nameTv.setText(houseName);

        // 户型-面积-楼层-朝向
        StringBuilder stringBuilder = new StringBuilder();
        // Builds a line such as "3-2-1-2 | 89平 | 5/18层 | 南": room counts, area, floor over total
        // floors, then orientation. The area goes through MathUtils.subZeroArea as text first.
        stringBuilder.append(item.bedroomCount).append('-').append(item.parlorCount).append('-').append(item.kitchenCount).append('-').append(item.toiletCount);
        stringBuilder.append(" | ");

        stringBuilder.append(MathUtils.subZeroArea(String.valueOf(item.area))).append("平");
        stringBuilder.append(" | ");

        stringBuilder.append(item.floor);
        stringBuilder.append("/");
        stringBuilder.append(item.totalFloor).append("层");
        stringBuilder.append(" | ");

        stringBuilder.append(item.orientation);
        viewHolder.infoTv.setText(stringBuilder.toString());

        // 价格
        String housePrice = MathUtils.getHousePrice(item.delType, item.price);
        viewHolder.priceTv.setText(housePrice);


        // 带看信息
        StringBuilder bookShowInfo = new StringBuilder();
        // For example 3 showings and an empty recentVisitTime give "带看3次 ·跟进: --".
        bookShowInfo.append("带看").append(item.showingCount).append("次 ")
                .append("·跟进: ").append(TextUtils.isEmpty(item.recentVisitTime) ? "--" : item.recentVisitTime);
        viewHolder.bookshowinfoTv.setText(bookShowInfo.toString());

        // 房源标签
        viewHolder.tagLayout.removeAllViews();
        List<String> tags = item.labelNames;
        if (tags == null || tags.size() == 0) {
            viewHolder.tagLayout.setVisibility(View.GONE);
            // This early return only skips the tag loop, which is the last step of the card.
            return;
        } else {
            viewHolder.tagLayout.setVisibility(View.VISIBLE);
        }
        for (String tageName : tags) {
            TagItemVo tagItemVo = new TagItemVo();
            tagItemVo.name = tageName;
            // Every tag gets the same fixed text, border and background colour strings.
            tagItemVo.color = "9297A6";
            tagItemVo.borderColor = "f4f4f6";
            tagItemVo.backgroundColor = "f4f4f6";
            viewHolder.tagLayout.addView(new TagColorView(context, tagItemVo));
        }
    }

    private void initOtherMsg(final CustomerShowHouseAdapter.ViewHolder holder, final CustomerShowHouseBean showHouseBean) {
        // The texts are set on every bind too, so a recycled row shows this house's choices.
        updateCompanionText(showHouseBean, holder);
        holder.mTvShowFeedbackResult.setText(showHouseBean.feedBackDesc);
        holder.mTvShowRemarkResult.setText(showHouseBean.remark);
        holder.mRlShowCompanion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }
                // The companion list is cached on the bean, so it is fetched once per house and
                // reused on later clicks.
                if (CollectionUtil.isNotEmpty(showHouseBean.totalCompanionList)) {
                    showTasDialog(showHouseBean, holder);
                } else {
                    HttpCall<Result<CustomerCompanion>> call = ServiceGenerator.createService(CustomerNetApi.class).getCustomerCompanion(showHouseBean.mHouseVo.houseID);
                    // Shown before the call and dismissed in onResponse, before super runs and on
                    // every outcome.
                    mProgressBar.show();
                    call.enqueue(new SimpleCallbackAdapter<Result<CustomerCompanion>>(context) {

                        @Override
                        public void onResponse(Result<CustomerCompanion> entity, Response<?> response, Throwable throwable) {
                            mProgressBar.dismiss();
                            super.onResponse(entity, response, throwable);
                            // Reads the dataCorrect flag of SimpleCallbackAdapter after
                            // super.onResponse. If the check fails nothing is cached, so the next
                            // click fetches again.
                            if (dataCorrect && entity.data != null && entity.data.list != null) {
                                showHouseBean.totalCompanionList = entity.data.list;
                                showTasDialog(showHouseBean, holder);
                            }
                        }
                    });
                }
            }
        });

        holder.mRlShowFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }
                // Feedback types are requested on every click and are not cached. No progress bar
                // is shown for this call.
                HttpCall<Result<CustomerFeedbackBean>> call = ServiceGenerator.createService(CustomerNetApi.class).getFeedBackType();
                call.enqueue(new SimpleCallbackAdapter<Result<CustomerFeedbackBean>>(context) {

                    @Override
                    public void onResponse(Result<CustomerFeedbackBean> entity, Response<?> response, Throwable throwable) {
                        super.onResponse(entity, response, throwable);
                        if (dataCorrect && entity.data != null && entity.data.getFeedbackTypes() != null) {
                            CustomerDialogUtils.showSingleDialog(context, entity.data.getFeedbackTypes(), null, R.string.customer_show_feedback_title, null, new CustomerDialogUtils.SetIndexListener() {
                                @Override
                                public void setIndex(String key, String value) {
                                    // The key is kept for submission and the value for
                                    // display. checkParams rejects any house whose key is still
                                    // empty.
                                    showHouseBean.feedBack = key;
                                    showHouseBean.feedBackDesc = value;
                                    holder.mTvShowFeedbackResult.setText(value);
                                }
                            });
                        }
                    }
                });
            }
        });

        holder.mLlShowRemark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }
                EnterTextDialogBuilder builder = new EnterTextDialogBuilder(context).setEnterTextCallback(new EnterTextDialogBuilder.EnterTextDialogCallback() {
                    @Override
                    public void onConfirm(String text) {
                        //强制关闭键盘
                        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(((Activity) context).getWindow().getDecorView().getWindowToken(), 0);
                        }
                        // The trimmed text goes to both the row and the bean. The bean value is
                        // used as the default text the next time the dialog opens.
                        holder.mTvShowRemarkResult.setText(text.trim());
                        showHouseBean.remark = text.trim();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                builder.setHint(UIUtils.getString(R.string.show_write_remark_hint))
                        .setTitle(UIUtils.getString(R.string.show_write_remark))
                        .isCheckEmptyText(false)
                        .setDefaultText(showHouseBean.remark)
                        .show();
            }
        });

        // Visibility and listener are set on every bind, so each recycled row's button deletes its
        // current house.
        holder.mBtnDeleteHouse.setVisibility(View.VISIBLE);
        holder.mBtnDeleteHouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }
                // Removes the bean whose closure this listener holds, then rebinds all rows. When
                // the last house is gone, the owner is told through the callback.
                items.remove(showHouseBean);
                notifyDataSetChanged();
                if (items.isEmpty()) {
                    mCallback.deleteItem();
                }
            }
        });
    }

    // 展示陪看人选择Dialog
    private void showTasDialog(final CustomerShowHouseBean showHouseBean, final CustomerShowHouseAdapter.ViewHolder viewHolder) {
        List<String> nameList = getNameList(showHouseBean);
        List<Integer> selectList = getSelectList(showHouseBean);
        // Saved so that updateCompanionData can add an agent to this bean and refresh this dialog.
        currentShowHouseBean = showHouseBean;
        currentDialog = CustomerDialogUtils.showTagsSelectDialog(context, "请选择陪看人", nameList, selectList, "添加更多", new TagsSelectDialogBuilder.DialogCallback() {
            @Override
            public void onComfirm(List<Integer> selectedIndex) {
                // The selection is rebuilt from scratch, in the order the dialog reports the
                // indices.
                showHouseBean.selectCompanionList.clear();
                for (Integer index : selectedIndex) {
                    // Indices beyond the current total list are skipped instead of being looked
                    // up.
                    if (index < showHouseBean.totalCompanionList.size()) {
                        showHouseBean.selectCompanionList.add(showHouseBean.totalCompanionList.get(index));
                    }
                }
                updateCompanionText(showHouseBean, viewHolder);
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onBottomBtnClicked() {
                // Opens the agent search with request code 101. updateCompanionData is the method
                // here that adds a picked agent to the saved bean.
                SearchAgentActivity.startForResult((Activity) context, 101);
            }
        });
    }

    /**
     * Names keep the order of totalCompanionList, so index i in the dialog maps back to
     * totalCompanionList.get(i).
     */
    private List<String> getNameList(CustomerShowHouseBean showHouseBean) {
        List<String> nameList = new ArrayList<>();
        if (CollectionUtil.isEmpty(showHouseBean.totalCompanionList)) {
            return nameList;
        }
        for (CustomerCompanion.AgentBean agentBean : showHouseBean.totalCompanionList) {
            nameList.add(agentBean.name);
        }
        return nameList;
    }

    /**
     * Turns the selected agents into dialog indices by matching userId. For example, total [A,B,C]
     * with selected [C,A] gives [2,0]. A selected agent that is absent from the total list adds
     * nothing.
     */
    private List<Integer> getSelectList(CustomerShowHouseBean showHouseBean) {
        List<Integer> selectList = new ArrayList<>();
        if (CollectionUtil.isEmpty(showHouseBean.selectCompanionList)) {
            return selectList;
        }
        for (CustomerCompanion.AgentBean selectAgent : showHouseBean.selectCompanionList) {
            for (int i = 0; i < showHouseBean.totalCompanionList.size(); i++) {
                CustomerCompanion.AgentBean tempAgent = showHouseBean.totalCompanionList.get(i);
                if (tempAgent.userId.equals(selectAgent.userId)) {
                    selectList.add(i);
                }
            }
        }
        return selectList;
    }

    /**
     * Joins the selected names with "/". For example [A,B,C] gives "A/B/C", and an empty selection
     * clears the text.
     */
    private void updateCompanionText(CustomerShowHouseBean showHouseBean, CustomerShowHouseAdapter.ViewHolder viewHolder) {
        boolean first = true;
        StringBuilder stringBuilder = new StringBuilder();
        for (CustomerCompanion.AgentBean agentBean : showHouseBean.selectCompanionList) {
            if (first) {
                stringBuilder.append(agentBean.name);
                first = false;
            } else {
                stringBuilder.append("/").append(agentBean.name);
            }
        }
        viewHolder.mTvShowCompanionResult.setText(stringBuilder.toString());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items != null ? items.size() : 0;
    }

    public void updateList(List<CustomerShowHouseBean> houseList) {
        // Keeps the caller's list itself rather than a copy, and triggers no refresh, so the
        // caller must notify the adapter.
        this.items = houseList;
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor, one per view id in the row
     * layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.house_item_time_tv)
        TextView timeTv;
        @BindView(R.id.house_item_display_iv)
        ImageView displayIv;
        @BindView(R.id.house_item_display_container)
        RelativeLayout displayContainer;

        @BindView(R.id.house_item_name_tv)
        TextView nameTv;
        @BindView(R.id.house_item_info_tv)
        TextView infoTv;
        @BindView(R.id.house_item_tag_layout)
        TagLayout tagLayout;
        @BindView(R.id.house_item_price_tv)
        TextView priceTv;
        @BindView(R.id.house_item_bookshowinfo_tv)
        TextView bookshowinfoTv;

        @BindView(R.id.house_item_info_root)
        RelativeLayout infoRoot;

        @BindView(R.id.view_divider_top)
        View mViewDividerTop;
        @BindView(R.id.tv_accompany)
        TextView mTvAccompany;
        @BindView(R.id.tv_accompany_content)
        TextView mTvAccompanyContent;
        @BindView(R.id.tv_show_companion_result)
        TextView mTvShowCompanionResult;
        @BindView(R.id.view_divider_companion)
        View mViewDividerCompanion;
        @BindView(R.id.rl_show_companion)
        RelativeLayout mRlShowCompanion;
        @BindView(R.id.tv_feedback)
        TextView mTvFeedback;
        @BindView(R.id.tv_feedback_content)
        TextView mTvFeedbackContent;
        @BindView(R.id.tv_show_feedback_result)
        TextView mTvShowFeedbackResult;
        @BindView(R.id.view_divider_feedback)
        View mViewDividerFeedback;
        @BindView(R.id.rl_show_feedback)
        RelativeLayout mRlShowFeedback;
        @BindView(R.id.tv_show_remark_result)
        TextView mTvShowRemarkResult;
        @BindView(R.id.ll_show_remark)
        LinearLayout mLlShowRemark;
        @BindView(R.id.btn_delete_house)
        TextView mBtnDeleteHouse;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void updateCompanionData(MineContactBean bean) {
        // Wraps the picked contact as an agent, using the contact's userId and userName.
        CustomerCompanion.AgentBean agentBean = new CustomerCompanion.AgentBean(bean.userId, bean.userName);
        // The agent is added to both the offered list and the selection, so it shows up already
        // checked. Indices are then recomputed by userId, which keeps the earlier picks checked
        // even though their positions shift by one.
        addItemWithCheck(currentShowHouseBean.totalCompanionList, agentBean);
        addItemWithCheck(currentShowHouseBean.selectCompanionList, agentBean);
        currentDialog.updateItem(getNameList(currentShowHouseBean), getSelectList(currentShowHouseBean));
    }

    /**
     * Skips an agent whose userId is already in the list, otherwise puts it first. For example,
     * adding C to [A,B] gives [C,A,B], and adding A again changes nothing.
     */
    private void addItemWithCheck(List<CustomerCompanion.AgentBean> agentList, CustomerCompanion.AgentBean agentBean) {
        for (CustomerCompanion.AgentBean tempBean : agentList) {
            if (agentBean.userId.equals(tempBean.userId)) {
                return;
            }
        }
        agentList.add(0, agentBean);
    }

    /**
     * Shows only the first problem found: an empty list, then the first house with no feedback
     * key.
     */
    public boolean checkParams() {
        if (CollectionUtil.isEmpty(items)) {
            ToastUtil.toast("请添加带看房源");
            return false;
        }
        for (CustomerShowHouseBean houseBean : items) {
            if (TextUtils.isEmpty(houseBean.feedBack)) {
                ToastUtil.toast("请选择意向反馈");
                return false;
            }
        }
        return true;
    }

    /**
     * Returns "" for a null or empty list. Otherwise it returns a JSON array with one
     * CustomerHouseJsonBean per house, in list order.
     */
    public String getHouseParams() {
        String houseParams = "";
        if (!CollectionUtil.isEmpty(items)) {
            List<CustomerHouseJsonBean> houseJsonBeanList = new ArrayList<>();
            for (CustomerShowHouseBean houseBean : items) {
                houseJsonBeanList.add(new CustomerHouseJsonBean(houseBean));
            }
            houseParams = GsonUtils.toJson(houseJsonBeanList);
        }
        return houseParams;
    }

    public List<CustomerShowHouseBean> getDataList() {
        // Returns the live list, so it reflects every edit and deletion made in the rows.
        return items;
    }
}
