/*
 * Loads port details for one house delegation id, shows them as read-only rows and lets the user
 * enter a title before publishing. onCreate binds the views, reads the id from extras and starts
 * fetchData, whose response fills the rows and the picture strip. Tapping publish sends the
 * trimmed title to a sensitive-word check first. Only a passing check calls publish, which posts
 * the title with the same id. On success it broadcasts RefreshAfterPublishedEvent, opens
 * PortMaterialMineActivity and finishes. All three requests are stored in fields so onDestroy can
 * cancel whichever are still running.
 */
package com.cydetec.home.port.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydetec.common.ui.simplified.SimpleTextWatcher;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.home.R;
import com.cydetec.home.common.view.ShowItemLayout;
import com.cydetec.home.library.core.base.BaseActivity;
import com.cydetec.home.library.core.model.Result;
import com.cydetec.home.library.core.service.ServiceGenerator;
import com.cydetec.home.library.core.service.callback.SimpleCallbackAdapter;
import com.cydetec.home.library.core.util.MathUtils;
import com.cydetec.home.library.core.util.ToastUtil;
import com.cydetec.home.library.core.util.UIUtils;
import com.cydetec.home.library.core.view.MyProgressBar;
import com.cydetec.home.library.core.view.ProgressLayout;
import com.cydetec.home.port.adapter.PortHousePictureAdapter;
import com.cydetec.home.port.api.PortApi;
import com.cydetec.home.port.model.PortMaterialDetailBean;
import com.cydetec.home.port.model.PortTitleSensitiveBean;
import com.cydetec.home.port.model.RefreshAfterPublishedEvent;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.router2.annotation.Route;
import com.cydetec.sdk.analytics.annotations.PageId;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

@PageId("home/duankou/release/beike")
@Route("lianjiahome://port/material/publish")
public class PortPublishActivity extends BaseActivity {
    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;
    @BindView(R.id.rv_recycler)
    RecyclerView mRvRecycler;
    @BindView(R.id.ev_house_title)
    EditText mEvHouseTitle;
    @BindView(R.id.tv_publish)
    TextView mTvPublish;
    @BindView(R.id.tv_sensitive_words)
    TextView mTvSensitiveWords;
    /**
     * Read from the "houseDelegateId" extra. It stays null if no extras were given and is still
     * passed to both the detail and the publish requests.
     */
    private String mHouseDelegationId;
    /**
     * The request fields are overwritten on each new call, so onDestroy cancels only the most
     * recent request of each kind.
     */
    private HttpCall<Result<PortMaterialDetailBean>> mMaterialCall;
    private HttpCall<Result<PortTitleSensitiveBean>> mSensitiveCall;
    private HttpCall<Result> mPostCall;
    @BindView(R.id.sil_community)
    ShowItemLayout mSilCommunity;
    @BindView(R.id.sil_price)
    ShowItemLayout mSilPrice;
    @BindView(R.id.sil_tel)
    ShowItemLayout mSilTel;
    @BindView(R.id.sil_house_type)
    ShowItemLayout mSilHouseType;
    @BindView(R.id.sil_orientate)
    ShowItemLayout mSilOrientate;
    @BindView(R.id.sil_area)
    ShowItemLayout mSilArea;
    @BindView(R.id.sil_floor)
    ShowItemLayout mSilFloor;
    @BindView(R.id.sil_highest_floor)
    ShowItemLayout mSilHighestFloor;
    @BindView(R.id.sil_decorate)
    ShowItemLayout mSilDecorate;
    @BindView(R.id.tv_house_picture)
    TextView mTvHousePicture;
    private PortApi mService;
    /**
     * The first word reported by the last failed check; the text watcher compares the title
     * against it.
     */
    private String mSensitiveWord;
    private MyProgressBar mMyProgressBar;

    public PortPublishActivity() {
        mService = ServiceGenerator.createService(PortApi.class);
    }

    /**
     * The id is stored under "houseDelegateId", the same key onCreate reads back.
     */
    public static void start(Context context, String houseDelegateId) {
        Intent intent = new Intent(context, PortPublishActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("houseDelegateId", houseDelegateId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_port_publish_layout);
        ButterKnife.bind(this);

        // Pans the window, rather than resizing it, when the keyboard opens over the title field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mHouseDelegationId = bundle.getString("houseDelegateId");
        }

        mMyProgressBar = new MyProgressBar(this);
        mProgressLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the analytics bridge returns 1 the click is consumed, and no retry happens.
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }
                fetchData();
            }
        });

        mEvHouseTitle.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Length counts raw characters, so a title of only spaces enables publish even
                // though onPublishClicked trims it to an empty string. An empty field disables
                // publish and reuses the sensitive-word TextView for the please-improve text.
                if (mEvHouseTitle.length() > 0) {
                    mTvSensitiveWords.setVisibility(View.GONE);
                    mTvPublish.setBackgroundColor(UIUtils.getColor(R.color.color_ff5722));
                    mTvPublish.setEnabled(true);
                } else {
                    mTvSensitiveWords.setVisibility(View.VISIBLE);
                    mTvSensitiveWords.setText(UIUtils.getString(R.string.please_improve));
                    mTvPublish.setBackgroundColor(UIUtils.getColor(R.color.color_dedfe4));
                    mTvPublish.setEnabled(false);
                }

                if (mSensitiveWord != null && s != null && s.toString() != null
                        && !s.toString().contains(mSensitiveWord)) {
                    mTvSensitiveWords.setVisibility(View.GONE);
                }
            }
        });
        // Called last, after the retry and text listeners are in place.
        fetchData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMaterialCall != null) {
            mMaterialCall.cancel();
        }
        if (mSensitiveCall != null) {
            mSensitiveCall.cancel();
        }
        if (mPostCall != null) {
            mPostCall.cancel();
        }
        // The dialog is dismissed so it is not left attached to a destroyed activity.
        dismissProgressBar();
    }

    private void dismissProgressBar() {
        if (mMyProgressBar != null) {
            mMyProgressBar.dismiss();
        }
    }

    private void fetchData() {
        // Each retry calls this again and replaces mMaterialCall with a fresh request.
        mProgressLayout.showLoading();
        mMaterialCall = mService.getPortMaterialDetail(mHouseDelegationId);
        mMaterialCall.enqueue(new SimpleCallbackAdapter<Result<PortMaterialDetailBean>>(this) {

            @Override
            public void onResponse(Result<PortMaterialDetailBean> entity, Response<?> response, Throwable t) {
                super.onResponse(entity, response, t);
                // Content is shown only when the response is flagged correct and carries data.
                // Anything else shows the failed layout, whose retry button calls fetchData.
                if (dataCorrect && entity != null && entity.data != null) {
                    mProgressLayout.showContent();
                    initView(entity.data);
                } else {
                    mProgressLayout.showFailed();
                }
            }
        });
    }

    /**
     * Rows are only ever made visible here. A row whose value is null or empty keeps the
     * visibility its layout gives it.
     */
    private void initView(PortMaterialDetailBean data) {
        setItemContent(data.resblockName, mSilCommunity);
        // A price of 0 or less is skipped, so the price row is never filled.
        if (data.housePrice > 0) {
            setItemContent(MathUtils.getHousePrice(1, data.housePrice), mSilPrice);
        }
        setItemContent(data.agentPhone, mSilTel);
        setItemContent(getHouseType(data), mSilHouseType);
        setItemContent(data.houseOrientation, mSilOrientate);
        setItemContent(getArea(data.houseArea), mSilArea);
        setItemContent(getStringContent(data.floorNum), mSilFloor);
        setItemContent(getStringContent(data.totalFloor), mSilHighestFloor);
        setItemContent(data.fitmentStatusStr, mSilDecorate);
        setHousePictureView(data.prospectList);
    }

    /**
     * With at least one picture, a horizontal RecyclerView shows them; with none, mTvHousePicture
     * is made visible instead.
     */
    private void setHousePictureView(List<PortMaterialDetailBean.ProspectListBean> prospectList) {
        if (CollectionUtil.isNotEmpty(prospectList)) {
            mRvRecycler.setVisibility(View.VISIBLE);
            PortHousePictureAdapter housePictureAdapter = new PortHousePictureAdapter(this, prospectList);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRvRecycler.setLayoutManager(linearLayoutManager);
            mRvRecycler.setAdapter(housePictureAdapter);
        } else {
            mTvHousePicture.setVisibility(View.VISIBLE);
        }
    }

    private String getStringContent(int content) {
        // For example, 12 gives "12", while 0 or a negative value gives null, so the row stays
        // untouched.
        return content > 0 ? content + "" : null;
    }

    private String getArea(double area) {
        // The double is concatenated as text, so 89.5 gives "89.5" and 90 gives "90.0", each
        // followed by the ping_fang string; 0 gives null.
        return area > 0 ? area + UIUtils.getString(R.string.ping_fang) : null;
    }

    /**
     * Counts of 0 are skipped. For example, 3 bedrooms, 2 living rooms, 0 kitchens and 1 bathroom
     * give "3室2厅1卫". All zeros give "", which setItemContent treats as no content.
     */
    private String getHouseType(PortMaterialDetailBean data) {
        StringBuilder stringBuilder = new StringBuilder();
        setHouseTypeName(data.bedroomAmount, stringBuilder, "室");
        setHouseTypeName(data.livingRoomAmount, stringBuilder, "厅");
        setHouseTypeName(data.kitchenAmount, stringBuilder, "厨");
        setHouseTypeName(data.bathroomAmount, stringBuilder, "卫");
        return stringBuilder.toString();
    }

    private void setHouseTypeName(int bedroomAmount, StringBuilder stringBuilder, String name) {
        if (bedroomAmount > 0) {
            stringBuilder.append(bedroomAmount);
            stringBuilder.append(name);
        }
    }

    private void setItemContent(String content, ShowItemLayout showItemLayout) {
        if (hasContent(content)) {
            showItemLayout.setVisibility(View.VISIBLE);
            showItemLayout.setValueName(content);
        }
    }

    private boolean hasContent(String content) {
        // Both null and "" count as no content.
        return !TextUtils.isEmpty(content);
    }

    @OnClick(R.id.tv_publish)
    void onPublishClicked() {
        // The trimmed title is used for both the sensitive-word check and the later publish.
        final String title = mEvHouseTitle.getText().toString().trim();
        // 检查敏感词,不通过则显示敏感词,通过则调用发布接口
        mMyProgressBar.show();
        mSensitiveCall = mService.getSensitive(title);
        mSensitiveCall.enqueue(new SimpleCallbackAdapter<Result<PortTitleSensitiveBean>>(this) {

            @Override
            public void onResponse(Result<PortTitleSensitiveBean> entity, Response<?> response, Throwable t) {
                // The dialog is dismissed before anything else, so it closes on every outcome,
                // including failures.
                dismissProgressBar();
                super.onResponse(entity, response, t);
                if (dataCorrect && entity != null && entity.data != null) {
                    if (entity.data.pass) {
                        mTvSensitiveWords.setVisibility(View.GONE);
                        // The same trimmed title that passed the check is posted.
                        publish(title);
                    } else {
                        // Only the first reported word is shown and remembered. A failed check
                        // with an empty list changes nothing on screen.
                        if (CollectionUtil.isNotEmpty(entity.data.sensitive)){
                            mTvSensitiveWords.setVisibility(View.VISIBLE);
                            mSensitiveWord=entity.data.sensitive.get(0);
                            // Locale.US keeps the format independent of the device locale.
                            mTvSensitiveWords.setText(String.format(Locale.US,UIUtils.getString(R.string.sensitive_word),mSensitiveWord));

                        }
                    }
                } else {
                    // Any failure of the check itself shows a generic posting-error toast, and
                    // publish is not called.
                    ToastUtil.toast(UIUtils.getString(R.string.net_post_error));
                }
            }
        });

    }

    //  调用发布接口
    private void publish(String title) {
        mPostCall = mService.postPortHouse(mHouseDelegationId, title);
        mPostCall.enqueue(new SimpleCallbackAdapter<Result>(this) {

            @Override
            public void onResponse(Result entity, Response<?> response, Throwable t) {
                super.onResponse(entity, response, t);
                // The event is posted before the mine page is started, so existing subscribers
                // refresh first; this page then finishes.
                if (dataCorrect) {
                    ToastUtil.toast(UIUtils.getString(R.string.house_publish_sucess));
                    EventBus.getDefault().post(new RefreshAfterPublishedEvent());
                    PortMaterialMineActivity.start(PortPublishActivity.this);
                    PortPublishActivity.this.finish();
                } else if (entity != null && !TextUtils.isEmpty(entity.error)) {
                    ToastUtil.toast(entity.error);
                }
            }
        });
    }
}
