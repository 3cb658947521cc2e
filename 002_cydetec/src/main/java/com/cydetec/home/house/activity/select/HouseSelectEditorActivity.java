/*
 * Lets the user review the houses picked so far, remove some, open a house's detail, or continue
 * to the follow-up screen with the rest. startForResult copies the selection into the intent and
 * launches from a fragment. initData reads it into selectedItems, and the adapter displays that
 * same list, so removals in the adapter callback change it directly. Leaving through the title-bar
 * back button or the hardware back key both go through backAndSetResult, which returns the
 * remaining items to the calling fragment as RESULT_OK data.
 */
package com.cydetec.home.house.activity.select;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cydetec.home.R;
import com.cydetec.home.customer.activity.CustomerDoFollowActivity;
import com.cydetec.home.house.activity.detail.HouseDetailActivity;
import com.cydetec.home.house.adapter.select.HouseEditorListAdapter;
import com.cydetec.home.library.core.base.BaseActivity;
import com.cydetec.home.library.core.model.house.HouseSelectListVo;
import com.cydetec.home.library.core.model.house.HouseSourceListVo;
import com.cydetec.home.library.core.view.titlebar.LinkTitleBar;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 选房-编辑页面
 */
public class HouseSelectEditorActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Intent key for the list of chosen houses.
     */
    private static final String KEY_SELECT_ITEMS = "selectedItems";
    /**
     * Intent key for the request code.
     */
    private static final String KEY_REQUEST_CODE = "requestCode";

    private List<HouseSelectListVo> selectedItems;
    private HouseEditorListAdapter adapter;

    public static void startForResult(Fragment fragment, List<HouseSelectListVo> selectItems, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), HouseSelectEditorActivity.class);
        // Copied into a new ArrayList so the extra is Serializable and separate from the caller's
        // list.
        intent.putExtra(KEY_SELECT_ITEMS, new ArrayList<>(selectItems));
        intent.putExtra(KEY_REQUEST_CODE, requestCode);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.house_select_editor_layout);
        // initData fills selectedItems before initView hands the list to the adapter.
        initData();
        initView();
    }

    private void initData() {
        selectedItems = (List<HouseSelectListVo>) getIntent().getSerializableExtra(KEY_SELECT_ITEMS);
    }

    private void initView() {
        LinkTitleBar titleBar = (LinkTitleBar) findViewById(R.id.house_select_editor_titlebar);
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the analytics bridge returns 1, the click is not handled any further.
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) return;
                backAndSetResult();
            }
        });
        findViewById(R.id.house_select_editor_submit_btn).setOnClickListener(this);
        ListView listView = (ListView) findViewById(R.id.house_select_editor_listview);
        listView.setOnItemClickListener(this);
        adapter = new HouseEditorListAdapter(this);
        // The adapter receives this same list, so removing entries from selectedItems below
        // changes what it shows once it is notified.
        adapter.setDatas(selectedItems);
        adapter.setCallback(new HouseEditorListAdapter.Callback() {
            @Override
            public void onItemSelected(HouseSelectListVo item) {
                // Removes the item from the shared list, then redraws the rows.
                selectedItems.remove(item);
                adapter.notifyDataSetChanged();
            }
        });
        listView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        if (1 == AnalyticsEventsBridge.onViewClick(v, this)) return;
        switch (v.getId()) {
            case R.id.house_select_editor_submit_btn: {
                // Copied into a list typed as the parent class so it can be passed to the
                // follow-up screen.
                List<HouseSourceListVo> items = new ArrayList<>(selectedItems.size());
                items.addAll(selectedItems);
                CustomerDoFollowActivity.start(this, items);
                break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event is handled here; repeats from a held key go to the default
        // handler.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            backAndSetResult();
            // finish has already been called by this point, and false is returned instead of
            // running the default back handling.
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void backAndSetResult() {
        Intent intent = new Intent();
        List<HouseSourceListVo> items = new ArrayList<>(selectedItems.size());
        items.addAll(selectedItems);
        // The ArrayList copy is Serializable, so this cast holds.
        intent.putExtra("data", (Serializable) items);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (1 == AnalyticsEventsBridge.onItemClick(parent, view, position, id)) return;
        // position indexes selectedItems directly, because the adapter rows follow the same list.
        HouseDetailActivity.starWithHouseId(this, selectedItems.get(position).houseID, 1);
    }
}
