/*
 * Lets the user record a house showing for a customer. The user picks houses, a day (today or
 * yesterday), and a start and end time, then submits everything in one request. House lists arrive
 * as intent extras, in onCreate or through onNewIntent, and are merged by houseID into
 * mShowHouseList, which the adapter displays. Clicks fill the shared params map bit by bit. On
 * submit, checkParams validates it together with mStartTime and mEndTime, then the customer, type
 * and house JSON are added and postData sends it. A successful response sets RESULT_OK and
 * finishes the screen.
 */
package com.cydetec.home.customer.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.home.R;
import com.cydetec.home.common.search.SearchOption;
import com.cydetec.home.customer.adapter.CustomerShowHouseAdapter;
import com.cydetec.home.customer.api.CustomerNetApi;
import com.cydetec.home.customer.bean.CustomerShowHouseBean;
import com.cydetec.home.customer.listener.DeleteListItemCallback;
import com.cydetec.home.house.activity.select.HouseSelectSearchActivity;
import com.cydetec.home.library.core.base.BaseActivity;
import com.cydetec.home.library.core.dialog.DatePickerDialogBuilder;
import com.cydetec.home.library.core.dialog.DialogUtils;
import com.cydetec.home.library.core.model.Result;
import com.cydetec.home.library.core.model.house.HouseSourceListVo;
import com.cydetec.home.library.core.service.ServiceGenerator;
import com.cydetec.home.library.core.service.callback.SimpleCallbackAdapter;
import com.cydetec.home.library.core.util.ToastUtil;
import com.cydetec.home.library.core.util.UIUtils;
import com.cydetec.home.library.core.view.titlebar.LinkTitleBar;
import com.cydetec.home.mine.bean.MineContactBean;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.annotations.PageId;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Response;

@PageId("home/customer/ludaikan")
public class CustomerDoFollowActivity extends BaseActivity implements DeleteListItemCallback {
    @BindView(R.id.title_bar)
    LinkTitleBar titleBar;
    @BindView(R.id.rv_recycler)
    RecyclerView rvRecycler;
    @BindView(R.id.rl_add_house)
    RelativeLayout rlAddHouse;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.rl_end_time)
    RelativeLayout rlEndTime;
    @BindView(R.id.btn_add_complete)
    TextView btnAddComplete;
    @BindView(R.id.ll_show_time)
    LinearLayout llShowTime;
    @BindView(R.id.iv_add_house_right)
    ImageView ivAddHouseRight;
    @BindView(R.id.iv_add_house_center)
    ImageView ivAddHouseCenter;
    @BindView(R.id.rl_start_time)
    RelativeLayout rlStartTime;
    @BindView(R.id.tv_today)
    TextView tvToday;
    @BindView(R.id.tv_yesterday)
    TextView tvYesterday;

    private CustomerShowHouseAdapter mAdapter;
    private long mCustomerId;
    /**
     * Request body built up step by step: showingDate comes from the day buttons, startTime and
     * endTime from the pickers as "H:mm" strings. customerId, delegateType and houseJson are added
     * only after validation passes. The map is never cleared, so choices survive a failed submit.
     */
    private Map<String, String> params = new HashMap<>();
    private String mDate;
    /**
     * A value of 1 selects search type 1 in onAddHouseClicked; any other value selects type 2. It
     * is also sent as delegateType.
     */
    private int mType;
    /**
     * Stays null until the first non-empty house list arrives. changeListState treats null the
     * same as empty.
     */
    private List<CustomerShowHouseBean> mShowHouseList;

    /**
     * This entry carries the customer id and type but no house list, so the screen opens on the
     * add-house prompt.
     */
    public static void start(Activity activity, long customerId, int type, int requestCode) {
        Intent intent = new Intent(activity, CustomerDoFollowActivity.class);
        intent.putExtra("id", customerId);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * This entry carries houses but no id or type. A newly created instance falls back to id 0 and
     * type 1, while an instance that gets the intent through onNewIntent keeps its earlier values.
     */
    public static void start(Context context, List<HouseSourceListVo> houseList) {
        if (houseList == null) {
            throw new NullPointerException("houseList == null");
        }
        Intent intent = new Intent(context, CustomerDoFollowActivity.class);
        // The list is copied into an ArrayList because the extra must be Serializable and the List
        // interface is not.
        intent.putExtra("data", new ArrayList<>(houseList));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_customer_do_follow);

        ButterKnife.bind(this);

        Intent intent = getIntent();
        // This is null when the screen was opened through the id/type start; combineShowHouseList
        // ignores null.
        List<HouseSourceListVo> houseList = (List<HouseSourceListVo>) intent.getSerializableExtra("data");
        // Merging must happen before initView, because changeListState inside initView reads
        // mShowHouseList.
        combineShowHouseList(houseList);
        mCustomerId = intent.getLongExtra("id", 0);
        mType = intent.getIntExtra("type", 1);
        initView();

        setChoiceTimeClick();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // New houses are added to the existing list, not swapped in, so houses picked earlier stay
        // on screen.
        List<HouseSourceListVo> houseList = (List<HouseSourceListVo>) intent.getSerializableExtra("data");
        combineShowHouseList(houseList);
        changeListState();
    }

    private void initView() {
        mAdapter = new CustomerShowHouseAdapter(this, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvRecycler.setLayoutManager(layoutManager);
        rvRecycler.setAdapter(mAdapter);
        rvRecycler.setNestedScrollingEnabled(false);
        changeListState();
    }

    private void setChoiceTimeClick() {
        tvStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The analytics bridge returning 1 swallows the click; any other value opens the
                // picker.
                if(1 != AnalyticsEventsBridge.onViewClick(view, this)) {

                long startTime = Calendar.getInstance().getTimeInMillis();
                // Thirty days in milliseconds is 2,592,000,000, more than the int maximum, so the
                // 1000L literal is needed to keep the product in long arithmetic.
                long endTime = startTime + 1000L * 60 * 60 * 24 * 30;
                new DatePickerDialogBuilder(CustomerDoFollowActivity.this)
                        .setTitle(UIUtils.getString(R.string.choice_start_time))
                        .setMinDate(startTime)
                        .setMaxDate(endTime)
                        .setCurrentTime(getStartTime())
                        .hideDate()
                        .showHour()
                        .showMinute()
                        .setClickListener(new DialogUtils.DatePickerCallback() {
                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onConfirm(int year, int month, int dayOfMonth, int hour, int minute) {
                                Calendar calendar = Calendar.getInstance();
                                // Seconds and milliseconds are zeroed so the start/end comparison
                                // in checkParams works at minute precision.
                                calendar.set(year, month, dayOfMonth, hour, minute, 0);
                                calendar.set(Calendar.MILLISECOND, 0);
                                Date date = calendar.getTime();
                                mStartTime = date.getTime();
                                // Minutes have two digits: "9:00", "9:05", "9:30".
                                if (minute == 0) {
                                    String str = hour + ":" + "00";
                                    tvStartTime.setText(str);
                                    params.put("startTime", str);
                                } else {
                                    // Locale.US keeps the digits ASCII in the submitted value
                                    // whatever the device locale, for example "14:05".
                                    String str = String.format(Locale.US, "%d:%02d", hour, minute);
                                    tvStartTime.setText(str);
                                    params.put("startTime", str);
                                }

                            }
                        }).show();
                }

            }
        });
        tvEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This handler mirrors the start-time one, differing only in the title, the
                // preselected value, and the view, field and param key it writes.
                if(1 != AnalyticsEventsBridge.onViewClick(view, this)) {

                long startTime = Calendar.getInstance().getTimeInMillis();
                long endTime = startTime + 1000L * 60 * 60 * 24 * 30;
                new DatePickerDialogBuilder(CustomerDoFollowActivity.this)
                        .setTitle(UIUtils.getString(R.string.choice_end_time))
                        .setMinDate(startTime)
                        .setMaxDate(endTime)
                        .setCurrentTime(getEndTime())
                        .hideDate()
                        .showHour()
                        .showMinute()
                        .setClickListener(new DialogUtils.DatePickerCallback() {
                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onConfirm(int year, int month, int dayOfMonth, int hour, int minute) {
                                Calendar calendar = Calendar.getInstance();
                                calendar.set(year, month, dayOfMonth, hour, minute, 0);
                                calendar.set(Calendar.MILLISECOND, 0);
                                Date date = calendar.getTime();
                                // checkParams rejects the submit unless this value is strictly
                                // greater than mStartTime.
                                mEndTime = date.getTime();
                                if (minute == 0) {
                                    String str = hour + ":" + "00";
                                    tvEndTime.setText(str);
                                    params.put("endTime", str);
                                } else {
                                    String str = String.format(Locale.US, "%d:%02d", hour, minute);
                                    tvEndTime.setText(str);
                                    params.put("endTime", str);
                                }

                            }
                        }).show();
                }

            }
        });

    }

    private long mEndTime;

    /**
     * A value of 0 means no end time has been confirmed yet, so the picker falls back to the
     * current time.
     */
    private long getEndTime() {
        return 0 == mEndTime ? Calendar.getInstance().getTimeInMillis() : mEndTime;
    }

    private long mStartTime;

    private long getStartTime() {
        return 0 == mStartTime ? Calendar.getInstance().getTimeInMillis() : mStartTime;
    }

    /**
     * A non-empty list shows the RecyclerView and pushes the list to the adapter. A null or empty
     * list shows the add-house prompt and leaves the adapter untouched.
     */
    private void changeListState() {
        if (CollectionUtil.isNotEmpty(mShowHouseList)) {
            rlAddHouse.setVisibility(View.GONE);
            rvRecycler.setVisibility(View.VISIBLE);
            mAdapter.updateList(mShowHouseList);
            mAdapter.notifyDataSetChanged();
        } else {
            rlAddHouse.setVisibility(View.VISIBLE);
            rvRecycler.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.tv_today)
    void onTodayClicked() {
        // Today is highlighted and Yesterday reset, so exactly one day button looks selected after
        // either click.
        tvToday.setTextColor(UIUtils.getColor(R.color.color_ff5722));
        tvToday.setBackground(UIUtils.getDrawable(R.drawable.bg_rect_stroke_ff5722_2dp));
        tvYesterday.setTextColor(UIUtils.getColor(R.color.color_243238));
        tvYesterday.setBackground(UIUtils.getDrawable(R.drawable.bg_rect_stroke_e5e5e5_2dp));

        Date date = new Date();
        // The date is taken at click time in year-month-day form with zero padding, so the stored
        // day is the day of the tap, not of the submit.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        mDate = df.format(date);
        params.put("showingDate", mDate);
    }

    @OnClick(R.id.tv_yesterday)
    void onYesterdayClicked() {
        tvYesterday.setTextColor(UIUtils.getColor(R.color.color_ff5722));
        tvYesterday.setBackground(UIUtils.getDrawable(R.drawable.bg_rect_stroke_ff5722_2dp));
        tvToday.setTextColor(UIUtils.getColor(R.color.color_243238));
        tvToday.setBackground(UIUtils.getDrawable(R.drawable.bg_rect_stroke_e5e5e5_2dp));

        Date date = new Date();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.add rolls across month and year boundaries, so tapping on the first of a month
        // gives the last day of the previous month.
        calendar.add(Calendar.DATE, -1);
        date = calendar.getTime();
        mDate = df.format(date);
        params.put("showingDate", mDate);
    }

    @OnClick({R.id.iv_add_house_center, R.id.iv_add_house_right})
    void onAddHouseClicked() {
        SearchOption.Type type;
        if (mType == 1) {
            type = new SearchOption.Type(1, "买卖", "", true);
        } else {
            type = new SearchOption.Type(2, "租赁", "", true);
        }
        // The search screen is opened with no houses preselected.
        HouseSelectSearchActivity.start(this, type, Collections.emptyList());
    }

    @OnClick(R.id.btn_add_complete)
    void onPostClicked() {
        // On failure, checkParams has already shown a toast. houseJson is rebuilt from the adapter
        // on every attempt, replacing any earlier value.
        if (checkParams(params)) {
            params.put("customerId", String.valueOf(mCustomerId));
            params.put("delegateType", String.valueOf(mType));
            params.put("houseJson", mAdapter.getHouseParams());
            postData();
        }
    }

    private void postData() {
        HttpCall<Result> call = ServiceGenerator.createService(CustomerNetApi.class).postCustomerShow(params);
        call.enqueue(new SimpleCallbackAdapter<Result>(this) {
            @Override
            public void onResponse(Result entity, Response<?> response, Throwable t) {
                super.onResponse(entity, response, t);
                // dataCorrect, a field of SimpleCallbackAdapter, is read after super.onResponse
                // has run for this response.
                if (dataCorrect) {
                    ToastUtil.toast("提交成功");
                    CustomerDoFollowActivity.this.setResult(Activity.RESULT_OK);
                    CustomerDoFollowActivity.this.finish();
                } else if (entity != null && !TextUtils.isEmpty(entity.error)) {
                    ToastUtil.toast(entity.error);
                } else {
                    ToastUtil.toast("提交失败");
                }
            }
        });
    }

    /**
     * The checks run in order and the first failure shows its toast and returns false. Equal times
     * are rejected, so a 9:00 start with a 9:00 end fails. The last word goes to the adapter's own
     * checks.
     */
    private boolean checkParams(Map<String, String> params) {
        if (TextUtils.isEmpty(params.get("showingDate"))) {
            ToastUtil.toast("请选择日期");
            return false;
        } else if (TextUtils.isEmpty(params.get("startTime"))) {
            ToastUtil.toast("请选择开始时间");
            return false;
        } else if (TextUtils.isEmpty(params.get("endTime"))) {
            ToastUtil.toast("请选择结束时间");
            return false;
        } else if (mStartTime >= mEndTime) {
            ToastUtil.toast("结束时间需大于开始时间");
            return false;
        } else {
            return mAdapter.checkParams();
        }
    }

    /**
     * Null or empty input changes nothing. When the list is empty, every incoming house is added
     * as given. Otherwise a house is skipped if its houseID equals one already held, new additions
     * included. For example, held [A] plus incoming [A, B, B] gives [A, B].
     */
    private void combineShowHouseList(List<HouseSourceListVo> houseList) {
        if (!CollectionUtil.isEmpty(houseList)) {
            if (mShowHouseList == null) {
                mShowHouseList = new ArrayList<>();
            }
            if (mShowHouseList.size() == 0) {
                for (HouseSourceListVo house : houseList) {
                    mShowHouseList.add(new CustomerShowHouseBean(house));
                }
            } else {
                for (HouseSourceListVo house : houseList) {
                    boolean hasHouse = false;
                    for (CustomerShowHouseBean customerShowHouseBean : mShowHouseList) {
                        if (customerShowHouseBean.mHouseVo.houseID.equals(house.houseID)) {
                            hasHouse = true;
                            break;
                        }
                    }
                    if (!hasHouse) {
                        mShowHouseList.add(new CustomerShowHouseBean(house));
                    }
                }
            }
        }
    }

    @Override
    public void deleteItem() {
        changeListState();
    }

    /**
     * This is the only request code onActivityResult acts on.
     */
    public static final int SELECT_AGENT = 101;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == SELECT_AGENT && resultCode == RESULT_OK && data != null) {
            // The chosen contact comes back in the "data" extra and is handed to the adapter.
            MineContactBean bean = (MineContactBean) data.getSerializableExtra("data");
            mAdapter.updateCompanionData(bean);
        }
    }
}
