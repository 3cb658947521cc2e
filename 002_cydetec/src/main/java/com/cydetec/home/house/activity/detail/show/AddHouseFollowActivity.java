/*
 * Records one follow-up note for a house. The caller passes houseId through startForResult. The
 * user picks a follow method from a server-supplied list in a single-choice dialog, types content
 * with a live counter against 200, and taps the title bar's right action. updateFollow trims the
 * content, and checkData requires both a chosen method and non-empty content. The house id, method
 * key and content are then sent; on success a toast shows, RESULT_OK is set and the page finishes.
 * followWay is the state that links the dialog callback to the submit path.
 */
package com.cydetec.home.house.activity.detail.show;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.cydetec.home.R;
import com.cydetec.home.house.api.HouseSourceApi;
import com.cydetec.home.house.bean.add.AddFollowVo;
import com.cydetec.home.library.core.base.BaseActivity;
import com.cydetec.home.library.core.itf.OnItemClickListener;
import com.cydetec.home.library.core.model.ListVo;
import com.cydetec.home.library.core.model.Result;
import com.cydetec.home.library.core.service.ServiceGenerator;
import com.cydetec.home.library.core.service.callback.SimpleCallbackAdapter;
import com.cydetec.home.library.core.util.ToastUtil;
import com.cydetec.home.library.core.view.MyProgressBar;
import com.cydetec.home.library.core.view.dialog.BaseDialog;
import com.cydetec.home.library.core.view.dialog.BaseDialogListAdapter;
import com.cydetec.home.library.core.view.titlebar.LinkTitleBar;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.List;

import retrofit2.Response;

/**
 * 新增房源跟进
 */
public class AddHouseFollowActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    LinkTitleBar mTitleBar;
    @BindView(R.id.rl_follow_way)
    RelativeLayout mRlFollowWay;
    @BindView(R.id.tv_follow_way_result)
    TextView mTvFollowWayResult;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.tv_content_num)
    TextView mTvContentNum;
    /**
     * Read from the launch extras; it stays null if the activity was started without extras.
     */
    private String houseId;
    /**
     * Used only as the denominator of the counter text.
     */
    private static final int LIMIT_COUNT = 200;
    private String mContentText;
    /**
     * Key of the chosen follow method. It stays empty until the dialog is used, and checkData
     * blocks submission while it is empty.
     */
    private String followWay;
    /**
     * One progress bar shared by the options request and the submit request.
     */
    private MyProgressBar mProgressBar;

    public static void startForResult(Activity context, String houseId, int requestCode) {
        Intent intent = new Intent(context, AddHouseFollowActivity.class);
        intent.putExtra("houseId", houseId);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_hosue_follow);
        // Binding has to happen before initView, because initView uses the bound title bar and
        // counter view.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            houseId = bundle.getString("houseId");
        }
    }

    private void initView() {
        mProgressBar = new MyProgressBar(this);

        mTitleBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AnalyticsEventsBridge.onViewClick(v, this) == 1) return;
                updateFollow();
            }
        });
        // The counter starts as "0/200".
        setCountText(0);
    }

    @OnClick(R.id.rl_follow_way)
    public void onViewClicked() {
        // The follow-method options are fetched again on every tap of the row; nothing is cached.
        HttpCall<Result<ListVo<AddFollowVo>>> call = ServiceGenerator.createService(HouseSourceApi.class).getFollowWay();
        mProgressBar.show();
        call.enqueue(new SimpleCallbackAdapter<Result<ListVo<AddFollowVo>>>(this) {
            @Override
            public void onResponse(Result<ListVo<AddFollowVo>> entity, Response<?> response, Throwable throwable) {
                // The spinner is dismissed before any result check, so it closes on failures as
                // well as on success.
                mProgressBar.dismiss();
                super.onResponse(entity, response, throwable);
                if (dataCorrect) {
                    // If data or its list is null, no dialog appears, even though the request
                    // succeeded.
                    if (entity.data != null && entity.data.voList != null) {
                        BaseDialog<AddFollowVo> singleDialog = getSingleDialog(R.string.house_follow_way, entity.data.voList, -1);
                        singleDialog.setDialogItemClickListener(new OnItemClickListener<AddFollowVo>() {
                            @Override
                            public void onItemClick(int position, AddFollowVo item, View v) {
                                // The readable value is shown to the user, while the key is what
                                // updateFollow sends.
                                mTvFollowWayResult.setText(item.value);
                                followWay = item.key;
                            }
                        });
                        singleDialog.show();
                    }
                }
            }
        });
    }

    @OnTextChanged(value = R.id.et_content, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable s) {
        // This counts the untrimmed text, so "ab " shows "3/200" even though only "ab" would be
        // submitted.
        setCountText(s.length());
    }


    private void setCountText(int count) {
        // For example, a count of 45 gives "45/200".
        String textNum = count + "/" + LIMIT_COUNT;
        mTvContentNum.setText(textNum);
    }

    private BaseDialog<AddFollowVo> getSingleDialog(int dialogTitle, List<AddFollowVo> dataList, int index) {
        BaseDialog<AddFollowVo> singleDialog = new BaseDialog<AddFollowVo>(this, dialogTitle, dataList, index) {
            @Override
            protected BaseDialogListAdapter<AddFollowVo> initAdapter() {
                return new BaseDialogListAdapter<AddFollowVo>(AddHouseFollowActivity.this) {
                    @Override
                    protected String getItemData(AddFollowVo data) {
                        // Each dialog row shows the option's value label.
                        return data.value;
                    }
                };
            }
        };
        return singleDialog;
    }


    private void updateFollow() {
        // Trimming here makes whitespace-only content count as empty in checkData.
        mContentText = mEtContent.getText().toString().trim();
        if (!checkData()) return;
        HttpCall<Result> mCall = ServiceGenerator.createService(HouseSourceApi.class).updateHouseFollow(houseId, followWay, mContentText);
        mProgressBar.show();
        mCall.enqueue(new SimpleCallbackAdapter<Result>(this) {
            @Override
            public void onResponse(Result entity, Response<?> response, Throwable throwable) {
                mProgressBar.dismiss();
                super.onResponse(entity, response, throwable);
                if (dataCorrect) {
                    // A success toast is shown. RESULT_OK lets the opener, such as the follow
                    // list, know a record was added.
                    ToastUtil.toast("跟进录入成功");
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
    }

    private boolean checkData() {
        // The method is checked before the content, so only the first missing item is reported in
        // a toast.
        if (TextUtils.isEmpty(followWay)) {
            ToastUtil.toast("跟进方式未选择");
            return false;
        } else if (TextUtils.isEmpty(mContentText)) {
            ToastUtil.toast("跟进内容未填写");
            return false;
        }
        return true;
    }


}
