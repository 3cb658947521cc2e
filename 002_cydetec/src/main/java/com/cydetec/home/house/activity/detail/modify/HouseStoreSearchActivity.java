/*
 * Lets the user search stores by name and hands the tapped store back to the caller. The caller
 * opens it through startForResult with an optional starting name, which prefills the search box.
 * Edits to the box are throttled and then passed to searchAction, which cancels any request still
 * in flight and then either clears the list or queries the API. Tapping a result returns the item
 * under the "data" extra with RESULT_OK and finishes; the cancel button finishes without calling
 * setResult. The shared searchCall field is what lets each new search cancel the one before it.
 */
package com.cydetec.home.house.activity.detail.modify;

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
import com.cydetec.home.house.adapter.detail.HouseStoreSearchAdapter;
import com.cydetec.home.house.api.HouseSourceApi;
import com.cydetec.home.house.bean.detail.HouseSearchStoreVo;
import com.cydetec.home.library.core.base.BaseActivity;
import com.cydetec.home.library.core.model.Result;
import com.cydetec.home.library.core.service.ServiceGenerator;
import com.cydetec.home.library.core.service.callback.SimpleCallbackAdapter;
import com.cydetec.home.library.core.view.ProgressLayout;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;
import com.link.throttle.TextViewAfterTextChangeEvent;
import com.link.throttle.Throttle;
import com.link.throttle.ThrottleObserver;

import java.util.Collections;

import retrofit2.Response;

public class HouseStoreSearchActivity extends BaseActivity {
    /**
     * Intent extra key that both startForResult and initView must use for the starting store name.
     */
    private static final String KEY_STORE_NAME = "key_store_name";

    private HouseSourceApi houseSourceApi = ServiceGenerator.createService(HouseSourceApi.class);
    private HouseStoreSearchAdapter adapter;
    private EditText mEditText;
    private ProgressLayout progressLayout;
    private ImageView mClearView;
    /**
     * The latest search request, kept so that a newer keyword can cancel it before its stale
     * results reach the list.
     */
    private HttpCall<Result<HouseSearchStoreVo>> searchCall;

    /**
     * The requestCode comes back in the caller's onActivityResult. A null or empty storeName
     * leaves the search box blank.
     */
    public static void startForResult(Activity activity, String storeName, int requestCode) {
        Intent intent = new Intent(activity, HouseStoreSearchActivity.class);
        intent.putExtra(KEY_STORE_NAME, storeName);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.house_store_search_layout);
        initView();
    }

    private void initView() {
        String storeName = getIntent().getStringExtra(KEY_STORE_NAME);
        findViewById(R.id.house_store_search_layout_cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A return value of 1 from the analytics bridge means the click is swallowed and
                // the page stays open.
                if (AnalyticsEventsBridge.onViewClick(v, this) == 1) return;
                finish();
            }
        });
        mClearView = (ImageView) findViewById(R.id.common_search_layout_clear_iv);
        mClearView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AnalyticsEventsBridge.onViewClick(v, this) == 1) return;
                // Only the text is cleared here; hiding this button and emptying the list are left
                // to the throttled text handler, which treats empty input as blank.
                mEditText.setText("");
            }
        });
        progressLayout = (ProgressLayout) findViewById(R.id.house_store_search_layout_pl);
        mEditText = (EditText) findViewById(R.id.house_store_search_layout_search_et);
        // With a starting name, the caret is placed after its last character, and the clear button
        // is shown because the box already holds text.
        if (!TextUtils.isEmpty(storeName)) {
            mEditText.setText(storeName);
            mEditText.setSelection(storeName.length());
            mClearView.setVisibility(View.VISIBLE);
        }
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.house_store_search_layout_cancel_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HouseStoreSearchAdapter(this);
        adapter.setCallback(new HouseStoreSearchAdapter.Callback() {
            @Override
            public void onItemClick(int position, HouseSearchStoreVo.StoreInfo item) {
                Intent intent = new Intent();
                // The caller must read the chosen StoreInfo from the "data" extra.
                intent.putExtra("data", item);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        recyclerView.setAdapter(adapter);
        // Searches run only after edits settle for the 300 throttle window, not on every
        // keystroke. Blank or whitespace-only input hides the clear button, clears the list and
        // sends no request.
        Throttle.onAfterTextChangedAction(mEditText, 300, new ThrottleObserver<TextViewAfterTextChangeEvent>() {
            @Override
            public void onSuccess(TextViewAfterTextChangeEvent textViewAfterTextChangeEvent) {
                // Trimming means "  abc " searches for "abc", and "   " becomes empty, which takes
                // the no-request path.
                String keyword = StringUtil.trim(textViewAfterTextChangeEvent.editable().toString());
                if (TextUtils.isEmpty(keyword)) {
                    mClearView.setVisibility(View.GONE);
                } else {
                    mClearView.setVisibility(View.VISIBLE);
                }
                searchAction(keyword);
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    private void searchAction(String name) {
        // The previous call is cancelled on both branches, so a slow earlier response cannot
        // overwrite a cleared list or newer results.
        if (searchCall != null && !searchCall.isCanceled()) searchCall.cancel();
        if (TextUtils.isEmpty(name)) {
            // An explicitly typed empty list, so the adapter shows no rows.
            adapter.setItems(Collections.<HouseSearchStoreVo.StoreInfo>emptyList());
        } else {
            searchCall = houseSourceApi.searchHouseStore(name, 4);
            progressLayout.showLoading();
            searchCall.enqueue(new SimpleCallbackAdapter<Result<HouseSearchStoreVo>>(this) {
                @Override
                public void onResponse(Result<HouseSearchStoreVo> entity, Response<?> response, Throwable throwable) {
                    // The inherited dataCorrect flag is checked only after super.onResponse has
                    // run.
                    super.onResponse(entity, response, throwable);
                    if (dataCorrect) {
                        progressLayout.showContent();
                        // If the list is null or empty, the "none" state is shown, and the adapter
                        // keeps whatever items it held before.
                        if (entity.data.list == null || entity.data.list.size() <= 0) {
                            progressLayout.showNone();
                        } else {
                            adapter.setItems(entity.data.list);
                        }
                    } else {
                        // On failure, the list is left unchanged and only the layout switches to
                        // its failed state.
                        progressLayout.showFailed();
                    }
                }
            });
        }
    }


}
