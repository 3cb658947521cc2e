/*
 * Shows search suggestions for a keyword and hands a picked suggestion to the host activity.
 * doSuggestion cancels any earlier call and shows loading. It then fills the list adapter with the
 * returned strings or shows a no-result message. Tapping a row trims the text and passes it to the
 * activity when the activity implements SearchSuggestionListener. The view must exist before
 * doSuggestion is called, since it uses the bound views and the adapter.
 */
package com.cydetec.home.port.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.home.R;
import com.cydetec.home.common.search.SearchSuggestionListener;
import com.cydetec.home.common.search.action.SuggestionAction;
import com.cydetec.home.library.core.base.BaseFragment;
import com.cydetec.home.library.core.model.ListVo;
import com.cydetec.home.library.core.model.Result;
import com.cydetec.home.library.core.service.ServiceGenerator;
import com.cydetec.home.library.core.service.callback.SimpleCallbackAdapter;
import com.cydetec.home.library.core.view.ProgressLayout;
import com.cydetec.home.port.adapter.PortSearchSugAdapter;
import com.cydetec.home.port.api.PortApi;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import retrofit2.Response;

public class PortSearchSugFragment extends BaseFragment implements SuggestionAction {
    private static final String PARAM = "data";

    @BindView(R.id.lv_search_result)
    ListView mLvSearchResult;
    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;

    private PortSearchSugAdapter mPortSearchSugAdapter;
    /**
     * The latest suggestion call, kept so a newer keyword or onDestroyView can cancel it.
     */
    private HttpCall<Result<ListVo<String>>> mPortSearchSugCall;


    public static Fragment newInstance(int pageType) {
        Fragment fragment = new PortSearchSugFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(PARAM, pageType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_port_search_sug, container, false);
        initView(rootView);
        return rootView;
    }

    private void initView(View rootView) {
        // The Unbinder from ButterKnife.bind is not kept here.
        ButterKnife.bind(this, rootView);
        mPortSearchSugAdapter = new PortSearchSugAdapter(getActivity());
        mLvSearchResult.setAdapter(mPortSearchSugAdapter);
    }

    @Override
    public void doSuggestion(String keyWord) {
        // Only one suggestion call is active at a time: the previous one is cancelled before the
        // new one starts.
        if (mPortSearchSugCall != null) {
            mPortSearchSugCall.cancel();
        }
        mPortSearchSugCall = ServiceGenerator.createService(PortApi.class).getPortSearchSug(keyWord);
        mProgressLayout.showLoading();
        mPortSearchSugCall.enqueue(new SimpleCallbackAdapter<Result<ListVo<String>>>(getActivity()) {
            @Override
            public void onResponse(Result<ListVo<String>> result, Response<?> response, Throwable throwable) {
                super.onResponse(result, response, throwable);
                // A list is shown only for a correct response with at least one entry; a failure,
                // null data or an empty list all end in the no-result state.
                if (dataCorrect && result.data != null && result.data.voList != null
                        && result.data.voList.size() > 0) {
                    PortSearchSugFragment.this.mProgressLayout.showContent();
                    PortSearchSugFragment.this.mPortSearchSugAdapter.setDatas(result.data.voList);
                    PortSearchSugFragment.this.mPortSearchSugAdapter.notifyDataSetChanged();
                } else {
                    PortSearchSugFragment.this.mProgressLayout.showNone(PortSearchSugFragment.this.getResources().getString(R.string.house_source_suggestion_search_no_result));
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the pending call once the view is destroyed, since its callback updates the
        // progress layout and adapter.
        if (mPortSearchSugCall != null) {
            mPortSearchSugCall.cancel();
        }
    }

    @OnItemClick(R.id.lv_search_result)
    void OnSugItemClicked(AdapterView<?> parent, View view, int position, long id) {

        String sugItem = mPortSearchSugAdapter.getItem(position);

        // The trimmed text serves as both arguments of onSearchSuggestionItemClick; if the
        // activity does not implement SearchSuggestionListener, the click does nothing.
        String searchKey = StringUtil.trim(sugItem);

        SearchSuggestionListener listener = null;

        FragmentActivity activity = getActivity();

        if (activity instanceof SearchSuggestionListener) {
            listener = (SearchSuggestionListener) activity;
            listener.onSearchSuggestionItemClick(searchKey, searchKey);
        }
    }
}
