/*
 * Builds the mine tab: a header showing avatar, name and position/organization from the stored
 * user info, and a fixed six-item menu whose clicks route by URL or by title. The fragment
 * registers with EventBus in onCreate and unregisters in onDestroy. In between, AvatorEvent posts
 * swap the avatar and RefreshAdressRedPointEvent posts redraw the menu. onResume and the red-point
 * event both go through refreshList, which only redraws once onCreateView has built the adapter.
 */
package com.cydetec.home.mine;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.home.R;
import com.cydetec.home.library.core.base.BaseFragment;
import com.cydetec.home.library.core.model.login.ConfigItemInfoVo;
import com.cydetec.home.library.core.model.login.UserInfo;
import com.cydetec.home.library.core.storage.SpInfoUtils;
import com.cydetec.home.library.core.util.ImageUtil;
import com.cydetec.home.library.core.view.CropCircleTransformation;
import com.cydetec.home.mine.activity.AboutActivity;
import com.cydetec.home.mine.activity.MineAddressActivity;
import com.cydetec.home.mine.activity.MineContactListActivity;
import com.cydetec.home.mine.adapter.MineMenuAdapter;
import com.cydetec.home.mine.bean.RefreshAdressRedPointEvent;
import com.cydetec.router2.Router;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MineFragment extends BaseFragment {

    @BindView(R.id.iv_avatar)
    ImageView mIvAgentImg;
    @BindView(R.id.tv_user_name)
    TextView mTvAgentName;
    @BindView(R.id.tv_sub_info)
    TextView mTvAgentArea;
    @BindView(R.id.list_menu)
    ListView mMenuList;
    private MineMenuAdapter mMineMenuAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy. Both subscriber methods below are found through
        // their @Subscribe annotation.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        // Binding must come before initView, which writes into the bound views.
        ButterKnife.bind(this,view);
        initView(view);
        return view;
    }

    /**
     * One handler serves both bound views, and the switch picks the action by view ID.
     */
    @OnClick({R.id.btn_logout,R.id.ll_user_name})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.ll_user_name:
                Router.create("lianjiahome://mine/information").navigate(this);
                break;
            case R.id.btn_logout:
                // The logout route gets a logout=true extra, and the host activity is finished
                // right after starting it, so back does not return here.
                Router.create("lianjiahome://baichuan/logout").with("logout",true).navigate(this);
                getActivity().finish();
                break;
            default:
        }
    }

    @Subscribe
    public void updateAvatara(AvatorEvent event){
        setAvatar(event.uri);
    }

    private void initView(View v) {
        // Header and menu come only from stored data; no request is made here.
        UserInfo info = SpInfoUtils.getUserInfo();
        setAvatar(info.avatar);
        mTvAgentName.setText(StringUtil.trim(info.name));
        // Position is used as stored, while orgName goes through StringUtil.trim before the two
        // are joined with a slash.
        mTvAgentArea.setText(info.position+ "/" + StringUtil.trim(info.orgName));
        mMineMenuAdapter = new MineMenuAdapter(getActivity(), getMenuData());
        mMenuList.setAdapter(mMineMenuAdapter);
        mMenuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // When the analytics bridge returns 1, the click is consumed and no routing
                // happens.
                if (1 == AnalyticsEventsBridge.onItemClick(
                        parent, view, position, id)) {
                    return;
                }
                ConfigItemInfoVo configItemInfoVo = (ConfigItemInfoVo) parent.getItemAtPosition(position);
                // Items with an actionUrl route there. The title checks below still run
                // afterwards, but none of the URL items carry those titles.
                if (!TextUtils.isEmpty(configItemInfoVo.actionUrl)) {
                    Router.create(configItemInfoVo.actionUrl).navigate(getContext());
                }
                //通讯录
                if (configItemInfoVo.title.equals(getString(R.string.mine_address_book))) {
                    MineContactListActivity.start(getActivity());
                }
                //关于我们
                else if (configItemInfoVo.title.equals(getString(R.string.mine_about_us))){
                    AboutActivity.start(getActivity());
                }
                else if (configItemInfoVo.title.equals(getString(R.string.mine_rushi))){
                    // The web page URL is the rushiOrderList field of the H5 address info stored
                    // by the splash screen.
                    Router.create("lianjiahome://web/compaign")
                            .with("url",SpInfoUtils.getAppH5AddressInfo().rushiOrderList)
                            .navigate(getContext());
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes only when MineAddressActivity reports no red point; refreshAdressRedPoint
        // covers the opposite case.
        if (!MineAddressActivity.showRedPoint()) {
            refreshList();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void refreshList() {
        // Guards against calls made before initView has created the adapter.
        if (mMineMenuAdapter != null) {
            mMineMenuAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe
    public void refreshAdressRedPoint(RefreshAdressRedPointEvent event) {
        // Posted events redraw the menu only when a red point should show.
        if (MineAddressActivity.showRedPoint()) {
            refreshList();
        }
    }

    private void setAvatar(String avatar){
        // The default icon is shown directly for a blank path, and serves as placeholder and error
        // image for a remote load.
        Drawable drawable = getResources().getDrawable(R.drawable.ic_avatar);
        if (avatar==null||avatar==null||avatar.trim().isEmpty()){
            mIvAgentImg.setImageDrawable(drawable);
            return;
        }
        // A non-blank path is loaded through the ImageUtil chain, circle-cropped by
        // CropCircleTransformation and fitted to the avatar view.
        ImageUtil.getInstance(getActivity())
                .load(avatar)
                .placeholder(drawable)
                .error(drawable)
                .transform(new CropCircleTransformation())
                .centerCrop()
                .fit()
                .into(mIvAgentImg);
    }

    /**
     * 菜单项数据
     */
    public List<ConfigItemInfoVo> getMenuData() {
        // List order is the display order. Three entries (address book, rushi, about us) have no
        // actionUrl and are handled by the title checks in initView's click listener.
        List<ConfigItemInfoVo> data = new ArrayList<>();
        data.add(new ConfigItemInfoVo(getString(R.string.mine_address_book), R.drawable.mine_list_tongxunlu));
        data.add(new ConfigItemInfoVo(getString(R.string.mine_message), R.drawable.mine_list_xiaoxi, "lianjiahome://mine/message"));
        data.add(new ConfigItemInfoVo(getString(R.string.mine_address), R.drawable.mine_list_dizhi, "lianjiahome://house/mycreate/addresslist"));
        data.add(new ConfigItemInfoVo(getString(R.string.mine_rushi), R.drawable.mine_list_rushi));
        data.add(new ConfigItemInfoVo(getString(R.string.mine_help_feedback), R.drawable.mine_list_bangzhu,"lianjiahome://mine/help"));
        data.add(new ConfigItemInfoVo(getString(R.string.mine_about_us), R.drawable.mine_list_guanyu));
        return data;
    }

}
