/*
 * Shows search suggestions in a list on the search screen and forwards the chosen item to the
 * hosting activity. The search type comes from the arguments set by newInstance. doSuggestion is
 * called with the typed text and fetches suggestions only for a manager searching brokers. While
 * it runs, the progress layout shows loading, then either the list or a no-result message. A tap
 * on a suggestion comes back through the adapter callback. It then goes to the activity's
 * onSearchSuggestionItemClick with the item's name and user ID.
 */
package com.cydetec.home.customer.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydetec.home.R;
import com.cydetec.home.common.search.SearchSuggestionListener;
import com.cydetec.home.common.search.action.SuggestionAction;
import com.cydetec.home.customer.adapter.CustomerSuggestionAdapter;
import com.cydetec.home.customer.api.CustomerNetApi;
import com.cydetec.home.customer.bean.CustomerSuggestionBean;
import com.cydetec.home.library.core.base.BaseFragment;
import com.cydetec.home.library.core.model.Result;
import com.cydetec.home.library.core.service.ServiceGenerator;
import com.cydetec.home.library.core.service.callback.SimpleCallbackAdapter;
import com.cydetec.home.library.core.storage.PersonalConfigSP;
import com.cydetec.home.library.core.view.ProgressLayout;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import retrofit2.Response;

public class CustomerSuggestionFragment extends BaseFragment implements SuggestionAction,
        CustomerSuggestionAdapter.Callback {

    private static final String SEARCH_TYPE_C = "search_type_c";

    private RecyclerView mRecyclerView;
    private CustomerSuggestionAdapter mSuggestionAdapter;
    private HttpCall<Result<CustomerSuggestionBean>> mCall;
    private ProgressLayout mProgressLayout;
    /**
     * Created once in the constructor and reused for every suggestion request.
     */
    private CustomerNetApi mService;

    /**
     * Search type code from the arguments. It is 0 when none were given, and then doSuggestion
     * never sends a request.
     */
    private int mSearchType;

    public CustomerSuggestionFragment() {
        mService = ServiceGenerator.createService(CustomerNetApi.class);
    }

    public static Fragment newInstance(int searchType) {
        Fragment fragment = new CustomerSuggestionFragment();
        Bundle data = new Bundle();
        data.putInt(SEARCH_TYPE_C, searchType);
        fragment.setArguments(data);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle argument = getArguments();
        if (argument != null) {
            mSearchType = argument.getInt(SEARCH_TYPE_C);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.customer_suggestion_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        mProgressLayout = (ProgressLayout) view.findViewById(R.id.progress_layout);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.customer_suggestion_layout_list);
        // The adapter reports item taps back to onItemClick through setCallback.
        mSuggestionAdapter = new CustomerSuggestionAdapter(getActivity());
        mSuggestionAdapter.setCallback(this);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(llm);
        mRecyclerView.setAdapter(mSuggestionAdapter);
    }

    @Override
    public void doSuggestion(String text) {
        // Any other combination of identity and search type leaves the list and the progress state
        // unchanged.
        if (PersonalConfigSP.getInstance().isManagerIdentity()
                && mSearchType == CustomerMainFragment.CustomerManagerSearchType.BROKER) {
            // Cancelling the previous request keeps an older, slower response from overwriting the
            // results for newer text.
            if (mCall != null) {
                mCall.cancel();
            }
            mProgressLayout.showLoading();
            mCall = mService.getSuggestionData(text);
            mCall.enqueue(new SimpleCallbackAdapter<Result<CustomerSuggestionBean>>(getActivity()) {
                @Override
                public void onResponse(Result<CustomerSuggestionBean> entity, Response<?> response, Throwable throwable) {
                    super.onResponse(entity, response, throwable);
                    // On success the adapter is filled with entity.data.list. Otherwise, including
                    // when the data payload is null, the no-result message replaces the list.
                    if (dataCorrect && entity.data != null) {
                        mProgressLayout.showContent();
                        mSuggestionAdapter.updateItems(entity.data.list);
                        mSuggestionAdapter.notifyDataSetChanged();
                    } else {
                        mProgressLayout.showNone(getResources()
                                .getString(R.string.house_source_suggestion_search_no_result));
                    }
                }
            });
        }
    }

    @Override
    public void onItemClick(CustomerSuggestionBean.ListBean item) {
        // The click is dropped if the host activity does not implement SearchSuggestionListener.
        FragmentActivity activity = getActivity();
        if (activity instanceof SearchSuggestionListener) {
            ((SearchSuggestionListener) activity).onSearchSuggestionItemClick(item.name, item.userId);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels any in-flight suggestion request, since its handler touches the progress layout
        // and the adapter of the destroyed view.
        if (mCall != null) {
            mCall.cancel();
        }
    }
}
