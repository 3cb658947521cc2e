/*
 * Shows a paged list of address applications, filtered by an ApplyState that is passed through
 * fragment arguments. newInstance stores the state in a Bundle, and onCreate reads it back and
 * registers on EventBus. The base list class then asks getLinkCall for each page, which builds the
 * query from a reused map. fillView records the customer-service phone from each response and
 * switches to the empty state when no rows came back. Posting an AddressRefreshReasonEvent reloads
 * the list through onRefresh; the fragment stays registered until onDestroy.
 */
package com.cydetec.home.mine.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.cydetec.home.R;
import com.cydetec.home.library.core.base.BaseDataAdapter;
import com.cydetec.home.library.core.base.BaseLinkListFragment;
import com.cydetec.home.library.core.model.ListVo;
import com.cydetec.home.library.core.model.Result;
import com.cydetec.home.library.core.service.ServiceGenerator;
import com.cydetec.home.library.core.util.UIUtils;
import com.cydetec.home.mine.MineApi;
import com.cydetec.home.mine.activity.MineAddressActivity;
import com.cydetec.home.mine.adapter.MineAddressAdapter;
import com.cydetec.home.mine.bean.AddressRefreshReasonEvent;
import com.cydetec.home.mine.bean.MineAddressBean;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MineAddressFragment extends BaseLinkListFragment<MineAddressBean> {

    private MineApi service;
    /**
     * Shared by every page request, so any key left over from an earlier call is still in it
     * unless it is removed.
     */
    private Map<String, String> param;
    /**
     * Null when no arguments were set; getLinkCall, initView and createAdapter all read it.
     */
    private MineAddressActivity.ApplyState state ;
    /**
     * Null until the first fillView; afterwards it holds customerServicePhone from the latest
     * response.
     */
    private String phoneNumber;

    public MineAddressFragment() {
        service = ServiceGenerator.createService(MineApi.class);
        param = new HashMap<>();
    }

    /**
     * The state travels in the arguments Bundle rather than a field, so it is restored when
     * Android recreates the fragment.
     */
    public static Fragment newInstance(MineAddressActivity.ApplyState state) {
        MineAddressFragment fragment = new MineAddressFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("applyState",state);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_mine_address;
    }

    @Override
    protected HttpCall<Result<ListVo<MineAddressBean>>> getLinkCall(int offset, int pageSize) {
        param.put("pageSize", String.valueOf(pageSize));
        param.put("pageIndex", String.valueOf(offset));
        // The key is removed each time so that only the current state decides it. With a null
        // state, or a state whose value is 0, no applyState key is sent at all.
        param.remove("applyState");
        if (state != null && state.value != 0) {
            param.put("applyState", String.valueOf(state.value));
        }
        return service.getMineAddress(param);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy; without that, the bus would keep delivering events
        // to a destroyed fragment.
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            state = (MineAddressActivity.ApplyState) bundle.getSerializable("applyState");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected BaseDataAdapter<MineAddressBean> createAdapter() {
        // The adapter receives phoneNumber as it is at this moment, which is null if no response
        // has been filled yet.
        return new MineAddressAdapter(getContext(),state,phoneNumber);
    }

    @Override
    protected void onItemClick(View view, int position, MineAddressBean data) {

    }

    @Override
    protected void fillView(ListVo<MineAddressBean> data) {
        phoneNumber = data.customerServicePhone;
        super.fillView(data);
        // Runs after the base class has handled the data. A null or empty voList, for example 0
        // rows, swaps in the no-address message.
        if (data.voList == null || data.voList.size() == 0) {
            showNone();
        }
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // 缺少证明的提示文案前置
        if (MineAddressActivity.ApplyState.LACK_PROOF == state) {
            View hintView = LayoutInflater.from(getContext()).inflate(R.layout.friendly_hints, null, false);
            mListView.addHeaderView(hintView);
        } else {
            TextView textView = new TextView(getContext());
            // A ListView header needs AbsListView.LayoutParams; the height is 10dp converted to
            // pixels for the device.
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    UIUtils.dip2px(getContext(), 10.0F));
            textView.setLayoutParams(params);
            mListView.addHeaderView(textView);
        }
    }

    @Override
    protected void showNone() {
        // Replaces the base empty view with the address-specific no-data text.
        mProgressLayout.showNone(UIUtils.getString(R.string.no_address_info));
    }

    /**
     * Runs on the posting thread, EventBus's default mode, and reloads from the first page through
     * the base class.
     */
    @Subscribe
    public void reasonH5BackRefresh(AddressRefreshReasonEvent event) {
        onRefresh();
    }

}
