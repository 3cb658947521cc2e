/*
 * Shows search suggestions for a keyword in a vertical list, with a layout that switches between
 * loading, content and no-result states. A host creates it through newInstance, and that int
 * becomes the type sent with each request. onViewCreated wires the list and adapter, and after
 * that the host drives the fragment through doSuggestion. Each new request cancels and replaces
 * the previous one, and its response either fills the adapter or shows a no-result message.
 * Tapping a row forwards the row's text to the activity when the activity implements
 * SearchSuggestionListener.
 */
package com.cydetec.home.business.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydetec.home.R;
import com.cydetec.home.business.BusinessApi;
import com.cydetec.home.business.adapter.BusinessSuggestionAdapter;
import com.cydetec.home.business.bean.BusinessSuggestionBean;
import com.cydetec.home.common.search.SearchSuggestionListener;
import com.cydetec.home.common.search.action.SuggestionAction;
import com.cydetec.home.library.core.base.BaseFragment;
import com.cydetec.home.library.core.model.ListVo;
import com.cydetec.home.library.core.model.Result;
import com.cydetec.home.library.core.service.ServiceGenerator;
import com.cydetec.home.library.core.service.callback.SimpleCallbackAdapter;
import com.cydetec.home.library.core.view.ProgressLayout;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import retrofit2.Response;

public class BusinessSuggestionFragment extends BaseFragment implements SuggestionAction, BusinessSuggestionAdapter.Callback {

    /**
     * Stores the int under "data", the key onCreate reads back into type.
     */
    public static Fragment newInstance(int data) {
        Fragment fragment = new BusinessSuggestionFragment();
        Bundle args = new Bundle();
        args.putInt("data", data);
        fragment.setArguments(args);
        return fragment;
    }

    private ProgressLayout progressLayout;
    private BusinessSuggestionAdapter suggestionAdapter;
    private BusinessApi businessApi = ServiceGenerator.createService(BusinessApi.class);
    /**
     * Holds only the most recent request, so both doSuggestion and onDestroyView can cancel it.
     */
    private HttpCall<Result<ListVo<BusinessSuggestionBean>>> suggestionCall;
    /**
     * Stays 0 when the fragment was created without arguments.
     */
    private int type;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            type = args.getInt("data");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.business_suggestion_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        progressLayout = (ProgressLayout) view.findViewById(R.id.progress_layout);
        RecyclerView suggestionList = (RecyclerView) view.findViewById(R.id.business_suggestion_layout_list);
        suggestionAdapter = new BusinessSuggestionAdapter(getActivity());
        // The fragment is its own row-click callback, so taps arrive in onItemClick below.
        suggestionAdapter.setCallback(this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        ((LinearLayoutManager)layoutManager).setOrientation(OrientationHelper.VERTICAL);
        suggestionList.setLayoutManager(layoutManager);
        suggestionList.setAdapter(suggestionAdapter);
    }

    @Override
    public void doSuggestion(String keyword) {
        // Cancels the earlier request before starting a new one, so suggestionCall always refers
        // to the latest keyword's call.
        if (suggestionCall != null) {
            suggestionCall.cancel();
        }
        // progressLayout and suggestionAdapter are assigned in onViewCreated, so doSuggestion must
        // not run before the view exists.
        progressLayout.showLoading();
        suggestionCall = businessApi.getBusinessSearchSuggestion(type, keyword);
        suggestionCall.enqueue(new SimpleCallbackAdapter<Result<ListVo<BusinessSuggestionBean>>>(getActivity()) {
            @Override
            public void onResponse(Result<ListVo<BusinessSuggestionBean>> entity, Response<?> response, Throwable t) {
                // super.onResponse runs first; the branch below then reads the inherited
                // dataCorrect flag.
                super.onResponse(entity, response, t);
                // A response that passes the check but carries null data falls to the no-result
                // message, just like a failed one.
                if (dataCorrect && entity.data != null) {
                    progressLayout.showContent();
                    suggestionAdapter.updateItems(entity.data.voList);
                    // The adapter is updated first and then notified, so the RecyclerView redraws
                    // with the new voList.
                    suggestionAdapter.notifyDataSetChanged();
                } else {
                    progressLayout.showNone(getResources().getString(R.string.house_source_suggestion_search_no_result));
                }
            }
        });
    }

    @Override
    public void onItemClick(BusinessSuggestionBean item) {
        FragmentActivity activity = getActivity();
        // Hosts that do not implement SearchSuggestionListener silently ignore the tap; the item's
        // toString is passed as both arguments.
        if (activity instanceof SearchSuggestionListener) {

                ((SearchSuggestionListener) activity)
                        .onSearchSuggestionItemClick(item.toString(), item.toString());

        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The response callback touches progressLayout and the adapter, so a pending call is
        // cancelled once those views are torn down.
        if (suggestionCall != null) {
            suggestionCall.cancel();
        }
    }
}
