/*
 * Searches contacts as the user types or presses the keyboard's search key. Text changes pass
 * through Throttle, given 300, to throttleObserver. The observer toggles the clear icon and calls
 * doSuggestion when the trimmed text is not blank. doSuggestion cancels any running request, keeps
 * the new call in suggestionCall, and shows the loading, empty, content or failure view of the
 * ProgressLayout. The clear icon, the cancel text and the retry button share onClick, and
 * onDestroy cancels the call and ends the throttle subscription.
 */
package com.cydetec.home.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.home.R;
import com.cydetec.home.library.core.base.BaseActivity;
import com.cydetec.home.library.core.model.ListVo;
import com.cydetec.home.library.core.model.Result;
import com.cydetec.home.library.core.service.ServiceGenerator;
import com.cydetec.home.library.core.service.callback.SimpleCallbackAdapter;
import com.cydetec.home.library.core.view.ProgressLayout;
import com.cydetec.home.mine.MineApi;
import com.cydetec.home.mine.adapter.MineContactAdapter;
import com.cydetec.home.mine.bean.MineContactBean;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;
import com.link.throttle.TextViewAfterTextChangeEvent;
import com.link.throttle.Throttle;
import com.link.throttle.ThrottleObserver;
import com.link.throttle.ThrottleSubscription;

import retrofit2.Response;

/**
 * 个人中心，通信录搜索页
 */

public class MineContactSearchActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Built when the activity object is created, before onCreate runs.
     */
    private MineApi mineApi = ServiceGenerator.createService(MineApi.class);
    private EditText searchEditText;
    private ProgressLayout progressLayout;
    private ImageView clearIv;
    //联想结果
    private MineContactAdapter mineContactAdapter;

    public static void start(Context context){
        Intent intent = new Intent(context, MineContactSearchActivity.class);
        context.startActivity(intent);
    }

    /**
     * 搜索操作
     */
    private HttpCall<Result<ListVo<MineContactBean>>> suggestionCall;

    /**
     * 键盘回车事件
     */
    private TextView.OnEditorActionListener searchEditorListener = new TextView.OnEditorActionListener() {
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the search action is handled. Returning false, here and below, leaves the key
            // event unconsumed.
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                return false;
            }
            // The keyword is trimmed, so text made only of spaces starts no search.
            String keyword = StringUtil.trim(searchEditText.getText().toString());
            if (!TextUtils.isEmpty(keyword)) {
                doSuggestion(keyword);
                ((ViewGroup)v.getParent()).requestFocus();
            }

            return false;
        }
    };

    /**
     * 转发搜索事件
     */
    private ThrottleObserver<TextViewAfterTextChangeEvent> throttleObserver =
            new ThrottleObserver<TextViewAfterTextChangeEvent>() {

                // Gets the text after throttling. Blank text hides the clear icon and starts no
                // request, and the list keeps whatever results it already shows.
                public void onSuccess(TextViewAfterTextChangeEvent result) {
                    String keyword = StringUtil.trim(result.editable().toString());
                    clearIv.setVisibility(TextUtils.isEmpty(keyword) ? View.GONE : View.VISIBLE);
                    if (!TextUtils.isEmpty(keyword)) {
                        doSuggestion(keyword);
                    }
                }

                public void onError(Throwable e) {

                }
            };
    /**
     * Kept so that onDestroy can unsubscribe it.
     */
    private ThrottleSubscription throttleSubscription;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_search);
        initView();
    }

    private void initView() {
        progressLayout = (ProgressLayout) findViewById(R.id.progress_layout);
        // The retry button reaches onClick, and its last branch runs the search again.
        progressLayout.setOnRetryClickListener(this);
        searchEditText = (EditText) findViewById(R.id.mine_contact_search_et);
        searchEditText.setOnEditorActionListener(searchEditorListener);
        // Subscribes throttleObserver to text changes of the field; the returned subscription is
        // released in onDestroy.
        throttleSubscription = Throttle.onAfterTextChangedAction(
                searchEditText, 300, throttleObserver);

        findViewById(R.id.mine_contact_search_cancel_tv).setOnClickListener(this);
        clearIv = (ImageView)findViewById(R.id.mine_contact_search_clear_iv);
        clearIv.setOnClickListener(this);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.mine_contact_search_recyclerview);
        mineContactAdapter = new MineContactAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mineContactAdapter);
    }

    @Override
    public void onClick(View v) {
        // When the analytics bridge returns 1, the click is ignored.
        long l = AnalyticsEventsBridge.onViewClick(v, this);
        if (1 == l) {
            return;
        }
        int viewId = v.getId();
        if(viewId == R.id.mine_contact_search_cancel_tv){
            finish();
        }else if(viewId == R.id.mine_contact_search_clear_iv){
            // Setting empty text fires the text watcher, which hides the clear icon. The pending
            // call is then cancelled, and the adapter is given null.
            searchEditText.setText(null);
            if (suggestionCall != null) {
                suggestionCall.cancel();
            }
            mineContactAdapter.updateItems(null);
            mineContactAdapter.notifyDataSetChanged();
        } else {
            // Reached only by the retry button, the one other view wired to this listener; it
            // searches with the untrimmed field text.
            doSuggestion(searchEditText.getText().toString());
        }
    }

    public void doSuggestion(String text) {
        // Only the latest request stays live. The previous one is cancelled so that its response
        // does not replace newer results.
        if (suggestionCall != null) {
            suggestionCall.cancel();
        }
        progressLayout.showLoading();
        suggestionCall = mineApi.searchContact(text);
        suggestionCall.enqueue(new SimpleCallbackAdapter<Result<ListVo<MineContactBean>>>(this) {
            public void onResponse(Result<ListVo<MineContactBean>> entity, Response<?> response, Throwable error) {
                // super.onResponse runs before dataCorrect is read, and that flag picks between
                // the result views and the failure view.
                super.onResponse(entity, response, error);
                if (dataCorrect) {
                    // No data, or an empty voList, shows the empty view and leaves the adapter's
                    // old items in place.
                    if (entity.data == null || entity.data.voList.size() == 0) {
                        progressLayout.showNone();
                    }else{
                        progressLayout.showContent();
                        mineContactAdapter.updateItems(entity.data.voList);
                        mineContactAdapter.notifyDataSetChanged();
                    }
                } else {
                    progressLayout.showFailed();
                }
            }
        });
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here keeps a late response from updating views of a destroyed activity.
        if (suggestionCall != null) {
            suggestionCall.cancel();
        }
        // The subscription is created in initView, so it is set whenever onCreate has completed.
        if (!throttleSubscription.isUnsubscribed()) {
            throttleSubscription.unsubscribe();
        }
    }
}
