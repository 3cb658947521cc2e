/*
 * Shows keyword suggestions for the delType value passed to newInstance, in a list with a loading,
 * content or empty state. onCreate reads delType and builds the API service, and onCreateView
 * wires the list to its adapter. Each doSuggestion call goes through getSearchSug, which cancels
 * any pending request and sends a new one whose result fills the adapter or shows a no-result
 * message. Tapping a row passes that row's resblockName and resblockId to the host activity when
 * it implements SearchSuggestionListener. The pending request is also cancelled when the view is
 * destroyed.
 */
package com.cydetec.home.house.view.search;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cydetec.home.R;
import com.cydetec.home.common.search.SearchSuggestionListener;
import com.cydetec.home.common.search.action.SuggestionAction;
import com.cydetec.home.house.adapter.search.HouseSearchSugAdapter;
import com.cydetec.home.house.api.HouseSourceApi;
import com.cydetec.home.house.bean.search.SugItem;
import com.cydetec.home.library.core.base.BaseFragment;
import com.cydetec.home.library.core.model.ListVo;
import com.cydetec.home.library.core.model.Result;
import com.cydetec.home.library.core.service.ServiceGenerator;
import com.cydetec.home.library.core.service.callback.SimpleCallbackAdapter;
import com.cydetec.home.library.core.view.ProgressLayout;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import retrofit2.Response;

/**
 * 房源下对应小区名称 查询联想词列表
 */
public class HouseSearchSugFragment extends BaseFragment implements SuggestionAction {
    /**
     * Bundle key written by newInstance and read back in onCreate for the delType integer.
     */
    private static final String DATA = "data";

    private HouseSourceApi houseSourceApi;
    private ListView mLvSearchResult;
    private ProgressLayout mProgressLayout;
    private HouseSearchSugAdapter mHouseSearchSugAdapter;

    private HttpCall<Result<ListVo<SugItem>>> mHouseSearchSugCall;
    /**
     * Stays 0 when the fragment has no arguments; it is sent with every suggestion request.
     */
    private int mDelType;

    /**
     * Use this factory rather than the constructor so delType lives in the arguments bundle and
     * survives fragment re-creation.
     */
    public static HouseSearchSugFragment newInstance(int delType) {
        HouseSearchSugFragment houseSearchSugFragment = new HouseSearchSugFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(DATA, delType);
        houseSearchSugFragment.setArguments(bundle);
        return houseSearchSugFragment;
    }


    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The service exists only after onCreate, so getSearchSug must not be called earlier.
        houseSourceApi = ServiceGenerator.createService(HouseSourceApi.class);

        Bundle arguments = getArguments();
        if (arguments != null) {
            mDelType = arguments.getInt(DATA);
        }
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.house_search_sug_fragment_layout, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        mProgressLayout = (ProgressLayout) view.findViewById(R.id.progress_layout);
        mLvSearchResult = (ListView) view.findViewById(R.id.lv_search_result);
        mHouseSearchSugAdapter = new HouseSearchSugAdapter(getActivity());
        mLvSearchResult.setAdapter(mHouseSearchSugAdapter);
        mLvSearchResult.setOnItemClickListener(mLvSugListener);

    }


    /**
     * Needs onCreateView to have run, because it uses mProgressLayout and the adapter. Cancelling
     * the earlier call means typing "ab" and then "abc" stops the "ab" request before the "abc"
     * one is sent.
     */
    public void getSearchSug(String keyWord) {
        if (mHouseSearchSugCall != null) {
            mHouseSearchSugCall.cancel();
        }

        mHouseSearchSugCall = houseSourceApi.getHouseSourceSearchSug(keyWord, mDelType);
        mProgressLayout.showLoading();
        mHouseSearchSugCall.enqueue(new SimpleCallbackAdapter<Result<ListVo<SugItem>>>(getActivity()) {
            @Override
            public void onResponse(Result<ListVo<SugItem>> result, Response<?> response, Throwable throwable) {
                super.onResponse(result, response, throwable);
                // dataCorrect comes from SimpleCallbackAdapter and is checked after
                // super.onResponse; when it is false this method leaves the progress layout
                // untouched.
                if (dataCorrect) {
                    if (result.data != null && result.data.voList != null
                            && result.data.voList.size() > 0) {//有数据
                        mProgressLayout.showContent();
                        mHouseSearchSugAdapter.setDatas(result.data.voList);
                        mHouseSearchSugAdapter.notifyDataSetChanged();
                    } else {//无数据
                        mProgressLayout.showNone(HouseSearchSugFragment.this.getResources().getString(R.string.house_source_suggestion_search_no_result));
                    }

                }
            }
        });
    }

    @Override
    public void doSuggestion(String keyword) {
        getSearchSug(keyword);
    }


    /**
     * A return value of 1 from the analytics bridge consumes the click. No header views are added
     * to this list, so position i is used directly as the adapter index.
     */
    private AdapterView.OnItemClickListener mLvSugListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            if (AnalyticsEventsBridge.onItemClick(adapterView, view, i, l) == 1)
                return;
            SugItem data = (SugItem) mHouseSearchSugAdapter.getItem(i);
            Activity activity = getActivity();
            if (activity instanceof SearchSuggestionListener) {
                ((SearchSuggestionListener) activity).onSearchSuggestionItemClick(data.resblockName, data.resblockId);
            }
        }
    };

    /**
     * Cancelling here stops a late response from touching mProgressLayout after its view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mHouseSearchSugCall != null) {
            mHouseSearchSugCall.cancel();
        }
    }
}
