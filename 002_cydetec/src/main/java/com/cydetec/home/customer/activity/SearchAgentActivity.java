/*
 * Lets the user search contacts by keyword and lists the matches; callers open it for a result
 * through startForResult. Text typed into the search box reaches throttleObserver through a
 * throttle with a 300L window. The observer toggles the clear icon and calls doSuggestion for
 * non-blank input. doSuggestion keeps one request in suggestionCall and moves the ProgressLayout
 * between loading, none, content and failed states. Clear and onDestroy cancel that request, and
 * onDestroy also ends the text subscription.
 */
package com.cydetec.home.customer.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.home.R;
import com.cydetec.home.customer.adapter.AgentContactAdapter;
import com.cydetec.home.library.core.base.BaseActivity;
import com.cydetec.home.library.core.model.ListVo;
import com.cydetec.home.library.core.model.Result;
import com.cydetec.home.library.core.service.ServiceGenerator;
import com.cydetec.home.library.core.service.callback.SimpleCallbackAdapter;
import com.cydetec.home.library.core.view.ProgressLayout;
import com.cydetec.home.mine.MineApi;
import com.cydetec.home.mine.bean.MineContactBean;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;
import com.link.throttle.TextViewAfterTextChangeEvent;
import com.link.throttle.Throttle;
import com.link.throttle.ThrottleObserver;
import com.link.throttle.ThrottleSubscription;

import retrofit2.Response;

/**
 * 搜索经纪人
 */
public class SearchAgentActivity extends BaseActivity implements View.OnClickListener {

    private ProgressLayout progressLayout;
    private MineApi mineApi = ServiceGenerator.createService(MineApi.class);
    private EditText searchEditText;
    private ImageView clearIv;
    private AgentContactAdapter mineContactAdapter;
    /**
     * The latest search request. doSuggestion cancels it before replacing it, and clear and
     * onDestroy cancel it too.
     */
    private HttpCall<Result<ListVo<MineContactBean>>> suggestionCall;
    /**
     * Links searchEditText's text changes to throttleObserver until onDestroy unsubscribes it.
     */
    private ThrottleSubscription throttleSubscription;

    public static void startForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, SearchAgentActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_agent);
        initView();
    }

    private void initView() {
        progressLayout = (ProgressLayout) findViewById(R.id.progress_layout);
        progressLayout.setOnRetryClickListener(this);
        searchEditText = (EditText) findViewById(R.id.mine_contact_search_et);
        // The observer field is passed here. It is already assigned, because field initializers
        // run before onCreate.
        throttleSubscription = Throttle.onAfterTextChangedAction(searchEditText, 300L, throttleObserver);
        findViewById(R.id.mine_contact_search_cancel_tv).setOnClickListener(this);
        clearIv = (ImageView) findViewById(R.id.mine_contact_search_clear_iv);
        clearIv.setOnClickListener(this);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.mine_contact_search_recyclerview);
        mineContactAdapter = new AgentContactAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mineContactAdapter);
    }

    @Override
    public void onClick(View v) {
        if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
            return;
        }
        switch (v.getId()) {
            case R.id.mine_contact_search_cancel_tv:
                finish();
                break;
            case R.id.mine_contact_search_clear_iv:
                // Clearing the text also feeds the throttle. The observer then sees an empty
                // keyword, hides the clear icon and sends no request.
                searchEditText.setText(null);
                // Stops a pending search so it does not keep running after the list is emptied
                // below.
                if(suggestionCall!=null) {
                    suggestionCall.cancel();
                }
                mineContactAdapter.updateItems(null);
                mineContactAdapter.notifyDataSetChanged();
                break;
            default:
                // retry from the progress layout
                doSuggestion(searchEditText.getText().toString());
                break;
        }
    }

    private ThrottleObserver<TextViewAfterTextChangeEvent> throttleObserver = new ThrottleObserver<TextViewAfterTextChangeEvent>() {
        @Override
        public void onSuccess(TextViewAfterTextChangeEvent action) {
            // The trimmed text decides both the icon and the search, so a box of only spaces hides
            // the icon and sends nothing.
            String keyword = StringUtil.trim(action.editable().toString());
            clearIv.setVisibility(TextUtils.isEmpty(keyword) ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(keyword)) {
                doSuggestion(keyword);
            }
        }

        // Throttle errors are dropped without any change to the screen.
        @Override
        public void onError(Throwable throwable) {

        }
    };

    public void doSuggestion(String keyword) {
        // Cancelling first leaves only the newest keyword's request active.
        if(suggestionCall!=null){
            suggestionCall.cancel();
        }
        progressLayout.showLoading();
        suggestionCall = mineApi.searchContact(keyword);
        suggestionCall.enqueue(new SimpleCallbackAdapter<Result<ListVo<MineContactBean>>>(this) {
            @Override
            public void onResponse(Result<ListVo<MineContactBean>> entity, Response<?> response, Throwable throwable) {
                // The branch below reads dataCorrect from the adapter base class, after
                // super.onResponse has handled this response.
                super.onResponse(entity, response, throwable);
                if (dataCorrect) {
                    // Null data or an empty voList both show the none state, and the adapter keeps
                    // its previous items.
                    if (entity.data == null || entity.data.voList.size() == 0) {
                        progressLayout.showNone();
                        return;
                    }
                    progressLayout.showContent();
                    mineContactAdapter.updateItems(entity.data.voList);
                    mineContactAdapter.notifyDataSetChanged();
                } else {
                    // Any failure shows the failed state. Its retry click returns to onClick's
                    // default branch.
                    progressLayout.showFailed();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels an in-flight search so it does not run on past the activity's destruction.
        if (null != suggestionCall) {
            suggestionCall.cancel();
        }
        if (!throttleSubscription.isUnsubscribed()) {
            throttleSubscription.unsubscribe();
        }
    }
}
