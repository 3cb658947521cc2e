/*
 * Shows one customer's detail page: a base-info card, a paged and filterable list of trail
 * records, and a bottom bar for changing the customer's state, writing a follow note or getting a
 * phone number to dial. Loading is chained: fetchBaseData stores the base bean and then calls
 * fetchTrailData, whose first success fills the base card, the trail list and the bottom bar
 * together. mPageNum, mTrailCall and mFooterLoadingView together decide when the scroll listener
 * may load the next page. mParam holds the current trail filter and is read by each trail request.
 * An EventBus event reloads only the base card, and every state change posts a list-refresh event.
 */
package com.cydetec.home.customer.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydetec.home.R;
import com.cydetec.home.customer.adapter.CustomerTrailAdapter;
import com.cydetec.home.customer.api.CustomerNetApi;
import com.cydetec.home.customer.bean.CustomerDetailBaseBean;
import com.cydetec.home.customer.bean.CustomerDetailTrailBean;
import com.cydetec.home.customer.bean.CustomerTelBean;
import com.cydetec.home.customer.bean.DialogItemBean;
import com.cydetec.home.customer.dialog.CustomerDialogUtils;
import com.cydetec.home.customer.eventbus.RefreshCustomerBaseEvent;
import com.cydetec.home.customer.eventbus.RefreshCustomerListEvent;
import com.cydetec.home.customer.view.card.CustomerDetailBaseCard;
import com.cydetec.home.house.utils.HouseContactHelper;
import com.cydetec.home.library.core.base.BaseActivity;
import com.cydetec.home.library.core.dialog.EnterTextDialogBuilder;
import com.cydetec.home.library.core.dialog.TagsSelectDialogBuilder;
import com.cydetec.home.library.core.model.Result;
import com.cydetec.home.library.core.service.ServiceGenerator;
import com.cydetec.home.library.core.service.callback.SimpleCallbackAdapter;
import com.cydetec.home.library.core.storage.PersonalConfigSP;
import com.cydetec.home.library.core.util.ToastUtil;
import com.cydetec.home.library.core.util.UIUtils;
import com.cydetec.home.library.core.view.MyProgressBar;
import com.cydetec.home.library.core.view.ProgressLayout;
import com.cydetec.home.library.core.view.dialog.MyAlertDialog;
import com.cydetec.home.library.core.view.titlebar.LinkTitleBar;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.annotations.PageId;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

@PageId("home/customer/detail")
public class CustomerDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Key under which the selected filter code is stored in mParam; it is also read back to decide
     * whether to reload after a follow is added.
     */
    private static final String PARAM_TYPE = "type";
    /**
     * Follow type sent with every note posted from postStepInfo.
     */
    private static final int CUSTOMER_FOLLOW = 2;

    @BindView(R.id.list)
    ListView mListView;
    @BindView(R.id.tv_change_state)
    TextView mTvChangeState;
    @BindView(R.id.title_bar)
    LinkTitleBar mTitleBar;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.iv_shadow)
    ImageView mIvShadow;
    @BindView(R.id.tv_ludaikan)
    TextView mTvLudaikan;

    @BindView(R.id.tv_all_mark)
    TextView mTvAllMark;
    @BindView(R.id.tv_dai_kan_mark)
    TextView mTvDaiKanMark;
    @BindView(R.id.tv_gen_jin_mark)
    TextView mTvGenJinMark;
    /**
     * The three filter tabs inside the trail title header. They stay null until setSwitchTag runs
     * after the first base fill.
     */
    private TextView mTvAll;
    private TextView mTvGenJin;
    private TextView mTvDaiKan;
    /**
     * Tab currently selected in the header row; mPreTagMask holds its twin in the floating mark
     * row, and the two always change together.
     */
    private TextView mPreTag;
    private CustomerDetailBaseCard mCustomerDetailBaseCard;
    private CustomerTrailAdapter mCustomerTrailAdapter;
    /**
     * Non-null only while the server has reported more pages. The scroll listener uses it as the
     * "more to load" signal.
     */
    private View mFooterLoadingView;
    /**
     * Non-null while a trail page request is in flight. fillTrailView and the failure path null
     * it, which lets the next scroll load run.
     */
    private HttpCall<Result<CustomerDetailTrailBean>> mTrailCall;
    /**
     * Created once per activity; every request in this class goes through it.
     */
    private CustomerNetApi mService = ServiceGenerator.createService(CustomerNetApi.class);
    /**
     * Stays 0 if the intent has no extras, and becomes -1 if the extras lack the id. The manager
     * endpoints are used only when it is not -1.
     */
    private long mUserId;
    /**
     * Next trail page to request. It is reset to 1 by refreshTrailData and set to -1 after the
     * last page.
     */
    private int mPageNum = 1;
    private int mPageSize = 20;
    private View mTrailTitleView;
    private HttpCall<Result<CustomerDetailBaseBean>> mBaseCall;
    /**
     * Compared against CustomerState.value. It is 0 until the base data loads, and it is
     * overwritten locally after a successful state change.
     */
    private int mServiceStatus;
    /**
     * On page 1 this reference may be swapped for the response's own list, so later pages append
     * into that list.
     */
    private List<CustomerDetailTrailBean.TrailHouseBean> mDataList = new ArrayList<>();
    /**
     * Query parameters for trail requests: empty for "all", otherwise one PARAM_TYPE entry holding
     * a MaintainType code.
     */
    private Map<String, String> mParam = new HashMap<>();
    private HttpCall<Result<CustomerTelBean>> mContractCall;
    private HttpCall<Result> mFollowCall;
    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;
    @BindView(R.id.ll_title_mark)
    LinearLayout mLlTitleMark;
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;
    @BindView(R.id.tv_write_step)
    TextView mTvWriteStep;
    private String mDelegateTypeDesc;
    private HttpCall<Result> mMaintainCall;
    private HttpCall<Result> mDepositCall;
    private HttpCall<Result> mDealCall;
    private HttpCall<Result> mInvalidCall;
    private View mViewPadding;
    @BindView(R.id.tv_contract_ta)
    TextView mTvContractTa;
    private int mDelegateType;
    private String mUserName;
    /**
     * Latest base data. fetchTrailData(false) fills the card from it only after the first trail
     * page arrives.
     */
    private CustomerDetailBaseBean mBaseDataBean;
    private long mCreatedUcId;
    /**
     * Request code for the follow screen; onActivityResult matches it.
     */
    private static final int LU_DAI_KAN_REQUEST_CODE = 123;
    private TextView mPreTagMask;
    private MyProgressBar mProgressBar;

    /**
     * Opens this screen for one customer, passing the id under the same extra key that onCreate
     * reads.
     */
    public static void start(Context context, long userId) {
        Intent intent = new Intent(context, CustomerDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("user_id_c", userId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_detail);
        // Registered here and unregistered in onDestroy, so RefreshCustomerBaseEvent reaches this
        // page only while it exists.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing id becomes -1, which makes the trail, note and contact requests use the
            // non-manager endpoints.
            mUserId = bundle.getLong("user_id_c", -1);
        }

        setListScrollListener();
        mTvAllMark.setOnClickListener(this);
        mTvDaiKanMark.setOnClickListener(this);
        mTvGenJinMark.setOnClickListener(this);
        // The floating mark row starts with "all" selected, matching the empty mParam.
        setSelectStatus(mTvAllMark);
        mPreTagMask = mTvAllMark;
        // Shown by fetchBaseData. It is dismissed by the trail response or by a base failure.
        mProgressBar = new MyProgressBar(this);

        mProgressLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AnalyticsEventsBridge.onViewClick(v, this) == 1) {
                    return;
                }

                // Retries the full chain, base data first and then the first trail page.
                fetchBaseData(false);
            }
        });
        fetchBaseData(false);
    }

    private void dismissProgressBar() {
        if (mProgressBar != null && mProgressBar.isShowing()) {
            mProgressBar.dismiss();
        }
    }

    /**
     * Drives both paging and the floating filter row.
     */
    private void setListScrollListener() {
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    // Loads the next page only when the last row is visible, a footer exists (more
                    // pages remain) and no trail request is running. The footer itself counts in
                    // getCount, so reaching it triggers the load.
                    if (mListView.getLastVisiblePosition() == (mListView.getCount() - 1) && (mFooterLoadingView != null && mTrailCall == null)) {
                        fetchTrailData(true);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The mark row appears once the trail title header has moved above the list top,
                // or once the base card (item 0) has scrolled off. This keeps a filter row visible
                // at all times after the first fill.
                if ((mTrailTitleView != null && mTrailTitleView.getTop() < 0) || firstVisibleItem > 0) {
                    mLlTitleMark.setVisibility(View.VISIBLE);
                } else {
                    mLlTitleMark.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Each in-flight request is cancelled, so no callback touches the views after the activity is
     * gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        if (mBaseCall != null) {
            mBaseCall.cancel();
        }

        // Also nulls mTrailCall.
        cancelTraiCall();
        if (mContractCall != null) {
            mContractCall.cancel();
        }

        if (mFollowCall != null) {
            mFollowCall.cancel();
        }

        if (mDepositCall != null) {
            mDepositCall.cancel();
        }

        if (mInvalidCall != null) {
            mInvalidCall.cancel();
        }

        if (mDealCall != null) {
            mDealCall.cancel();
        }

        if (mMaintainCall != null) {
            mMaintainCall.cancel();
        }
    }

    /**
     * refresh is false only on the first load chained from fetchBaseData; in that case the base
     * card is filled here, after the trail data arrives.
     */
    private void fetchTrailData(final boolean refresh) {
        // a page number of -1 means there are no more pages to load
        if (-1 != mPageNum) {
            // A filter change can start a new request while an older page is still loading, so the
            // older one is cancelled to keep its result from mixing into the new list.
            if (mTrailCall != null) {
                mTrailCall.cancel();
                mTrailCall = null;
            }
            if (PersonalConfigSP.getInstance().isManagerIdentity() && -1 != mUserId) {
                mTrailCall = mService.getManagerTrailData(mUserId, mPageNum, mPageSize, mParam);
            } else {
                mTrailCall = mService.getTrailData(mUserId, mPageNum, mPageSize, mParam);
            }
            mTrailCall.enqueue(new SimpleCallbackAdapter<Result<CustomerDetailTrailBean>>(this) {
                @Override
                public void onResponse(Result<CustomerDetailTrailBean> entity, Response<?> response, Throwable
                        throwable) {
                    // Dismissed before the result is checked, so the spinner from fetchBaseData
                    // ends on both success and failure.
                    dismissProgressBar();
                    super.onResponse(entity, response, throwable);

                    // The dataCorrect flag inherited from SimpleCallbackAdapter is read only after
                    // super.onResponse.
                    if (dataCorrect && entity.data != null) {
                        mProgressLayout.showContent();
                        if (!refresh) {
                            // Filling the base card first adds the base card and the trail title
                            // as list headers, in that order; refreshTrailData relies on this
                            // order.
                            fillBaseView(mBaseDataBean);
                        }
                        fillTrailView(entity.data);
                        // Shows or hides the bottom bar from the mServiceStatus that fillBaseView
                        // has just set.
                        fillBottomView();
                    } else {
                        // A failed page clears the call too, so scrolling can ask for it again.
                        mTrailCall = null;
                        if (entity != null) {
                            ToastUtil.toast(entity.error);
                        }
                        mProgressLayout.showFailed();
                    }
                }
            });
        }
    }

    /**
     * Merges one page into mDataList, updates the footer and page counter, then rebinds the
     * adapter.
     */
    private void fillTrailView(CustomerDetailTrailBean data) {
        // The call has already finished. Nulling it here is what lets the scroll listener request
        // the next page.
        cancelTraiCall();

        if (mPageNum == 1) {
            // Page 1 replaces everything, which is how a filter change or refresh discards the old
            // pages.
            mDataList.clear();

            if (data.list != null) {
                mDataList = data.list;
            }

            // An empty first page gets one placeholder bean with noData set, so the adapter has a
            // row to show, and the header padding is hidden.
            if (data.list == null || data.list.size() == 0) {
                CustomerDetailTrailBean.TrailHouseBean bean = new CustomerDetailTrailBean.TrailHouseBean();
                bean.noData = true;
                mDataList.add(bean);
                setPadding(View.GONE);
            } else {
                setPadding(View.VISIBLE);
            }
        } else if (data.list != null) {
            mDataList.addAll(data.list);
        }

        if (data.more) {
            // The footer is inflated once and reused while more pages remain.
            if (mFooterLoadingView == null) {
                mFooterLoadingView = LayoutInflater.from(this).inflate(R.layout.lib_view_footer, null);
                mFooterLoadingView.setClickable(false);
                mListView.addFooterView(mFooterLoadingView);
            }
        } else {
            mListView.removeFooterView(mFooterLoadingView);
            mFooterLoadingView = null;
        }

        // Example: page 1 with more=true makes mPageNum 2. A later page with more=false makes it
        // -1, which stops fetchTrailData until refreshTrailData resets it.
        if (data.more) {
            mPageNum++;
        } else {
            mPageNum = -1;
        }
        bindDataToAdapter();
    }

    private void setPadding(int visibility) {
        if (this.mViewPadding != null) {
            mViewPadding.setVisibility(visibility);
        }
    }

    private void cancelTraiCall() {
        if (mTrailCall != null) {
            mTrailCall.cancel();
            mTrailCall = null;
        }
    }

    /**
     * The adapter is built on first use with mDelegateType, which fillBaseView has already set.
     * Later pages only swap the data and notify.
     */
    private void bindDataToAdapter() {
        if (mCustomerTrailAdapter == null) {
            mCustomerTrailAdapter = new CustomerTrailAdapter(this, mDelegateType);
            mCustomerTrailAdapter.setDatas(mDataList);
            this.mListView.setAdapter(mCustomerTrailAdapter);
        } else {
            mCustomerTrailAdapter.setDatas(mDataList);
            mCustomerTrailAdapter.notifyDataSetChanged();
        }
    }

    /**
     * With refresh false, success continues into the first trail page and leaves the spinner up.
     * With refresh true, only the base card is redrawn and the trail list stays as it is.
     */
    private void fetchBaseData(final boolean refresh) {
        if (PersonalConfigSP.getInstance().isManagerIdentity()) {
            // Unlike the trail and contact requests, this one ignores whether mUserId is -1.
            mBaseCall = mService.getManagerSimpleBaseData(mUserId);
        } else {
            mBaseCall = mService.getSimpleBaseData(mUserId);
        }

        mProgressBar.show();
        mBaseCall.enqueue(new SimpleCallbackAdapter<Result<CustomerDetailBaseBean>>(this) {
            @Override
            public void onResponse(Result<CustomerDetailBaseBean> entity, Response<?> response, Throwable throwable) {
                super.onResponse(entity, response, throwable);

                if (dataCorrect && entity.data != null) {
                    mBaseDataBean = entity.data;
                    if (!refresh) {
                        fetchTrailData(false);
                    } else {
                        dismissProgressBar();
                        fillBaseView(entity.data);
                    }
                } else {
                    dismissProgressBar();
                    if (entity != null) {
                        ToastUtil.toast(entity.error);
                    }
                    mProgressLayout.showFailed();
                }
            }
        });
    }

    /**
     * Lets other screens make this page reload its base card without losing the loaded trail
     * pages.
     */
    @Subscribe
    public void onRefreshBaseAction(RefreshCustomerBaseEvent event) {
        fetchBaseData(true);
    }

    /**
     * Copies the fields that later actions need (name for the call dialog, creator id and delegate
     * type for notes, status for the bottom bar and state list, description for invalid reasons).
     * The headers are added only once.
     */
    private void fillBaseView(CustomerDetailBaseBean data) {
        mUserName = data.name;
        mCreatedUcId = data.createdUcId;
        mServiceStatus = data.serviceStatus;
        mDelegateTypeDesc = data.delegateTypeDesc;
        mDelegateType = data.delegateType;

        if (mCustomerDetailBaseCard == null) {
            mCustomerDetailBaseCard = new CustomerDetailBaseCard(this, null, mUserId);
            // The base card is the first header and the trail title the second.
            this.mListView.addHeaderView(mCustomerDetailBaseCard.getView());
        }

        mCustomerDetailBaseCard.bindData(data);
        fillTrailTitleView();
    }

    private void fillBottomView() {
        // Deal and invalid are end states, so the bottom bar and its shadow are hidden and no more
        // state changes or notes can be started here.
        if (CustomerState.DEAL.value == mServiceStatus || CustomerState.INVALID.value == mServiceStatus) {
            mLlBottom.setVisibility(View.GONE);
            mIvShadow.setVisibility(View.GONE);
        } else {
            mLlBottom.setVisibility(View.VISIBLE);
            mIvShadow.setVisibility(View.VISIBLE);
        }
    }

    private void fillTrailTitleView() {
        if (mTrailTitleView == null) {
            mTrailTitleView = LayoutInflater.from(this).inflate(R.layout.customer_detail_trail_title_layout, null, false);
            mListView.addHeaderView(mTrailTitleView);

            // Runs once, because the tab views belong to this single inflated header.
            setSwitchTag();
        }
    }

    private void setSwitchTag() {
        mTvAll = (TextView) mTrailTitleView.findViewById(R.id.tv_all);
        mTvGenJin = (TextView) mTrailTitleView.findViewById(R.id.tv_gen_jin);
        mTvDaiKan = (TextView) mTrailTitleView.findViewById(R.id.tv_dai_kan);
        // May be absent from the layout; setPadding checks for null.
        mViewPadding = mTrailTitleView.findViewById(R.id.view_padding);

        setSelectStatus(mTvAll);
        // mPreTagMask keeps its own value. Both rows start on "all", so they stay in step.
        mPreTag = mTvAll;
        mTvAll.setOnClickListener(this);
        mTvGenJin.setOnClickListener(this);
        mTvDaiKan.setOnClickListener(this);
    }

    /**
     * Handles the header tabs and the floating mark tabs, which map in pairs to the same filter.
     */
    @Override
    public void onClick(View v) {
        // Return value 1 from the analytics bridge stops the click here, and the same check guards
        // the other click handlers.
        if (AnalyticsEventsBridge.onViewClick(v, this) == 1) {
            return;
        }

        // Cleared on every tab click, so "all" means no type parameter. The other cases put their
        // code back even when the same tab is clicked again.
        mParam.clear();
        switch (v.getId()) {
            case R.id.tv_all:
            case R.id.tv_all_mark:
                setItemClickStatus(v, mTvAll, mTvAllMark);
                break;
            case R.id.tv_gen_jin:
            case R.id.tv_gen_jin_mark:
                mParam.put(PARAM_TYPE, MaintainType.GEN_JIN);
                setItemClickStatus(v, mTvGenJin, mTvGenJinMark);
                break;
            case R.id.tv_dai_kan:
            case R.id.tv_dai_kan_mark:
                String daiKanCode = MaintainType.DAI_KAN;
                mParam.put(PARAM_TYPE, daiKanCode);
                setItemClickStatus(v, mTvDaiKan, mTvDaiKanMark);
                break;
            default:
                break;
        }
    }

    /**
     * A follow added on the follow screen reloads the trail from page 1, except while the GEN_JIN
     * filter is active.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (LU_DAI_KAN_REQUEST_CODE == requestCode && resultCode == Activity.RESULT_OK) {
            String type = mParam.get(PARAM_TYPE);
            if (!MaintainType.GEN_JIN.equals(type)) {
                refreshTrailData();
            }
        }
    }

    /**
     * v is the clicked view; view and viewMark are the matching tabs in both rows, so the two rows
     * always show the same selection.
     */
    private void setItemClickStatus(View v, TextView view, TextView viewMark) {
        // Clicking the already selected tab in either row changes nothing and does not reload.
        if (v == mPreTag || v == mPreTagMask) {
            return;
        }

        setSelectStatus(view);
        setSelectStatus(viewMark);
        setUnselectStatus(mPreTag);
        setUnselectStatus(mPreTagMask);
        mPreTag = view;
        mPreTagMask = viewMark;
        refreshTrailData();
    }

    /**
     * Restarts paging from page 1 under the current mParam.
     */
    private void refreshTrailData() {
        mPageNum = 1;
        // A synthetic ACTION_CANCEL ends any touch gesture the list is handling before it jumps
        // and reloads.
        mListView.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(),
                SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 0, 0, 0));
        if (mLlTitleMark.getVisibility() == View.VISIBLE) {
            int headerCounts = mListView.getHeaderViewsCount();
            // With the two headers this selects position 1, the trail title, so the reloaded list
            // starts right under the filter tabs.
            mListView.setSelection(headerCounts - 1);
        }
        fetchTrailData(true);
    }

    /**
     * Selected look: white bold text on the selected-tag background. setUnselectStatus reverses
     * all three changes.
     */
    private void setSelectStatus(TextView view) {
        view.setTextColor(UIUtils.getColor(R.color.color_ffffffff));
        view.getPaint().setFakeBoldText(true);
        view.setBackground(UIUtils.getDrawable(R.drawable.bg_customer_select_tag));
    }

    private void setUnselectStatus(TextView view) {
        view.setTextColor(UIUtils.getColor(R.color.color_243238));
        view.getPaint().setFakeBoldText(false);
        view.setBackground(null);
    }

    @OnClick(R.id.tv_ludaikan)
    public void onLuDaiKanClicked() {
        // Opened for a result so that onActivityResult can reload the trail when it returns
        // RESULT_OK.
        CustomerDoFollowActivity.start(this, mUserId, mDelegateType, LU_DAI_KAN_REQUEST_CODE);
    }

    @OnClick(R.id.tv_change_state)
    public void onChangeStateClicked() {
        // The choices come from getListValue, so they depend on the current mServiceStatus.
        CustomerDialogUtils.showSingleDialog(this, getListValue(), null,
                R.string.please_choice_state, null, new CustomerDialogUtils.SetIndexListener() {
                    @Override
                    public void setIndex(String key, final String name) {
                        showEnsureDialog(name);
                    }
                });
    }

    /**
     * MAINTAINING and DEPOSIT are posted at once. DEAL and INVALID first need confirmation, and
     * INVALID then also needs a reason.
     */
    private void showEnsureDialog(final String name) {
        if (CustomerState.MAINTAINING.name.equals(name)) {
            postMaintainInfo();
        } else if (CustomerState.DEPOSIT.name.equals(name)) {
            postDepositInfo();
        } else {
            final MyAlertDialog dialog = new MyAlertDialog(this);
            dialog.setTitle(UIUtils.getString(R.string.change_state));
            // The chosen state's display name is inserted into the confirmation text.
            dialog.setMessage(String.format(Locale.US, getString(R.string.are_you_sure_change), name));
            dialog.setPositiveButton(UIUtils.getString(R.string.sure), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (AnalyticsEventsBridge.onDialogButtonClick(dialog, which) == 1) {
                        return;
                    }

                    if (CustomerState.DEAL.name.equals(name)) {
                        postDealIfo();
                    } else if (CustomerState.INVALID.name.equals(name)) {
                        showInvalidReasonDialog();
                    }
                }
            }).setNegativeButton(UIUtils.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (AnalyticsEventsBridge.onDialogButtonClick(dialog, which) == 1) {
                        return;
                    }
                }
            }).show();
        }
    }

    /**
     * Each of these four methods stores its call in its own field so onDestroy can cancel it, then
     * shares postChangeState.
     */
    private void postMaintainInfo() {
        mMaintainCall = mService.postMaintainInfo(String.valueOf(mUserId));
        postChangeState(mMaintainCall, CustomerState.MAINTAINING.value);
    }

    private void postDepositInfo() {
        mDepositCall = mService.postDepositInfo(String.valueOf(mUserId));
        postChangeState(mDepositCall, CustomerState.DEPOSIT.value);
    }

    private void postInvalidInfo(String reason) {
        mInvalidCall = mService.postInvalidInfo(String.valueOf(mUserId), reason);
        postChangeState(mInvalidCall, CustomerState.INVALID.value);
    }

    private void postDealIfo() {
        mDealCall = mService.postDealInfo(String.valueOf(mUserId));
        postChangeState(mDealCall, CustomerState.DEAL.value);
    }

    /**
     * Single-choice tag dialog over getInvalidDate; only the first selected index is used.
     */
    private void showInvalidReasonDialog() {
        new TagsSelectDialogBuilder(this, getInvalidDate())
                .setMode(0)
                .setTitle(getString(R.string.choice_invalid_reason))
                .setOnComfirmedListener(new TagsSelectDialogBuilder.DialogCallback() {
                    @Override
                    public void onComfirm(List<Integer> selectedIndex) {
                        if (selectedIndex != null && selectedIndex.size() > 0) {
                            // The reason code sent is the 1-based position in the full four-entry list.
                            // For a "want buy" customer the list is NO_BUY, OTHER_DEAL,
                            // OWNER_DEAL, OTHERS, so OTHERS sends "4". When the description
                            // matches neither string, the first entry is absent and OTHERS still sends "4".
                            int index = selectedIndex.get(0) + InvalidReason.values().length - getInvalidDate().size();
                            postInvalidInfo(String.valueOf(index));
                        }
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onBottomBtnClicked() {

                    }
                })
                .show();
    }

    /**
     * Builds the reason list. It holds four entries when mDelegateTypeDesc equals the want-buy or
     * want-rent string, and three otherwise. The reason index math in showInvalidReasonDialog
     * depends on this size.
     */
    private List<String> getInvalidDate() {
        List<String> list = new ArrayList<>();
        if (UIUtils.getString(R.string.want_buy).equals(mDelegateTypeDesc)) {
            list.add(InvalidReason.NO_BUY.name);
        } else if (UIUtils.getString(R.string.want_rent).equals(mDelegateTypeDesc)) {
            list.add(InvalidReason.NO_RENT.name);
        }
        list.add(InvalidReason.OTHER_DEAL.name);
        list.add(InvalidReason.OWNER_DEAL.name);
        list.add(InvalidReason.OTHERS.name);
        return list;
    }

    /**
     * On success the status is updated locally without reloading the base data. An error toast is
     * shown only when a body exists.
     */
    private void postChangeState(HttpCall<Result> call, final int changeValue) {
        call.enqueue(new SimpleCallbackAdapter<Result>(this) {
            @Override
            public void onResponse(Result entity, Response<?> response, Throwable throwable) {
                super.onResponse(entity, response, throwable);

                if (dataCorrect && entity != null) {
                    ToastUtil.toast(UIUtils.getString(R.string.edit_sucess));
                    changeStateAndBottomBar(changeValue);

                } else if (entity != null) {
                    ToastUtil.toast(entity.error);
                }
            }
        });
    }

    private void changeStateAndBottomBar(int value) {
        mServiceStatus = value;
        fillBottomView();
        // Other screens that subscribe to this event reload their customer lists.
        org.greenrobot.eventbus.EventBus.getDefault().post(new RefreshCustomerListEvent());
    }

    /**
     * Offers only the states reachable from the current one: from MAINTAINING, the other three;
     * from DEPOSIT, MAINTAINING and DEAL; any other status yields null.
     */
    private List<DialogItemBean> getListValue() {
        List<DialogItemBean> list = new ArrayList<>();
        list.add(new DialogItemBean("" + CustomerState.MAINTAINING.value, CustomerState.MAINTAINING.name));
        list.add(new DialogItemBean("" + CustomerState.DEPOSIT.value, CustomerState.DEPOSIT.name));
        list.add(new DialogItemBean("" + CustomerState.INVALID.value, CustomerState.INVALID.name));
        list.add(new DialogItemBean("" + CustomerState.DEAL.value, CustomerState.DEAL.name));

        if (mServiceStatus == CustomerState.MAINTAINING.value) {
            list.remove(0);
        } else if (mServiceStatus == CustomerState.DEPOSIT.value) {
            // Index 2 is removed before index 1 so the first removal does not shift the second.
            // Removing INVALID first and then DEPOSIT leaves MAINTAINING and DEAL.
            list.remove(2);
            list.remove(1);
        } else {
            list = null;
        }
        return list;
    }

    @OnClick(R.id.tv_write_step)
    public void onWriteStepClicked() {
        EnterTextDialogBuilder builder = new EnterTextDialogBuilder(this).
                setEnterTextCallback(new EnterTextDialogBuilder.EnterTextDialogCallback() {
                    @Override
                    public void onConfirm(String text) {
                        // The soft keyboard is hidden before posting, since the dialog's text
                        // field may have left it open.
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                        }

                        postStepInfo(text.trim());
                    }

                    @Override
                    public void onCancel() {
                    }
                });

        builder.setHint(UIUtils.getString(R.string.please_write_gen_jin_content));
        builder.setTitle(UIUtils.getString(R.string.customer_xiegenjin));
        builder.setEmptyAlertText(UIUtils.getString(R.string.please_write));
        builder.show();
    }

    /**
     * Posts a note with the creator id and delegate type taken from the base data. On success the
     * trail reloads from page 1 unless the DAI_KAN filter is active.
     */
    private void postStepInfo(String s) {
        if (PersonalConfigSP.getInstance().isManagerIdentity() && -1 != mUserId) {
            mFollowCall = mService.postManagerFollowInfo(mUserId, mCreatedUcId, CUSTOMER_FOLLOW, mDelegateType, s);
        } else {
            mFollowCall = mService.postFollowInfo(mUserId, mCreatedUcId, CUSTOMER_FOLLOW, mDelegateType, s);
        }
        mFollowCall.enqueue(new SimpleCallbackAdapter<Result>(this) {
            @Override
            public void onResponse(Result entity, Response<?> response, Throwable throwable) {
                super.onResponse(entity, response, throwable);

                if (dataCorrect && entity != null) {
                    ToastUtil.toast(UIUtils.getString(R.string.gen_jing_input_sucess));

                    String type = mParam.get(PARAM_TYPE);
                    if (!MaintainType.DAI_KAN.equals(type)) {
                        refreshTrailData();
                    }

                } else if (entity != null) {
                    ToastUtil.toast(entity.error);
                }
            }
        });
    }

    /**
     * Filter codes placed in mParam under PARAM_TYPE.
     */
    interface MaintainType {
        String GEN_JIN = "2";
        String DAI_KAN = "1";
    }

    @OnClick(R.id.tv_contract_ta)
    public void onContractTaClicked() {

        // A repeated tap cancels the previous lookup, so at most one contact dialog results.
        if (mContractCall != null) {
            mContractCall.cancel();
        }

        if (PersonalConfigSP.getInstance().isManagerIdentity() && -1 != mUserId) {
            mContractCall = mService.getManagerContractData(mUserId);
        } else {
            mContractCall = mService.getContractData(mUserId);
        }
        mContractCall.enqueue(new SimpleCallbackAdapter<Result<CustomerTelBean>>(this) {
            @Override
            public void onResponse(Result<CustomerTelBean> entity, Response<?> response, Throwable throwable) {
                super.onResponse(entity, response, throwable);

                if (dataCorrect && entity.data != null) {
                    // Only the phone field is used. The dialog text names the customer from
                    // mUserName.
                    showContractDialog(entity.data.phone);

                } else if (entity != null) {
                    ToastUtil.toast(entity.error);
                }
            }
        });
    }

    /**
     * Asks for confirmation before handing the number to HouseContactHelper for dialing.
     */
    private void showContractDialog(final String number) {
        final MyAlertDialog dialog = new MyAlertDialog(this);
        dialog.setTitle(UIUtils.getString(R.string.contract_ta));
        dialog.setMessage(String.format(Locale.US, getString(R.string.are_you_sure_contract), mUserName));
        dialog.setPositiveButton(UIUtils.getString(R.string.dial), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (AnalyticsEventsBridge.onDialogButtonClick(dialog, which) == 1) {
                    return;
                }

                HouseContactHelper.gotoCallPhone(CustomerDetailActivity.this, number);
            }
        }).setNegativeButton(UIUtils.getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (AnalyticsEventsBridge.onDialogButtonClick(dialog, which) == 1) {
                    return;
                }
            }
        }).show();
    }

    /**
     * Reason names shown in the invalid dialog. The sent reason code comes from a name's position
     * in getInvalidDate plus the length of this enum.
     */
    public enum InvalidReason {
        NO_BUY("不买了"),
        NO_RENT("不租了"),
        OTHER_DEAL("其他公司成交"),
        OWNER_DEAL("本公司其他人成交"),
        OTHERS("其他");

        String name;

        InvalidReason(String namet) {
            name = namet;
        }
    }

    /**
     * value is the status code compared with mServiceStatus and used as the dialog item key. name
     * is both the displayed label and the string that showEnsureDialog matches on.
     */
    public enum CustomerState {
        MAINTAINING(1, "维护中"),
        DEPOSIT(2, "已交定金"),
        INVALID(3, "置为无效"),
        DEAL(4, "已成交");

        int value;
        String name;

        CustomerState(int valuet, String namet) {
            value = valuet;
            name = namet;
        }
    }
}
