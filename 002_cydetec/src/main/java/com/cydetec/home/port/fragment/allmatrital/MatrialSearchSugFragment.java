/*
 * Shows search suggestions for a typed keyword in a list and hands the chosen one to the host
 * activity. doSuggestion cancels any request still running, starts a new one through PortApi and
 * shows loading. On response it either fills the adapter or shows an empty-result message. The
 * list, progress layout and adapter exist only after onCreateView, so doSuggestion must not run
 * earlier. An item click is forwarded only when the activity implements SearchSuggestionListener.
 */
package com.cydetec.home.port.fragment.allmatrital;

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

import com.cydetec.home.R;
import com.cydetec.home.common.search.SearchSuggestionListener;
import com.cydetec.home.common.search.action.SuggestionAction;
import com.cydetec.home.library.core.base.BaseFragment;
import com.cydetec.home.library.core.model.ListVo;
import com.cydetec.home.library.core.model.Result;
import com.cydetec.home.library.core.service.ServiceGenerator;
import com.cydetec.home.library.core.service.callback.SimpleCallbackAdapter;
import com.cydetec.home.library.core.view.ProgressLayout;
import com.cydetec.home.port.adapter.MatrialSearchSugAdapter;
import com.cydetec.home.port.api.PortApi;
import com.cydetec.home.port.model.PortSugItem;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import retrofit2.Response;

/**
 * Port 素材模块, 联想词视图
 */
public class MatrialSearchSugFragment extends BaseFragment implements SuggestionAction {

    @BindView(R.id.lv_search_result)
    ListView mLvSearchResult;
    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;
    private MatrialSearchSugAdapter mPortSearchSugAdapter;
    /**
     * Latest suggestion request, kept so it can be cancelled when a newer keyword arrives or when
     * the view is destroyed.
     */
    private HttpCall<Result<ListVo<PortSugItem>>> mPortSearchSugCall;

    private PortApi mPortApi;
    private int portType;

    /**
     * create a new Instance
     */
    public static Fragment newInstance(int type) {
        Fragment fragment = new MatrialSearchSugFragment();
        Bundle bundle = new Bundle();
        // The "type" key must match the one read back in onCreate.
        bundle.putInt("type" , type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One service instance per fragment, reused for every keyword.
        mPortApi = ServiceGenerator.createService(PortApi.class);
        Bundle bundle = getArguments();
        // Without arguments portType stays at its default of 0.
        if (bundle != null) {
            portType = bundle.getInt("type");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_port_search_sug, container, false);
        initView(rootView);
        return rootView;
    }

    private void initView(View rootView) {
        // Binding must come before setAdapter, because mLvSearchResult is null until ButterKnife
        // fills it.
        ButterKnife.bind(this, rootView);
        mPortSearchSugAdapter = new MatrialSearchSugAdapter(getActivity());
        mLvSearchResult.setAdapter(mPortSearchSugAdapter);
    }

    @Override
    public void doSuggestion(String keyWord) {
        // Cancelling the previous call keeps only the newest keyword's response; typing "ab" then
        // quickly "abc" drops the "ab" request before it can fill the list.
        if (mPortSearchSugCall != null) {
            mPortSearchSugCall.cancel();
        }

        mPortSearchSugCall = mPortApi.getMatritalSearchSug(keyWord);
        mProgressLayout.showLoading();

        //加载sug数据
        mPortSearchSugCall.enqueue(new SimpleCallbackAdapter<Result<ListVo<PortSugItem>>>(getActivity()) {
            @Override
            public void onResponse(Result<ListVo<PortSugItem>> result, Response<?> response, Throwable throwable) {
                // super.onResponse runs first, and the branch below then relies on the callback's
                // dataCorrect flag.
                super.onResponse(result, response, throwable);
                if (dataCorrect) {
                    mProgressLayout.showContent();
                    // New data is set and then notifyDataSetChanged is called so the ListView
                    // redraws with it.
                    mPortSearchSugAdapter.setDatas(result.data.voList);
                    mPortSearchSugAdapter.notifyDataSetChanged();
                } else {
                    // Whenever dataCorrect is false, the no-result text is shown instead of the
                    // list.
                    mProgressLayout.showNone(MatrialSearchSugFragment.this.getResources().getString(R.string.house_source_suggestion_search_no_result));
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the pending request so its callback does not update views that have been torn
        // down.
        if (mPortSearchSugCall != null) {
            mPortSearchSugCall.cancel();
        }
    }

    /**
     * The clicked item's resblockName is passed as both arguments of onSearchSuggestionItemClick.
     */
    @OnItemClick(R.id.lv_search_result)
    void OnSugItemClicked(AdapterView<?> adapterView, View view, int position, long id) {
        // 点击sug
        PortSugItem item = mPortSearchSugAdapter.getItem(position);
        // A null activity also fails the instanceof test below, so a detached fragment ignores the
        // click.
        FragmentActivity activity = getActivity();
        if (activity instanceof SearchSuggestionListener) {
            ((SearchSuggestionListener) activity).onSearchSuggestionItemClick(item.resblockName, item.resblockName);
        }
    }
}
