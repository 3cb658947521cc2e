/*
 * Loads and lists the users of one organization. newInstance stores the code in the fragment
 * arguments. onViewCreated sets up the RecyclerView, shows a loading state and calls
 * IM.queryUserOrg. A successful reply becomes list items through OrgListHelper, and an error shows
 * the empty view. The request's subscription is kept in mCompositeSubscription and cancelled in
 * onDestroyView.
 */
package com.cydetec.sdk.chatui.contacts.org;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydetec.common.log.Logg;
import com.cydetec.common.ui.utils.ViewHelper;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.sdk.IM;
import com.cydetec.sdk.chatui.R;
import com.cydetec.sdk.chatui.base.ChatUiBaseFragment;
import com.cydetec.sdk.chatui.contacts.org.listitem.IOrgListItem;
import com.cydetec.sdk.chatui.contacts.ui.ContactsOperationCallbackImpl;
import com.cydetec.sdk.chatui.util.TrimOnAddCompositeSubscription;
import com.cydetec.sdk.im.callback.CallBackListener;
import com.cydetec.sdk.im.exception.IMException;
import com.cydetec.sdk.im.net.response.BaseResponse;
import com.cydetec.sdk.im.net.response.OrgResult;

import java.util.List;

public class OrgListFragment extends ChatUiBaseFragment {

    /**
     * Static TAG that hides the inherited instance TAG, so static fields and the callback can use
     * it.
     */
    private static final String TAG = OrgListFragment.class.getSimpleName();
    /**
     * Passed to the adapter as the tag for avatar image loads; items receive it in
     * onBindViewHolder.
     */
    private static final Object IMAGE_LOAD_TAG = TAG;
    private static final String EXTRA_ORG_CODE = "com.cydetec.sdk.chatui.contacts.org.orgcode";
    /**
     * Collects the subscriptions of requests in flight so they can be cancelled together.
     */
    private final TrimOnAddCompositeSubscription mCompositeSubscription = new TrimOnAddCompositeSubscription();
    private OrgListAdapter mAdapter;

    /**
     * The code is kept in the arguments so it survives recreation of the fragment.
     */
    public static OrgListFragment newInstance(@NonNull String orgCode) {
        Bundle args = new Bundle();
        args.putString(EXTRA_ORG_CODE, orgCode);
        OrgListFragment fragment = new OrgListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,  @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.chatui_fragment_org_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = ViewHelper.findView(view, R.id.chatui_org_list_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new OrgListAdapter(IMAGE_LOAD_TAG);
        recyclerView.setAdapter(mAdapter);

        Bundle args = getArguments();
        // Missing arguments or a blank code close the host activity instead of querying.
        if (args == null) {
            getActivity().finish();
        } else {
            String orgCode = args.getString(EXTRA_ORG_CODE);
            if (StringUtil.isBlanks(orgCode)) {
                getActivity().finish();
            } else {
                // The loading view stays until the callback sets items or shows the empty view.
                mAdapter.showLoadingView();
                mCompositeSubscription.add(IM.getInstance().queryUserOrg(orgCode, 0, null, new CallBackListener<BaseResponse<OrgResult>>() {
                    @Override
                    public void onResponse(BaseResponse<OrgResult> response) {
                        List<IOrgListItem> items = null;
                        // items stays null unless errno is 0 and data and data.user are both
                        // non-null, and in that case setItems receives null.
                        if (response != null && response.errno == 0 && response.data != null && response.data.user != null) {
                            // Each converted item gets a callback built from the current activity
                            // for its call, chat and detail actions.
                            items = OrgListHelper.convertOrgList(response.data.user.list, new ContactsOperationCallbackImpl(getActivity()));
                        }
                        mAdapter.setItems(items);
                    }

                    public void onError(IMException e) {
                        Logg.e(TAG, "queryUserOrg error", e);
                        mAdapter.showEmptyView();
                    }
                }));
            }
        }
    }


    @Override
    public void onDestroyView() {
        // Cancels any request still pending when the view is destroyed.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
        super.onDestroyView();
    }

    @Override
    public Context getPluginContext() {
        return null;
    }
}
