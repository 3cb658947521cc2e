/*
 * Paged list fragment, built on the shared link-list base, that shows extra detail rows for one
 * house id. newInstanceWithId stores the id and a type code in the arguments, and onCreate reads
 * them back and creates the API service. The base class then asks getLinkCall for the request and
 * createAdapter for the adapter. The type code chooses between the maintain and base detail
 * endpoints, and item clicks do nothing.
 */
package com.cydetec.home.house.view.detail;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.cydetec.home.R;
import com.cydetec.home.house.activity.detail.show.HouseDetailMoreActivity;
import com.cydetec.home.house.adapter.detail.HouseDetailMoreAdapter;
import com.cydetec.home.house.api.HouseSourceApi;
import com.cydetec.home.house.bean.detail.HouseDetailMoreVo;
import com.cydetec.home.library.core.base.BaseDataAdapter;
import com.cydetec.home.library.core.base.BaseLinkListFragment;
import com.cydetec.home.library.core.model.ListVo;
import com.cydetec.home.library.core.model.Result;
import com.cydetec.home.library.core.service.ServiceGenerator;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

public class HouseDetailMoreFragment extends BaseLinkListFragment<HouseDetailMoreVo> {
    private HouseSourceApi sourceApi;
    /**
     * Stays null when the fragment has no arguments.
     */
    private String requestId;
    private static final String TYPE = "type";
    private int type;

    public static Fragment newInstanceWithId(String id, int type) {
        // Both a null and an empty id are rejected here.
        if (TextUtils.isEmpty(id)) {
            throw new IllegalArgumentException("houseId == null");
        }
        HouseDetailMoreFragment fragment = new HouseDetailMoreFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putInt(TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sourceApi = ServiceGenerator.createService(HouseSourceApi.class);
        Bundle bundle = getArguments();
        if (bundle != null) {
            requestId = bundle.getString("id");
            // getInt gives 0 when the key is absent.
            type = bundle.getInt(TYPE);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.house_source_detail_more_detail_layout;
    }

    @Override
    protected HttpCall<Result<ListVo<HouseDetailMoreVo>>> getLinkCall(int currentNum, int pageSize) {
        // currentNum and pageSize are not passed on, so every call requests the same endpoint for
        // the id. Any code other than MAINTAIN or BASE returns null.
        if (type == HouseDetailMoreActivity.Type.MAINTAIN.getCode()) {
            return sourceApi.getHouseDetailMaintain(requestId);
        } else if (type == HouseDetailMoreActivity.Type.BASE.getCode()) {
            return sourceApi.getHouseDetailBase(requestId);
        } else {
            return null;
        }
    }

    @Override
    protected BaseDataAdapter<HouseDetailMoreVo> createAdapter() {
        // getContext can be null while the fragment is detached; the activity is the fallback.
        Context context = getContext();
        if (context == null) {
            context = getActivity();
        }
        return new HouseDetailMoreAdapter(context);
    }

    @Override
    protected void onItemClick(View view, int position, HouseDetailMoreVo data) {

    }
}
