/*
 * Shows one business lead of a given BusinessType and ID, fetched through BusinessApi, and lets
 * the user call the poster or transcribe the lead into a house or customer entry form. initView
 * reads the intent and creates the API, getLinkCall builds the detail request from that state, and
 * fillView binds the returned bean into a title, image pager, post-info list, house-info grid and
 * two action buttons. The contact button leads to a phone call, a contact record and a feedback
 * flow. The transcribe button opens an add screen whose saved draft comes back through
 * onActivityResult and is reused on the next transcription.
 */
package com.cydetec.home.business.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cydetec.home.R;
import com.cydetec.home.business.BusinessApi;
import com.cydetec.home.business.BusinessModelConverter;
import com.cydetec.home.business.BusinessType;
import com.cydetec.home.business.adapter.BusinessDetailHouseInfoAdapter;
import com.cydetec.home.business.adapter.BusinessDetailPostInfoAdapter;
import com.cydetec.home.business.bean.BusinessDetailBean;
import com.cydetec.home.business.bean.BusinessFeedback;
import com.cydetec.home.business.fragment.BusinessFeedbackDialogFragment;
import com.cydetec.home.common.search.NameAndValuePairBean;
import com.cydetec.home.customer.activity.AddCustomerActivity;
import com.cydetec.home.customer.bean.CustomerAddPostBean;
import com.cydetec.home.customer.bean.CustomerAddSaveBean;
import com.cydetec.home.house.activity.add.AddHouseSourceActivity;
import com.cydetec.home.house.activity.detail.show.HouseFramesActivity;
import com.cydetec.home.house.bean.add.Survey;
import com.cydetec.home.house.utils.HouseContactHelper;
import com.cydetec.home.house.view.detail.HouseDetailViewPager;
import com.cydetec.home.library.core.analytics.dig.DigDataReporter;
import com.cydetec.home.library.core.base.BaseLinkActivity;
import com.cydetec.home.library.core.dialog.EnterTextDialogBuilder;
import com.cydetec.home.library.core.model.Result;
import com.cydetec.home.library.core.model.house.HouseDelAddForm;
import com.cydetec.home.library.core.service.ServiceGenerator;
import com.cydetec.home.library.core.service.callback.SimpleCallbackAdapter;
import com.cydetec.home.library.core.util.ToastUtil;
import com.cydetec.home.library.core.view.MyProgressBar;
import com.cydetec.home.library.core.view.dialog.MyAlertDialog;
import com.cydetec.common.utils.device.DensityUtil;
import com.cydetec.home.library.core.view.recyclerview.MarginDecoration;
import com.cydetec.home.library.core.view.titlebar.LinkTitleBar;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.AnalyticsSdk;
import com.cydetec.sdk.analytics.dependency.AnalyticsPageInfo;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * Acts as the base activity's data page for BusinessDetailBean, as the click handler for both
 * action buttons, and as the analytics page whose ID getAnalyticsPageId reports.
 */
public class BusinessDetailActivity extends BaseLinkActivity<BusinessDetailBean> implements View.OnClickListener, AnalyticsPageInfo {
    /**
     * Created in initView. getLinkCall, recordContact, showFeedbackDialog and postFeedback all
     * rely on it being set first.
     */
    private BusinessApi businessApi;

    /**
     * Held only so onDestroy can cancel a contact record that is still in flight.
     */
    private HttpCall<Result> recordContactCall;

    /**
     * At most one feedback-list request is meant to be live. showFeedbackDialog cancels the
     * previous one before it replaces this field.
     */
    private HttpCall<Result<BusinessFeedback>> feedbackListCall;

    /**
     * Same single-request handling as feedbackListCall, but for submitting feedback.
     */
    private HttpCall<Result> postFeedbackCall;

    private HouseDetailViewPager imageViewpager;

    /**
     * The bean last passed to fillView. The helper methods, the click handlers and the converters
     * read this copy rather than a parameter.
     */
    private BusinessDetailBean detailBean;

    /**
     * Fragment tag under which the reason-picker dialog is added.
     */
    private static final String FEEDBACK_DIALOG_TAG = "feedback_dialog_tag";

    /**
     * Both values come from the intent extras that start() writes, under the keys "type" and "id".
     */
    private BusinessType businessType;
    private String shangjiId;

    /**
     * Request codes handed to the add-house and add-customer screens and matched again in
     * onActivityResult.
     */
    private static final int ADD_HOUSE = 1;
    private static final int ADD_CUSTOMER = 2;
    /**
     * Result code 17 is checked in onActivityResult without looking at the request code. Code 16
     * is not read by any code here.
     */
    public static final int ADD_HOUSE_SUCCESS = 16;
    public static final int ADD_CUSTOMER_COMPLETE = 17;

    private Button transcribeBtn;
    private HouseDelAddForm houseDelAddForm;//转录的房源的数据对象
    private CustomerAddSaveBean customerAddSaveBean;//转录客源的数据对象
    private CustomerAddPostBean customerAddPostBean;//转录客源的数据对象
    /**
     * Analytics page code set by updateUicode. It stays null if initView meets a type with no
     * matching case.
     */
    private String mUicode;

    @Override
    public String getAnalyticsPageId() {
        return mUicode;
    }

    /**
     * The field is assigned before the notify call, so anything reading getAnalyticsPageId during
     * that call sees the new code.
     */
    public void updateUicode(String uicode) {
        mUicode = uicode;
        AnalyticsSdk.notifyPageShown(this);
    }


    /**
     * Checks its inputs eagerly, so the activity never starts without the extras that initView and
     * getLinkCall need. An empty shangjiId is rejected just like a null one, with the same
     * message.
     */
    public static void start(Context context, BusinessType businessType, String shangjiId) {
        if (businessType == null) {
            throw new NullPointerException("businessType == null");
        }

        if (TextUtils.isEmpty(shangjiId)) {
            throw new NullPointerException("shangjiId == null");
        }

        Intent intent = new Intent(context, BusinessDetailActivity.class);
        intent.putExtra("type", businessType);
        intent.putExtra("id", shangjiId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.business_detail_layout;
    }

    @Override
    protected HttpCall<Result<BusinessDetailBean>> getLinkCall() {
        // Depends on initView having already set businessApi, businessType and shangjiId. The type
        // goes to the server as its numeric value converted to a string.
        return businessApi.getBusinessDetail(String.valueOf(businessType.getTypeValue()), shangjiId);
    }

    @Override
    protected void initView(View contentView) {
        // The cast works because start() stores the enum through putExtra as a Serializable.
        businessType = (BusinessType) getIntent().getSerializableExtra("type");
        shangjiId = getIntent().getStringExtra("id");
        businessApi = ServiceGenerator.createService(BusinessApi.class);
        imageViewpager = (HouseDetailViewPager) findViewById(R.id.business_detail_layout_viewpager);
        // Maps each of the four handled types to a page code and reports it at once. reportDigData
        // repeats the same mapping for its click events.
        switch (businessType) {
            case CHUZU:
                updateUicode("home/shangji/chuzu/detail");
                break;
            case CHUSHOU:
                updateUicode("home/shangji/chushou/detail");
                break;
            case QIUZU:
                updateUicode("home/shangji/qiuzu/detail");
                break;
            case QIUGOU:
                updateUicode("home/shangji/qiugou/detail");
                break;
        }
    }

    @Override
    protected void fillView(@NonNull final BusinessDetailBean data) {
        detailBean = data;
        // Only the sell and rent listing types show images. Request types hide the pager entirely.
        if (businessType == BusinessType.CHUSHOU || businessType == BusinessType.CHUZU) {
            imageViewpager.setVisibility(View.VISIBLE);
            if (data.imgUrlList != null) {
                // Builds a Survey list parallel to imgUrlList, one entry per URL, each titled with
                // postTitle. A tap at position p opens the frame viewer at that same index. For
                // three URLs, tapping the second opens index 1 of three surveys.
                List<Survey> surveys = new ArrayList<>(data.imgUrlList.size());
                for (String url : data.imgUrlList) {
                    Survey survey = new Survey();
                    survey.title = data.postTitle;
                    survey.img = url;
                    surveys.add(survey);
                }
                // When imgUrlList is null, the pager stays visible but receives no data and no
                // click callback.
                imageViewpager.setData(data.imgUrlList);
                imageViewpager.setClickCallback(new HouseDetailViewPager.ClickCallback() {
                    @Override
                    public void onClick(int position) {
                        HouseFramesActivity.start(BusinessDetailActivity.this, position, data.postTitle, surveys);
                    }
                });
            }
        } else {
            imageViewpager.setVisibility(View.GONE);
        }
        ((LinkTitleBar) findViewById(R.id.business_detail_layout_titlebar)).setTitleText(detailBean.postTitle);

        // initPostInfo and initHouseInfo both read detailBean, which is why it is assigned at the
        // top of fillView before they run.
        initPostInfo();
        ((TextView) findViewById(R.id.business_detail_description_tv)).setText(TextUtils.isEmpty(data.descriptionDetail) ? "暂无" : data.descriptionDetail);

        initHouseInfo();
        transcribeBtn = (Button) findViewById(R.id.business_detail_transcribe_btn);
        // The button is enabled by attaching this activity as its listener and disabled by
        // clearing the listener and greying it out. The server flags decide which happens.
        // onActivityResult can grey the transcribe button again later.
        if (detailBean.isAbleToTransfer) {
            transcribeBtn.setOnClickListener(this);
            transcribeBtn.setBackgroundColor(Color.parseColor("#FFF79100"));
        } else {
            transcribeBtn.setOnClickListener(null);
            transcribeBtn.setBackgroundColor(getResources().getColor(R.color.main_text_sub));
        }
        Button contactBtn = (Button) findViewById(R.id.business_detail_contact_btn);
        if (detailBean.isAbleToContact) {
            contactBtn.setOnClickListener(this);
            contactBtn.setBackgroundColor(Color.parseColor("#FFFF5722"));
        } else {
            contactBtn.setOnClickListener(null);
            contactBtn.setBackgroundColor(getResources().getColor(R.color.main_text_sub));
        }
    }

    private void initPostInfo() {
        ((TextView) findViewById(R.id.house_source_detail_layout_browse_tv)).setText(detailBean.browseCount);
        ((TextView) findViewById(R.id.business_detail_layout_contact_tv)).setText(detailBean.contactCount);
        ((TextView) findViewById(R.id.house_source_detail_layout_time_tv)).setText(detailBean.updateTime);
        // The list is populated once per fillView call. A repeated call would stack another
        // MarginDecoration on the same RecyclerView.
        RecyclerView postRecyclerView = (RecyclerView) findViewById(R.id.business_detail_layout_postinfo_recyclerview);
        postRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // 20dp is converted to pixels for the current density and passed as the decoration's third
        // margin argument.
        int vSpace = DensityUtil.dip2px(this, 20);
        postRecyclerView.addItemDecoration(new MarginDecoration(0, 0, vSpace, 0));

        // Source site and original title are always the first two rows. The rows after them depend
        // on the type.
        List<NameAndValuePairBean> postInfoItems = new ArrayList<>();
        postInfoItems.add(new NameAndValuePairBean("来源网站", detailBean.webSourceDesc));
        postInfoItems.add(new NameAndValuePairBean("原帖标题", detailBean.postTitle));

        // Sell and buy-request leads add no rows beyond the two shared ones.
        if (businessType == BusinessType.CHUSHOU) {

        } else if (businessType == BusinessType.CHUZU) {
            // For rent listings, each optional field gets a row only when it is non-empty.
            if (!TextUtils.isEmpty(detailBean.rentPayType)) {
                postInfoItems.add(new NameAndValuePairBean("租金方式", detailBean.rentPayType));
            }
            if (!TextUtils.isEmpty(detailBean.rentRequire)) {
                postInfoItems.add(new NameAndValuePairBean("出租要求", detailBean.rentRequire));
            }
            if (!TextUtils.isEmpty(detailBean.houseHighlight)) {
                postInfoItems.add(new NameAndValuePairBean("房屋亮点", detailBean.houseHighlight));
            }
        } else if (businessType == BusinessType.QIUGOU) {

        } else if (businessType == BusinessType.QIUZU) {
            // For rent requests, all four rows are added even when a value is empty. The region
            // text comes from BusinessModelConverter.getLocationString.
            postInfoItems.add(new NameAndValuePairBean("区域要求", BusinessModelConverter.getLocationString(detailBean)));
            postInfoItems.add(new NameAndValuePairBean("居室要求", detailBean.houseModel));
            postInfoItems.add(new NameAndValuePairBean("期望租金", detailBean.priceOrRange));
            postInfoItems.add(new NameAndValuePairBean("入住时间", detailBean.checkTime));
        }

        BusinessDetailPostInfoAdapter adapter = new BusinessDetailPostInfoAdapter(this, postInfoItems);
        postRecyclerView.setAdapter(adapter);
    }

    /**
     * Fills the price and room headline pair and a two-column detail grid. Labels and rows are
     * chosen per type, and the rent-request type hides the whole container.
     */
    private void initHouseInfo() {
        TextView priceNameTv = (TextView) findViewById(R.id.business_detail_layout_price_name_tv);
        TextView priceValueTv = (TextView) findViewById(R.id.business_detail_layout_price_value_tv);
        TextView roomNameTv = (TextView) findViewById(R.id.business_detail_layout_room_name_tv);
        TextView roomValueTv = (TextView) findViewById(R.id.business_detail_layout_room_value_tv);
        ((TextView) findViewById(R.id.business_detail_layout_area_tv)).setText(detailBean.floorSpaceOrRange != null ? detailBean.floorSpaceOrRange : "暂无");

        RecyclerView houseRecyclerView = (RecyclerView) findViewById(R.id.business_detail_layout_house_info_recyclerview);
        // Position 0, which is always the region row, spans both columns. Each later row takes one
        // column. With five rows, the grid reads: region alone, then rows 1 and 2 side by side,
        // then rows 3 and 4.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 0) {
                    return layoutManager.getSpanCount();
                } else {
                    return 1;
                }
            }
        });
        houseRecyclerView.setLayoutManager(layoutManager);
        // Same 20dp-to-pixel spacing as in the post-info list.
        int vSpace = DensityUtil.dip2px(this, 20);
        houseRecyclerView.addItemDecoration(new MarginDecoration(0, 0, vSpace, 0));

        List<NameAndValuePairBean> postInfoItems = new ArrayList<>();

        postInfoItems.add(new NameAndValuePairBean("区域", BusinessModelConverter.getLocationString(detailBean)));
        // The sell and buy-request branches use the same labels and the same optional type,
        // ownership and decoration rows. Only the sell branch also adds property-term and
        // other-info rows.
        if (businessType == BusinessType.CHUSHOU) {
            priceNameTv.setText("总价");
            priceValueTv.setText(!TextUtils.isEmpty(detailBean.priceOrRange) ? detailBean.priceOrRange : "暂无");
            roomNameTv.setText("户型");
            roomValueTv.setText(!TextUtils.isEmpty(detailBean.houseModel) ? detailBean.houseModel : "暂无");
            if (!TextUtils.isEmpty(detailBean.houseType)) {
                postInfoItems.add(new NameAndValuePairBean("类型", detailBean.houseType));
            }
            if (!TextUtils.isEmpty(detailBean.dealRightBelong)) {
                postInfoItems.add(new NameAndValuePairBean("交易权属", detailBean.dealRightBelong));
            }
            postInfoItems.add(new NameAndValuePairBean("朝向", BusinessModelConverter.getTowardsString(detailBean)));
            postInfoItems.add(new NameAndValuePairBean("楼层", detailBean.floorDesc));
            if (!TextUtils.isEmpty(detailBean.decoration)) {
                postInfoItems.add(new NameAndValuePairBean("装修", detailBean.decoration));
            }
            if (!TextUtils.isEmpty(detailBean.propertyRightAge)) {
                postInfoItems.add(new NameAndValuePairBean("产权年限", detailBean.propertyRightAge));
            }
            if (!TextUtils.isEmpty(detailBean.otherInfo)) {
                postInfoItems.add(new NameAndValuePairBean("其他", detailBean.otherInfo));
            }

        } else if (businessType == BusinessType.CHUZU) {
            priceNameTv.setText("租金");
            priceValueTv.setText(!TextUtils.isEmpty(detailBean.priceOrRange) ? detailBean.priceOrRange : "暂无");
            roomNameTv.setText("居室");
            roomValueTv.setText(!TextUtils.isEmpty(detailBean.houseModel) ? detailBean.houseModel : "暂无");
            if (!TextUtils.isEmpty(detailBean.houseModel)) {
                postInfoItems.add(new NameAndValuePairBean("户型", detailBean.houseModel));
            }
            postInfoItems.add(new NameAndValuePairBean("朝向", BusinessModelConverter.getTowardsString(detailBean)));
            postInfoItems.add(new NameAndValuePairBean("楼层", detailBean.floorDesc));
            findViewById(R.id.business_detail_configuration_item).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.business_detail_configuration_tv)).
                    setText(TextUtils.isEmpty(detailBean.houseFurniture) ? "未知" : detailBean.houseFurniture);
        } else if (businessType == BusinessType.QIUGOU) {
            priceNameTv.setText("总价");
            priceValueTv.setText(!TextUtils.isEmpty(detailBean.priceOrRange) ? detailBean.priceOrRange : "暂无");
            roomNameTv.setText("户型");
            roomValueTv.setText(!TextUtils.isEmpty(detailBean.houseModel) ? detailBean.houseModel : "暂无");
            if (!TextUtils.isEmpty(detailBean.houseType)) {
                postInfoItems.add(new NameAndValuePairBean("类型", detailBean.houseType));
            }
            if (!TextUtils.isEmpty(detailBean.dealRightBelong)) {
                postInfoItems.add(new NameAndValuePairBean("交易权属", detailBean.dealRightBelong));
            }
            postInfoItems.add(new NameAndValuePairBean("朝向", BusinessModelConverter.getTowardsString(detailBean)));
            postInfoItems.add(new NameAndValuePairBean("楼层", detailBean.floorDesc));
            if (!TextUtils.isEmpty(detailBean.decoration)) {
                postInfoItems.add(new NameAndValuePairBean("装修", detailBean.decoration));
            }
        } else if (businessType == BusinessType.QIUZU) {
            // The container is hidden, but the adapter below is still built with the single region
            // row.
            findViewById(R.id.business_detail_house_info_container).setVisibility(View.GONE);
        }

        BusinessDetailHouseInfoAdapter adapter = new BusinessDetailHouseInfoAdapter(this, postInfoItems);
        houseRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        // When the analytics bridge returns 1, the whole handler returns early, so reportDigData
        // is also skipped for that click.
        if (1 == AnalyticsEventsBridge.onViewClick(v, this)) return;
        switch (v.getId()) {
            case R.id.business_detail_contact_btn:

                // A confirmation dialog guards the call. On confirm, the steps run in order:
                // record the contact, open the dialer with the poster's phone number, then start
                // the feedback flow.
                MyAlertDialog dialog = new MyAlertDialog(BusinessDetailActivity.this)
                        .setTitleChain("确认给该用户拨打电话勾搭一下").setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (1 == AnalyticsEventsBridge.onDialogButtonClick(dialog, which)) return;

                                recordContact();
                                HouseContactHelper.gotoCallPhone(BusinessDetailActivity.this, detailBean.contactsPhone);
                                showFeedbackDialog();
                            }
                        }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (1 == AnalyticsEventsBridge.onDialogButtonClick(dialog, which)) return;

                                dialog.dismiss();
                            }
                        });
                dialog.show();
                break;
            case R.id.business_detail_transcribe_btn:
                // Sell and rent listings convert to a house form, with code 1 for sell and 2 for
                // rent. Buy and rent requests convert to customer beans, with code 1 for buy and 2
                // for rent.
                if (businessType == BusinessType.CHUSHOU || businessType == BusinessType.CHUZU) {
                    // The conversion runs only on the first transcription. After that, the cached
                    // form, possibly replaced by onActivityResult, is passed so the user resumes
                    // the saved draft.
                    if (houseDelAddForm == null) {
                        houseDelAddForm = BusinessModelConverter.businessDetailToHouseDelAddForm(detailBean, businessType == BusinessType.CHUSHOU ? 1 : 2);//1 出售 2出租
                    }
                    AddHouseSourceActivity.startActivity(BusinessDetailActivity.this, houseDelAddForm, AddHouseSourceActivity.FROM_BUSINESS, ADD_HOUSE);
                } else if (businessType == BusinessType.QIUGOU || businessType == BusinessType.QIUZU) {
                    // Each customer bean is created separately only while it is still null, so a
                    // draft returned from the add screen is kept.
                    if (customerAddSaveBean == null) {
                        customerAddSaveBean = BusinessModelConverter.businessDetailToCustomerAddSaveBean(detailBean, businessType == BusinessType.QIUGOU ? 1 : 2);//1 求购 2求租
                    }
                    if (customerAddPostBean == null) {
                        customerAddPostBean = BusinessModelConverter.businessDetailToCustomerAddPostBean(detailBean, businessType == BusinessType.QIUGOU ? 1 : 2);
                    }
                    AddCustomerActivity.startActivity(BusinessDetailActivity.this, customerAddSaveBean, customerAddPostBean, 3, ADD_CUSTOMER);
                }

                break;
        }
        // Runs for every click that gets past the analytics check, including clicks on views other
        // than the two buttons. reportDigData ignores any other ID.
        reportDigData(v.getId());
    }

    /**
     * uicode and sourceType stay null for a type with no case and are passed on unchanged. Only
     * the contact and transcribe button IDs send an event.
     */
    private void reportDigData(int viewId) {
        String uicode = null;
        String sourceType = null;
        switch (businessType) {
            case CHUZU:
                uicode = "home/shangji/chuzu/detail";
                sourceType = "chuzu";
                break;
            case CHUSHOU:
                uicode = "home/shangji/chushou/detail";
                sourceType = "chushou";
                break;
            case QIUZU:
                uicode = "home/shangji/qiuzu/detail";
                sourceType = "qiuzu";
                break;
            case QIUGOU:
                uicode = "home/shangji/qiugou/detail";
                sourceType = "qiugou";
                break;
        }
        switch (viewId) {
            case R.id.business_detail_contact_btn:
                DigDataReporter.postBusinessLianXiTa(uicode, sourceType);
                break;

            case R.id.business_detail_transcribe_btn:
                DigDataReporter.postBusinessZhuanLu(uicode, sourceType);
                break;
        }
    }

    private void recordContact() {
        // Uses the type code and ID from the response bean rather than the intent values. The
        // response is ignored, so this is fire-and-forget apart from cancellation in onDestroy.
        recordContactCall = businessApi.recordContact(String.valueOf(detailBean.shangjiTypeCode), detailBean.shangjiId);
        recordContactCall.enqueue(new SimpleCallbackAdapter<Result>(this) {
            @Override
            public void onResponse(Result entity, Response<?> response, Throwable throwable) {

            }
        });
    }

    /**
     * Shows a progress bar, loads the feedback reasons, and on success opens the reason picker.
     * Picking a reason submits it directly. Confirming with no selection opens free-text input
     * instead.
     */
    private void showFeedbackDialog() {
        final MyProgressBar progressBar = new MyProgressBar(this);
        progressBar.show();
        // Cancelling first means a repeated contact confirmation leaves only the newest request to
        // answer.
        if (feedbackListCall != null) {
            feedbackListCall.cancel();
        }
        feedbackListCall = businessApi.getFeedbackList();
        feedbackListCall.enqueue(new SimpleCallbackAdapter<Result<BusinessFeedback>>(this) {
            @Override
            public void onResponse(Result<BusinessFeedback> entity, Response<?> response, Throwable throwable) {
                // super.onResponse runs first, and only then is the adapter's dataCorrect flag
                // read.
                super.onResponse(entity, response, throwable);
                // The progress bar is dismissed on every outcome, including failures and a null
                // list.
                progressBar.dismiss();
                if (dataCorrect) {
                    final BusinessFeedback feedback = entity.data;
                    if (feedback != null) {//获取反馈原因列表成功
                        // The picker is skipped when the page is finishing or destroyed, because a
                        // fragment transaction can no longer be shown on it.
                        if (isFinishing() || isDestroyed()) {//页面已经销毁（不能弹框）
                            return;
                        }
                        final BusinessFeedbackDialogFragment dialogFragment = BusinessFeedbackDialogFragment.newInstance(feedback.listData);
                        dialogFragment.setCallback(new BusinessFeedbackDialogFragment.Callback() {
                            @Override
                            public void onConfirm(@Nullable BusinessFeedback.Feedback feedback) {
                                dialogFragment.dismiss();
                                // A null feedback from the picker means no listed reason was
                                // chosen.
                                if (feedback == null) {//没选前面的原因，手动输入原因
                                    showWriteFeedbackDialog();
                                } else {//点击前面选择的选项
                                    postFeedback(feedback.code, null);
                                }
                            }
                        });
                        // The dialer may have stopped this page: added without a state check, the
                        // dialog shows once the page is started again.
                        getFragmentManager().beginTransaction().add(dialogFragment, FEEDBACK_DIALOG_TAG).commitAllowingStateLoss();
                    }
                } else {
                    // On failure, a toast appears only when the body carries a non-empty error
                    // message. Otherwise the failure is silent.
                    if (entity != null && !TextUtils.isEmpty(entity.error)) {
                        ToastUtil.toast(entity.error);
                    }
                }
            }
        });
    }

    private void showWriteFeedbackDialog() {
        // Free text is capped at 200 characters. Cancelling sends nothing.
        new EnterTextDialogBuilder(this).setTextMaxLength(200).setTitle("商机反馈").setHint("请输入该商机存在的问题").setEnterTextCallback(new EnterTextDialogBuilder.EnterTextDialogCallback() {
            @Override
            public void onConfirm(String text) {
                // Code 0 is sent together with the typed text. A chosen reason sends its own code
                // with a null reason instead.
                postFeedback(0, text);
            }

            @Override
            public void onCancel() {

            }
        }).show();
    }

    private void postFeedback(int feedbackCode, String reason) {
        final MyProgressBar progressBar = new MyProgressBar(this);
        progressBar.show();
        if (postFeedbackCall != null) {
            postFeedbackCall.cancel();
        }
        // Uses the intent's type and ID, in the same string form as the detail request, plus the
        // feedback code converted to a string.
        postFeedbackCall = businessApi.postFeedback(String.valueOf(businessType.getTypeValue()), shangjiId, String.valueOf(feedbackCode), reason);
        postFeedbackCall.enqueue(new SimpleCallbackAdapter<Result>(this) {
            @Override
            public void onResponse(Result entity, Response<?> response, Throwable throwable) {
                super.onResponse(entity, response, throwable);
                progressBar.dismiss();
                // The message shown is the body's error field whenever a body arrives, whatever
                // the outcome.
                if (entity != null) {
                    ToastUtil.toast(entity.error);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // RESULT_OK means the add screen returned its current draft. Storing it makes the next
        // transcription open with that data instead of a fresh conversion.
        if (resultCode == Activity.RESULT_OK) {//成功转录
            if (requestCode == ADD_HOUSE) { //保存住保存的数据，再次录入的时候使用
                // The house draft comes back under "data". The two customer beans come back under
                // "show_data_bean" and "post_data_bean".
                houseDelAddForm = (HouseDelAddForm) data.getSerializableExtra("data");
            } else if (requestCode == ADD_CUSTOMER) {//保存住保存的数据，再次录入的时候使用
                customerAddSaveBean = (CustomerAddSaveBean) data.getSerializableExtra("show_data_bean");
                customerAddPostBean = (CustomerAddPostBean) data.getSerializableExtra("post_data_bean");
            }
        } else if (resultCode == ADD_CUSTOMER_COMPLETE) {//成功录入
            transcribeBtn.setOnClickListener(null);
            transcribeBtn.setBackgroundColor(getResources().getColor(R.color.main_text_sub));
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every request this page may still have pending, so no callback runs against the
        // destroyed activity.
        if (recordContactCall != null) {
            recordContactCall.cancel();
        }

        if (feedbackListCall != null) {
            feedbackListCall.cancel();
        }

        if (postFeedbackCall != null) {
            postFeedbackCall.cancel();
        }
    }
}
