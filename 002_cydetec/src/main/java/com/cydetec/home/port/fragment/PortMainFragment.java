/*
 * Shows the port home screen: a banner, a horizontal strip of the newest materials and a list of
 * recent publications, all filled from one index request. The request is sent whenever the
 * fragment resumes while visible or is shown again. mCall doubles as an in-flight guard, so only
 * one request runs at a time. A progress dialog covers the load, and ProgressLayout switches to
 * content or to a failure view with retry.
 */
package com.cydetec.home.port.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.home.R;
import com.cydetec.home.house.activity.add.AddHouseSourceActivity;
import com.cydetec.home.library.core.analytics.dig.DigDataReporter;
import com.cydetec.home.library.core.base.BaseFragment;
import com.cydetec.home.library.core.model.Result;
import com.cydetec.home.library.core.model.house.HouseDelAddForm;
import com.cydetec.home.library.core.service.ServiceGenerator;
import com.cydetec.home.library.core.service.callback.SimpleCallbackAdapter;
import com.cydetec.home.library.core.storage.PersonalConfigSP;
import com.cydetec.home.library.core.util.UIUtils;
import com.cydetec.home.library.core.view.BannerView;
import com.cydetec.home.library.core.view.MyProgressBar;
import com.cydetec.home.library.core.view.ProgressLayout;
import com.cydetec.home.library.core.view.dialog.MyAlertDialog;
import com.cydetec.home.main.MainActivity;
import com.cydetec.home.port.activity.PortMaterialActivity;
import com.cydetec.home.port.activity.PortMaterialMineActivity;
import com.cydetec.home.port.adapter.PortMaterialAdapter;
import com.cydetec.home.port.adapter.PortMyListAdapter;
import com.cydetec.home.port.api.PortApi;
import com.cydetec.home.port.model.PortMainBean;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.router2.Router;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Response;

/**
 * Expects to be attached to MainActivity, since onCreate casts getActivity() to it.
 */
public class PortMainFragment extends BaseFragment {
    @BindView(R.id.tv_see_all)
    TextView mTvSeeAll;
    @BindView(R.id.recyclerview_material)
    RecyclerView mRecyclerviewMaterial;
    @BindView(R.id.ll_publish)
    LinearLayout mLlPublish;
    @BindView(R.id.banner_view)
    BannerView mBannerView;
    @BindView(R.id.no_material_input)
    TextView mNoMaterial;
    @BindView(R.id.no_publish)
    TextView mNoPublish;
    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;
    @BindView(R.id.tv_publish)
    TextView mTvPublish;

    @BindView(R.id.tv_material)
    TextView mTvMaterial;

    @BindView(R.id.tv_hint)
    TextView mTvHint;

    /**
     * Non-null only while a request is outstanding; fetchData checks it and cancelCall clears it.
     */
    private HttpCall<Result<PortMainBean>> mCall;
    private PortApi mService = ServiceGenerator.createService(PortApi.class);
    private MyProgressBar mMyProgressBar;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((MainActivity) getActivity()).updateUicode("home/duankou/index");
        // Created in onCreate, before any fetch, because fetchData shows it without a null check.
        mMyProgressBar=new MyProgressBar(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_port_main, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        mProgressLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry click goes through the analytics bridge first, and a return of 1
                // suppresses the reload.
                if (1 != AnalyticsEventsBridge.onViewClick(v, this)) {
                    fetchData();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both the dialog and any pending request are released when the fragment itself is
        // destroyed, not just its view.
        dismissProgressBar();
        cancelCall();
    }

    private void cancelCall() {
        if (mCall != null && !mCall.isCanceled()) {
            mCall.cancel();
            // Setting the field to null is what lets the next fetchData start a new request.
            mCall = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // isVisible keeps a hidden fragment from loading on resume; onHiddenChanged covers the
        // moment it is shown.
        if(isVisible()){
            fetchData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            fetchData();
        }
    }

    private void dismissProgressBar() {
        if (mMyProgressBar!=null&&mMyProgressBar.isShowing()){
            mMyProgressBar.dismiss();
        }
    }

    private void fetchData() {
        // Skips the fetch while a request is outstanding, so repeated resume and show events do
        // not stack requests.
        if (mCall == null) {
            mMyProgressBar.show();
            mCall = mService.getPortMianData();
            mCall.enqueue(new SimpleCallbackAdapter<Result<PortMainBean>>(getContext()) {
                @Override
                public void onResponse(Result<PortMainBean> entity, Response<?> response, Throwable throwable) {
                    // The dialog is closed and mCall cleared before anything else, so a later
                    // resume can fetch again even after an error.
                    dismissProgressBar();
                    cancelCall();
                    super.onResponse(entity, response, throwable);
                    // Any failure shows the retry view; success refills all three sections.
                    if (dataCorrect&&entity!=null&&entity.data!=null) {
                        mProgressLayout.showContent();
                        initView(entity.data);
                    } else {
                        mProgressLayout.showFailed();
                    }
                }
            });
        }
    }



    private void initView(PortMainBean bean) {
        initBanner(bean.banners);
        initMaterial(bean.newDelegationMaterialList);
        initPublish(bean.newPublish);
    }

    /**
     * A null section leaves the publish views as they were.
     */
    private void initPublish(PortMainBean.NewPublishBean publishBean) {
        if (publishBean != null) {
            if (CollectionUtil.isNotEmpty(publishBean.data)) {
                setPublishCount(publishBean.count);
                mTvPublish.setVisibility(View.VISIBLE);
                mLlPublish.setVisibility(View.VISIBLE);
                mNoPublish.setVisibility(View.GONE);
                    PortMyListAdapter adapter = new PortMyListAdapter(getContext(), true);
                    adapter.setDatas(publishBean.data);
                    // Old rows are removed first because this runs on every successful fetch and
                    // would otherwise append duplicates.
                    mLlPublish.removeAllViews();
                    for (int i = 0; i < publishBean.data.size(); i++) {
                        // The adapter serves only as a row factory: each row is built without a
                        // recycled view and added to a plain LinearLayout.
                        View itemView = adapter.getView(i, null, mLlPublish);
                        // Captured per row, so each click opens that row's own detail URL through
                        // the web route.
                        final String url = publishBean.data.get(i).detailUrl;
                        mLlPublish.addView(itemView);
                        itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (1 != AnalyticsEventsBridge.onViewClick(v, this)) {
                                    Router.create("lianjiahome://web/compaign").with("url", url).navigate(getContext());
                                }
                            }
                        });
                    }
            }else {
                mTvPublish.setVisibility(View.GONE);
                mLlPublish.setVisibility(View.GONE);
                mNoPublish.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setPublishCount(int count) {
        // Locale.US makes the count format with ASCII digits whatever the device locale.
        String publishCountText = String.format(Locale.US, UIUtils.getString(R.string.current_publish_count), count);
        SpannableString mStyledText = new SpannableString(publishCountText);
        // Colours from index 4 up to, but not including, the last character. For a 10-character
        // text, indices 4 to 8 are coloured and the first four and the last stay default.
        mStyledText.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.color_FFFF5722)), 4, mStyledText.length() - 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        mTvPublish.setText(mStyledText);
    }

    private void initMaterial(List<PortMainBean.MaterialBean> material) {
        // A null or empty list hides the strip and its see-all link and shows the add-house entry
        // instead.
        if (CollectionUtil.isNotEmpty(material)) {
            PortMaterialAdapter portMaterialAdapter = new PortMaterialAdapter(getContext(), material);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRecyclerviewMaterial.setLayoutManager(layoutManager);
            mRecyclerviewMaterial.setAdapter(portMaterialAdapter);
            mTvSeeAll.setVisibility(View.VISIBLE);
            mRecyclerviewMaterial.setVisibility(View.VISIBLE);
            mNoMaterial.setVisibility(View.GONE);
        }else {
            //没有房源信息需要将“查看全部”和"最新房源信息"隐藏掉
            mTvSeeAll.setVisibility(View.GONE);
            mRecyclerviewMaterial.setVisibility(View.GONE);
            mNoMaterial.setVisibility(View.VISIBLE);
        }

    }


    private void initBanner(final List<PortMainBean.BannerBean> banners) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mBannerView.getLayoutParams();
        // The 16:9 height is set even when the banner ends up hidden. For example, a width of 1080
        // gives 1080*9/16 = 607 with integer division.
        params.height = UIUtils.getScreenWidth() * 9 / 16;
        mBannerView.setLayoutParams(params);
        if (banners != null && banners.size() > 0) {
            List<String> urlList = new ArrayList<>();
            for (PortMainBean.BannerBean info : banners) {
                urlList.add(info.imgUrl);
            }
            if (urlList.size() == 0) {
                urlList.add(null);
            }
            mBannerView.setVisibility(View.VISIBLE);
            mBannerView.setBannerUrl(urlList);
            mBannerView.setOnItemClickListener(new BannerView.OnBannerClickListener() {
                @Override
                public void onBannerItemClick(int position) {
                    // position indexes banners directly, which holds because urlList was built in
                    // the same order with one entry per banner.
                    String url = banners.get(position).actionUrl;
                    // A click on a banner without an action URL does nothing.
                    if (!TextUtils.isEmpty(url)) {
                        Router.create("lianjiahome://web/compaign").with("url", url).navigate(getContext());
                    }
                }
            });
        } else {
            mBannerView.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.tv_see_all)
    void onSeeAllClicked() {
        PortMaterialActivity.start(getContext());

    }

    @OnClick(R.id.tv_publish)
    void onPublishClicked() {
        PortMaterialMineActivity.start(getContext());
    }

    @OnClick(R.id.no_material_input)
    void onInputHouseClicked() {
        DigDataReporter.postMatrialInput();
        // Loads the saved add-house form for the FROM_HOUSE source and passes it to the add
        // screen.
        HouseDelAddForm data = PersonalConfigSP.getInstance().getHouseAddModel(AddHouseSourceActivity.FROM_HOUSE);
        AddHouseSourceActivity.startActivity(getActivity(), data, AddHouseSourceActivity.FROM_HOUSE, 0);
    }


    @OnClick(R.id.tv_hint)
    void onHintClicked() {
        DigDataReporter.postMatrialHint();
        new MyAlertDialog(getContext()).setTitleChain(UIUtils.getString(R.string.port_hint_title)).setMessage(UIUtils.getString(R.string.port_hint_detail))
                .setMessageRowHigh(1.5f).setPositiveButton(UIUtils.getString(R.string.i_know), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // As with the other click handlers, the dialog stays open when the analytics
                // bridge returns 1.
                if (1 != AnalyticsEventsBridge.onDialogButtonClick(dialog, which)) {
                    dialog.dismiss();
                }
            }
        }).show();

    }
}
