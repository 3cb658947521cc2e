/*
 * Shows the user's contact list, using a base link activity that takes a layout id, a view setup
 * step, a network call and a fill step. The header shows the organisation name from the stored
 * user info, and tapping the search bar opens MineContactSearchActivity. mineApi is created in
 * initView, so getLinkCall depends on initView having run first.
 */
package com.cydetec.home.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cydetec.home.R;
import com.cydetec.home.library.core.base.BaseLinkActivity;
import com.cydetec.home.library.core.model.ListVo;
import com.cydetec.home.library.core.model.Result;
import com.cydetec.home.library.core.service.ServiceGenerator;
import com.cydetec.home.library.core.storage.SpInfoUtils;
import com.cydetec.home.mine.MineApi;
import com.cydetec.home.mine.adapter.MineContactAdapter;
import com.cydetec.home.mine.bean.MineContactBean;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

/**
 * 个人中心通信录列表页
 */

public class MineContactListActivity extends BaseLinkActivity<ListVo<MineContactBean>>{

    /**
     * Created in initView rather than where it is declared, so it is null until then.
     */
    private MineApi mineApi;
    //列表
    private MineContactAdapter mineContactAdapter;

    public static void start(Context context){
        Intent intent = new Intent(context, MineContactListActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_contact_list;
    }

    @Override
    protected HttpCall<Result<ListVo<MineContactBean>>> getLinkCall() {
        // Uses mineApi from initView; called before that, it would throw a NullPointerException.
        return mineApi.getContactList();
    }

    @Override
    protected void initView(View contentView) {
        mineApi = ServiceGenerator.createService(MineApi.class);
        findViewById(R.id.mine_contact_search_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the analytics bridge returns 1, the tap is dropped and the search page is
                // not opened.
                long l = AnalyticsEventsBridge.onViewClick(v, this);
                if (1 == l) {
                    return;
                }
                MineContactSearchActivity.start(MineContactListActivity.this);
            }
        });
        TextView storeTv = findViewById(R.id.mine_contact_store_tv);
        // orgName is read once from the stored user info when the view is built and is not
        // refreshed afterwards.
        storeTv.setText(SpInfoUtils.getUserInfo().orgName);

        RecyclerView recyclerView = findViewById(R.id.mine_contact_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mineContactAdapter = new MineContactAdapter(this);
        recyclerView.setAdapter(mineContactAdapter);
    }


    @Override
    protected void fillView(@NonNull ListVo<MineContactBean> data) {
        if(data!=null){
            // Replaces the adapter's items with voList, then redraws the whole list.
            mineContactAdapter.updateItems(data.voList);
            mineContactAdapter.notifyDataSetChanged();
        }
    }
}
