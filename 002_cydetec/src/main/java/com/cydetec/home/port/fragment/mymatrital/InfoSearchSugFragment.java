/*
 * Shows search suggestions for a typed query and passes a tapped suggestion to the host activity.
 * newInstance stores the port type in the arguments, onCreate creates the PortApi service and
 * reads that type back, and onCreateView binds the list and attaches the adapter. The host calls
 * doSuggestion with each query. It keeps at most one request open, cancelling the previous one,
 * and switches the progress layout between loading, content and a no-result message. onDestroyView
 * cancels whatever request is still open.
 */
package com.cydetec.home.port.fragment.mymatrital;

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
import com.cydetec.home.port.adapter.InfoSearchSugAdapter;
import com.cydetec.home.port.api.PortApi;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import retrofit2.Response;

/**
 * Description : 房源搜索建议
 */

public class InfoSearchSugFragment extends BaseFragment implements SuggestionAction {

    /**
     * Filled by ButterKnife in initView. Its item clicks reach OnSugItemClicked through the
     * generated binding class.
     */
    @BindView(R.id.lv_search_result)
    ListView mLvSearchResult;

    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;

    private int portType;
    private PortApi mPortApi;
    /**
     * The latest suggestion request, kept so that a newer query or onDestroyView can cancel it. It
     * is null until the first doSuggestion call.
     */
    private HttpCall<Result<ListVo<String>>> mPortSearchSugCall;
    private InfoSearchSugAdapter mPortSearchSugAdapter;


    /**
     * The type is saved under the key "type" in the arguments bundle, so it survives fragment
     * recreation; onCreate reads it back from there.
     */
    public static Fragment newInstance(int portType) {
        Fragment fragment = new InfoSearchSugFragment();
        Bundle args = new Bundle();
        args.putInt("type", portType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPortApi = ServiceGenerator.createService(PortApi.class);

        // Arguments are null when the fragment was built without newInstance; portType then stays
        // 0.
        Bundle bundle = getArguments();
        if (bundle != null) {
            portType = bundle.getInt("type");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_port_search_sug, container, false);
        initView(root);
        return root;
    }

    private void initView(View root) {
        // Must run before setAdapter, because mLvSearchResult stays null until bind fills it.
        ButterKnife.bind(this, root);
        mPortSearchSugAdapter = new InfoSearchSugAdapter(getActivity());
        mLvSearchResult.setAdapter(mPortSearchSugAdapter);
    }

    @Override
    public void onDestroyView() {
        // Null when no suggestion has been requested yet.
        if (mPortSearchSugCall != null) {
            mPortSearchSugCall.cancel();
        }
        super.onDestroyView();
    }

    @Override
    public void doSuggestion(String query) {
        // Cancels the earlier query so only the latest one stays active. For example, typing "ab"
        // and then "abc" leaves only the "abc" request running.
        if (mPortSearchSugCall != null) {
            mPortSearchSugCall.cancel();
        }
        mPortSearchSugCall = mPortApi.getInfoSearchSug(query);
        // Uses bound views, so doSuggestion must only be called after onCreateView has run.
        mProgressLayout.showLoading();
        mPortSearchSugCall.enqueue(new SimpleCallbackAdapter<Result<ListVo<String>>>(getActivity()) {
            @Override
            public void onResponse(Result<ListVo<String>> entity, Response<?> response,
                                   Throwable throwable) {
                super.onResponse(entity, response, throwable);
                // dataCorrect belongs to the callback adapter and is read only after
                // super.onResponse has run. On a failed or incorrect response the adapter keeps
                // its previous rows, and only the no-result state is shown.
                if (dataCorrect) {
                    mProgressLayout.showContent();
                    mPortSearchSugAdapter.setDatas(entity.data.voList);
                    mPortSearchSugAdapter.notifyDataSetChanged();
                } else {
                    mProgressLayout.showNone(getResources().getString(R.string.house_source_suggestion_search_no_result));
                }
            }
        });

    }

    /**
     * The same item text is passed as both arguments. Activities that do not implement
     * SearchSuggestionListener get no callback.
     */
    @OnItemClick(R.id.lv_search_result)
    void OnSugItemClicked(AdapterView<?> parent, View view, int position, long id) {
        String item = mPortSearchSugAdapter.getItem(position);

        FragmentActivity activity = getActivity();
        if (activity instanceof SearchSuggestionListener) {
            ((SearchSuggestionListener) activity).onSearchSuggestionItemClick(item, item);
        }
    }
}
