/*
 * Shows the detail screen for one house listing and the actions that can be run on it. The house
 * id comes from a deep-link query parameter or an intent extra. The base class fetches the detail
 * through getLinkCall and hands it to fillView, which fills every section and rebuilds the bottom
 * buttons. Clicks, dialogs and returning sub-screens send follow, grade, price or status requests
 * and then call refresh. refresh fetches the detail again and runs fillView, so fillView must
 * tolerate being run many times on the same views. The "from" extra picks between the full layout
 * and the reduced layout used right after creation, and also picks the analytics page id.
 */
package com.cydetec.home.house.activity.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydetec.common.common_lib.webview.VrWebviewPluginActivity;
import com.cydetec.home.R;
import com.cydetec.home.common.puzzle.PuzzleGalleryActivity;
import com.cydetec.home.house.activity.add.HousePhotoActivity;
import com.cydetec.home.house.activity.detail.modify.HouseMaintainInfoActivity;
import com.cydetec.home.house.activity.detail.modify.HouseModifyInfoActivity;
import com.cydetec.home.house.activity.detail.modify.HouseModifyStatusActivity;
import com.cydetec.home.house.activity.detail.modify.HouseRegisterAndModifyKeyActivity;
import com.cydetec.home.house.activity.detail.show.AddHouseFollowActivity;
import com.cydetec.home.house.activity.detail.show.HouseDetailMoreActivity;
import com.cydetec.home.house.activity.detail.show.HouseFollowInformationActivity;
import com.cydetec.home.house.activity.detail.show.HouseFramesActivity;
import com.cydetec.home.house.activity.detail.show.HousePriceChangeListActivity;
import com.cydetec.home.house.activity.detail.show.HouseShowActivity;
import com.cydetec.home.house.adapter.detail.HouseDetailRoleAdapter;
import com.cydetec.home.house.adapter.detail.follow.HouseFollowRecyclerAdapter;
import com.cydetec.home.house.api.HouseSourceApi;
import com.cydetec.home.house.bean.add.Survey;
import com.cydetec.home.house.bean.detail.HouseDetailVo;
import com.cydetec.home.house.bean.detail.HouseFollowInfoVo;
import com.cydetec.home.house.utils.HouseAddressHelper;
import com.cydetec.home.house.utils.HouseContactHelper;
import com.cydetec.home.house.utils.HouseFocusHelper;
import com.cydetec.home.house.view.detail.HouseDetailViewPager;
import com.cydetec.home.house.view.detail.dialog.HouseSourceAdjustPriceDialog;
import com.cydetec.home.library.core.analytics.dig.DigDataReporter;
import com.cydetec.home.library.core.base.BaseLinkActivity;
import com.cydetec.home.library.core.dialog.EnterTextDialogBuilder;
import com.cydetec.home.library.core.dialog.ImgListDialogBuilder;
import com.cydetec.home.library.core.dialog.ImgListDialogVo;
import com.cydetec.home.library.core.itf.OnItemClickListener;
import com.cydetec.home.library.core.model.KeyVal;
import com.cydetec.home.library.core.model.Result;
import com.cydetec.home.library.core.service.ServiceGenerator;
import com.cydetec.home.library.core.service.callback.SimpleCallbackAdapter;
import com.cydetec.home.library.core.storage.SpInfoUtils;
import com.cydetec.home.library.core.util.MathUtils;
import com.cydetec.home.library.core.util.ToastUtil;
import com.cydetec.home.library.core.util.UIUtils;
import com.cydetec.home.library.core.view.BottomBtnsLayout;
import com.cydetec.home.library.core.view.MyProgressBar;
import com.cydetec.home.library.core.view.dialog.BaseDialog;
import com.cydetec.home.library.core.view.dialog.BaseDialogListAdapter;
import com.cydetec.home.library.core.view.titlebar.LinkTitleBar;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.photocollection.PageName;
import com.cydetec.router2.Router;
import com.cydetec.sdk.analytics.AnalyticsSdk;
import com.cydetec.sdk.analytics.dependency.AnalyticsPageInfo;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * 房源详情
 */
public class HouseDetailActivity extends BaseLinkActivity<HouseDetailVo> implements View.OnClickListener,
    AnalyticsPageInfo {

    /**
     * Entry-mode values passed in the "from" extra; initView falls back to FROM_LIST when the
     * extra is absent. FROM_LIST and FROM_CUSTOMER give the same layout in fillView, while
     * FROM_CREATE hides most sections.
     */
    public static final int FROM_LIST = 1;
    public static final int FROM_CREATE = 2;
    public static final int FROM_CUSTOMER = 3;

    /**
     * Request codes for child screens. onActivityResult routes on these values, so each one has to
     * stay distinct from the others.
     */
    private static final int REQUEST_CODE_MODIFY_BASEINFO = 2; // 修改房源

    /**
     * 增加跟进
     */
    private static final int REQUEST_CODE_WRITE_FOLLOW = 3; // 跟进

    private static final int REQUEST_CODE_CHANE_KEY = 5; // 管理钥匙页调起

    private static final int REQUEST_CODE_MAINTAIN = 6; // 完善维护页调起

    /**
     * Passed to HousePhotoActivity, so a successful photo upload comes back through
     * onActivityResult and triggers a refresh.
     */
    private static final int REQUEST_CODE_UPLOAD_PHOTO = 7; // 实勘中调起
    /**
     * Its result can close this screen instead of refreshing it, depending on the status the child
     * returns.
     */
    private static final int REQUEST_CODE_CHNAGE_STATUS = 4;

    private LinkTitleBar titleBar;

    private HouseDetailViewPager imageViewpager;

    /**
     * Read once in initView and used by every request and navigation that targets this house.
     */
    private String houseId; // 房源 Id

    /**
     * Null until the first fillView; click handlers and dialogs read it, so they only work once
     * data has been filled in.
     */
    private HouseDetailVo houseDetailVo; // 房源详情的体

    private HouseSourceApi houseSourceApi;

    private RelativeLayout mSurveyLayout, mFailedSurveyLayout;

    private BottomBtnsLayout bottomContainer;

    /**
     * Holds only the most recent refresh call, so onDestroy can cancel it.
     */
    private HttpCall<Result<HouseDetailVo>> refreshHttpCall;

    private LinearLayout mFoolorLayout, mFailedOwnerLayout;

    private HouseDetailRoleAdapter mRoleAdapter;

    private LinearLayout mRoleLayout;

    private LinearLayout mFllowLayout, mShowLayout;

    private HouseFollowRecyclerAdapter mFollowListAdapter;

    private View mNormalDividerView, mShowDividerView, mFollowDividerView;

    /**
     * Decides which sections fillView shows and which analytics page id is used.
     */
    private int mFrom = FROM_LIST;

    /**
     * Analytics page id, set in fillView only when delType is BUY or RENT; stays null before that.
     */
    private String mUicode;

    /**
     * Starts the screen without expecting a result. A null context or an empty houseId throws
     * IllegalArgumentException before any intent is built.
     */
    public static void starWithHouseId(Context context, String houseId, int from) {
        if (context == null) {
            throw new IllegalArgumentException("context == null");
        }
        if (TextUtils.isEmpty(houseId)) {
            throw new IllegalArgumentException("houseId == null");
        }
        Intent intent = new Intent(context, HouseDetailActivity.class);
        // These extra keys must match the ones initView reads.
        intent.putExtra("houseId", houseId);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    /**
     * Same checks as starWithHouseId, but the caller receives this screen's result under
     * requestCode. The result is RESULT_OK when a status change to 0 closes the screen.
     */
    public static void starActivityForResult(Activity context, String houseId, int from, int requestCode) {
        if (context == null) {
            throw new IllegalArgumentException("context == null");
        }
        if (TextUtils.isEmpty(houseId)) {
            throw new IllegalArgumentException("houseId == null");
        }
        Intent intent = new Intent(context, HouseDetailActivity.class);
        intent.putExtra("houseId", houseId);
        intent.putExtra("from", from);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.house_source_detail_layout;
    }

    @Override
    protected HttpCall<Result<HouseDetailVo>> getLinkCall() {
        // Builds the detail request from houseSourceApi and houseId, which initView sets; refresh
        // reuses this method to fetch again.
        return houseSourceApi.getHouseDetail(houseId);
    }

    @Override
    protected void initView(View view) {
        // A deep link takes precedence: when the intent carries a URI, houseId comes only from its
        // "houseId" query parameter, even if an extra is also present. A missing parameter leaves
        // houseId null.
        Uri uri = getIntent().getData();
        if (uri != null) { //跳转
            houseId = uri.getQueryParameter("houseId");
        } else {
            houseId = getIntent().getStringExtra("houseId");
        }
        mFrom = getIntent().getIntExtra("from", FROM_LIST);

        // The API must exist before getLinkCall or any action handler runs.
        houseSourceApi = ServiceGenerator.createService(HouseSourceApi.class);

        // Section containers are cached here because fillView toggles their visibility on every
        // fill.
        titleBar = findViewById(R.id.house_source_detail_layout_titlebar);
        mSurveyLayout = findViewById(R.id.normal_survey_layout);
        imageViewpager = findViewById(R.id.house_source_detail_layout_viewpager);
        mFailedSurveyLayout = findViewById(R.id.failed_survey_layout);
        mFoolorLayout = findViewById(R.id.normal_floor_layout);
        mFailedOwnerLayout = findViewById(R.id.failed_owner_info_layout);
        mFllowLayout = findViewById(R.id.follow_layout);
        mFollowDividerView = findViewById(R.id.follow_info_divider);
        mShowLayout = findViewById(R.id.show_layout);
        mShowDividerView = findViewById(R.id.show_info_divider);
        mNormalDividerView = findViewById(R.id.normal_info_divider);
        mRoleLayout = findViewById(R.id.role_layout);
        bottomContainer = findViewById(R.id.bottom_button_container);
    }

    @Override
    protected void fillView(@NonNull HouseDetailVo data) {
        // Stored first because setupLabel and the click callbacks read the field rather than the
        // parameter.
        houseDetailVo = data;

        titleBar.setTitleText(data.name);

        // 设置轮播图
        final List<Survey> surveys = data.surveyList;
        // Pager positions line up with surveyList indexes, so a clicked position can be handed
        // straight to HouseFramesActivity. When surveyList is null, the pager gets no data and no
        // callbacks.
        List<String> imageList = new ArrayList<>();
        if (surveys != null) {
            for (Survey survey : surveys) {
                imageList.add(survey.img);
            }
            imageViewpager.setData(imageList);
            // The callbacks read houseDetailVo at click or inflate time, so they see the latest
            // refreshed data. The surveys list and name, however, are the ones captured by this
            // fill.
            imageViewpager.setClickCallback(new HouseDetailViewPager.ClickCallback() {
                @Override
                public void onClick(int position) {
                    // An empty survey list ignores clicks. Otherwise, when vrUrl is set, position
                    // 0 opens the VR web view and any other position opens the frame viewer.
                    if (surveys.size() == 0) {
                        return;
                    }
                    // 如果 vrUrl 不为空 第一张固定为 vr
                    if (!TextUtils.isEmpty(houseDetailVo.vrUrl) && position == 0) {
                        VrWebviewPluginActivity.startVrWebviewActivity(HouseDetailActivity.this, houseDetailVo.vrUrl);
                    } else {
                        HouseFramesActivity.start(HouseDetailActivity.this, position, data.name, surveys);
                    }
                }
            });

            // 设置轮播图绘制完成的callback
            imageViewpager.setInflateViewCallback(new HouseDetailViewPager.InflateViewCallback() {
                // Runs as each page is created. When vrUrl is set, page 0 gets a centred VR icon
                // overlaid on the image, matching the VR behaviour of the click callback.
                @Override
                public void onInflate(ViewGroup container, int position) {
                    // 给第一个 imageview 加一个 vr logo
                    if (!TextUtils.isEmpty(houseDetailVo.vrUrl) && position == 0) {
                        ImageView VRLogoIv = new ImageView(HouseDetailActivity.this);
                        VRLogoIv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        VRLogoIv.setImageResource(R.drawable.house_detail_vr_icon);
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup
                            .LayoutParams
                            .MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                        // The page container is cast to nothing here; CENTER_IN_PARENT in
                        // RelativeLayout params only takes effect if the container lays children
                        // out as a RelativeLayout.
                        container.addView(VRLogoIv, layoutParams);
                    }
                }
            });
        }

        // Picks the page id from delType and entry mode, e.g. a BUY house opened FROM_CREATE gets
        // the maimai specialdetail id. delType must be non-null, since equals is called on it.
        if (houseDetailVo.delType.equals(HouseDetailVo.BUY)) {
            updateUicode(mFrom == FROM_CREATE ? "home/house/maimai/specialdetail"
                : "home/house/maimai/normaldetail");
        } else if (houseDetailVo.delType.equals(HouseDetailVo.RENT)) {
            updateUicode(mFrom == FROM_CREATE ? "home/house/rent/specialdetail" :
                "home/house/rent/normaldetail");
        }

        // 设置状态标签
        TextView labelTv = findViewById(R.id.house_source_detail_layout_label_tv);
        // setupLabel reads houseDetailVo.delType, so it has to run after the field is assigned
        // above.
        setupLabel(data.status, labelTv);

        // 设置拼图图标
        ImageView puzzleIv = findViewById(R.id.house_source_detail_layout_play_puzzle);
        puzzleIv.setOnClickListener(this);
        // The puzzle icon needs both the puzzle permission and at least one survey photo, the same
        // rule getMoreList uses for its puzzle entry. permission must be non-null.
        if (!houseDetailVo.permission.hasPuzzlePermission || houseDetailVo.surveyList == null
            || houseDetailVo.surveyList.size() <= 0) {
            puzzleIv.setVisibility(View.GONE);
        } else {
            puzzleIv.setVisibility(View.VISIBLE);
        }

        // 总价名
        TextView totalPriceNameTv = findViewById(R.id.house_source_detail_layout_totalprice_name_tv);
        // 总价值
        TextView totalPriceValueTv = findViewById(R.id.house_source_detail_layout_totalprice_value_tv);

        // Any delType other than BUY or RENT leaves the price caption unchanged from the layout.
        if (houseDetailVo.delType.equals(HouseDetailVo.BUY)) {// 买卖
            totalPriceNameTv.setText(getResources().getString(R.string.house_detail_total_price_string));
        } else if (houseDetailVo.delType.equals(HouseDetailVo.RENT)) {// 租赁
            totalPriceNameTv.setText(R.string.house_detail_rent_string);

        }

        // delType must be numeric text, or parseInt throws NumberFormatException.
        KeyVal keyVal = MathUtils.getHousePriceKeyVal(Integer.parseInt(houseDetailVo.delType), houseDetailVo.totalPrice);
        // key and value are joined, and the value's length tells changeStyleString how many
        // trailing characters to shrink. For a key "350" and a value "万元", the text is "350万元" and
        // the span covers indexes 3 to 5.
        String priceString = keyVal.key.concat(keyVal.value);
        totalPriceValueTv.setText(changeStyleString(priceString, keyVal.value.length()));

        ImageView totalPriceIv = findViewById(R.id.house_source_detail_layout_totalprice_iv);

        // Only trend 1 and trend 2 show an arrow and make the price clickable to open the
        // price-change list. Any other value hides the arrow and removes the listener, so a
        // refresh that loses the trend also disables the click.
        switch (data.priceTrend) {
            case 1:
                totalPriceIv.setVisibility(View.VISIBLE);
                totalPriceIv.setImageDrawable(getResources().getDrawable(R.drawable.house_price_up));
                totalPriceValueTv.setOnClickListener(this);
                break;
            case 2:
                totalPriceIv.setVisibility(View.VISIBLE);
                totalPriceIv.setImageDrawable(getResources().getDrawable(R.drawable.house_price_down));
                totalPriceValueTv.setOnClickListener(this);
                break;
            default:
                totalPriceIv.setVisibility(View.GONE);
                totalPriceIv.setImageDrawable(null);
                totalPriceValueTv.setOnClickListener(null);
                break;
        }
        // 面积
        TextView areaTv = findViewById(R.id.house_source_detail_layout_area_tv);
        // Only the final suffix character is shrunk, e.g. "120平" gets the smaller span on "平"
        // alone.
        String area = MathUtils.subZeroArea(String.valueOf(data.area)) + "平";
        areaTv.setText(changeStyleString(area, 1));
        // 室厅卫厨
        TextView roomTv = findViewById(R.id.house_source_detail_layout_room_tv);
        // The counts are joined in the order bedroom, parlor, kitchen, toilet, e.g. 3, 2, 1, 2
        // becomes "3-2-1-2".
        roomTv.setText(data.bedroomCount + "-" + data.parlorCount + "-" + data.kitchenCount + "-" + data.toiletCount);

        // 均价
        TextView priceTv = findViewById(R.id.house_source_detail_layout_price_tv);
        //租赁时隐藏布局
        ViewGroup priceParentViewGroup = (ViewGroup) priceTv.getParent();
        // The unit-price row is hidden as a whole through the TextView's parent. Only BUY fills it
        // in.
        if (houseDetailVo.delType.equals(HouseDetailVo.RENT)) {// 租赁
            priceParentViewGroup.setVisibility(View.GONE);
        } else if (houseDetailVo.delType.equals(HouseDetailVo.BUY)) {
            priceParentViewGroup.setVisibility(View.VISIBLE);

            // The price is rounded to a whole number before formatting, e.g. 35421.6 becomes
            // 35422.
            String unitPrice = MathUtils.subZeroAndDot(String.valueOf(Math.round(data.price)));
            priceTv.setText(unitPrice + "元/平");
        }

        // 发布
        TextView createTv = findViewById(R.id.house_detail_create_time_view);
        createTv.setText(data.createDate);
        // 编号
        TextView numberTV = findViewById(R.id.house_detail_number_view);
        numberTV.setText(data.houseCode);
        // 等级
        TextView gradeTV = findViewById(R.id.house_detail_gradle_view);
        gradeTV.setText(data.houseGrade);
        // 朝向
        TextView orientationTV = findViewById(R.id.house_detail_toward_view);
        orientationTV.setText(data.orientation);
        // 楼层
        TextView floorTV = findViewById(R.id.house_detail_floor_view);
        String floorText = data.floorInfo;
        floorTV.setText(floorText);
        // 钥匙
        TextView keyDescriptionTv = findViewById(R.id.house_detail_key_view);
        keyDescriptionTv.setText(data.key);

        // 业主信息
        TextView faiedOwnerTv = findViewById(R.id.owner_info);
        faiedOwnerTv.setText(data.ownerInfo);

        // 更多
        findViewById(R.id.house_source_detail_layout_more_item).setOnClickListener(this);

        // vr item:
        /*
         * canVr:
         1 跳入实勘产品介绍页
         2 跳入如视订单详情页
         3 无操作
         4 无VR
         */
        View VRItem = findViewById(R.id.house_source_detail_layout_VR_item);
        // The VR row's look depends on canVr. VR_HIDE removes the row. VR_UNBOOKABLE shows the
        // description without an arrow and without a listener. Every other value shows the arrow
        // and routes clicks to onClick.
        if (houseDetailVo.canVr == HouseDetailVo.VRType.VR_HIDE) {
            // 无 VR
            VRItem.setVisibility(View.GONE);
        } else {
            VRItem.setVisibility(View.VISIBLE);
            TextView VRItemValue = findViewById(R.id.house_source_detail_layout_VR_item_value);
            VRItemValue.setText(houseDetailVo.vrDesc);
            if (houseDetailVo.canVr == HouseDetailVo.VRType.VR_UNBOOKABLE) {
                // 无操作
                findViewById(R.id.house_source_detail_layout_VR_item_arrow).setVisibility(View.GONE);
            } else {
                // 实勘产品介绍页/如视订单详情页
                findViewById(R.id.house_source_detail_layout_VR_item_arrow).setVisibility(View.VISIBLE);
                VRItem.setOnClickListener(this);
            }
        }

        // 近7天跟进数量/总数量
        TextView followTv = findViewById(R.id.house_source_detail_layout_follow_tv);
        // Shows the 7-day follow count and the total follow count, e.g. 2 and 15 give
        // "近7天2条/共15条".
        followTv.setText("近7天" + data.followNum7Days + "条/共" + data.followNum + "条");
        // 最新几条的跟进列表
        ViewGroup followListviewContainer = findViewById(R.id.house_source_detail_layout_follow_listview_container);
        View followArrow = findViewById(R.id.follow_arrow);
        List<HouseFollowInfoVo> followList = data.followList;
        // The follow item only becomes clickable, and its arrow only shows, when at least one
        // recent follow exists.
        if (followList != null && followList.size() > 0) {
            followListviewContainer.setVisibility(View.VISIBLE);
            followArrow.setVisibility(View.VISIBLE);
            // 有跟进数据 点击进入跟进列表
            findViewById(R.id.house_source_detail_layout_follow_item).setOnClickListener(this);
            RecyclerView followListView = findViewById(R.id.house_source_detail_layout_follow_listview);
            // A new adapter is built on each fill, so a refresh replaces the list contents instead
            // of appending to them.
            mFollowListAdapter = new HouseFollowRecyclerAdapter(this, followList);
            followListView.setLayoutManager(new LinearLayoutManager(this));
            followListView.setAdapter(mFollowListAdapter);
            // Nested scrolling is turned off so the list scrolls together with the page.
            followListView.setNestedScrollingEnabled(false);
        } else {
            followListviewContainer.setVisibility(View.GONE);
            followArrow.setVisibility(View.GONE);
        }

        TextView totalShowTv = findViewById(R.id.house_source_detail_layout_show_tv);
        View showArrow = findViewById(R.id.show_arrow);
        // With no showing time, the arrow is hidden and the text is pinned to the right edge where
        // the arrow would be; the row is not made clickable.
        if (TextUtils.isEmpty(data.showingTime)) {
            // 未带看
            totalShowTv.setText("暂无");
            showArrow.setVisibility(View.GONE);
            ((RelativeLayout.LayoutParams) totalShowTv.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        } else {
            // 有带看数据，进入带看列表
            totalShowTv.setText("最近带看:" + data.showingTime);
            showArrow.setVisibility(View.VISIBLE);
            findViewById(R.id.house_source_detail_layout_show_item).setOnClickListener(this);
        }

        // 带看数量
        TextView sevenShowTv = findViewById(R.id.house_source_detail_layout_book_count_tv);
        sevenShowTv.setText(String.valueOf(data.showingCount7Days));
        // 带看次数
        TextView totalShowView = findViewById(R.id.house_source_detail_layout_show_count_tv);
        totalShowView.setText(String.valueOf(data.showingTotalCount));

        // 角色信息
        if (data.roleList != null && data.roleList.size() > 0) {
            // Shown only when roles exist; FROM_CREATE later hides this section again whatever the
            // list contains.
            mRoleLayout.setVisibility(View.VISIBLE);
            RecyclerView roleListView = findViewById(R.id.house_source_detail_layout_role_listview);
            mRoleAdapter = new HouseDetailRoleAdapter(this, data.roleList);
            roleListView.setLayoutManager(new LinearLayoutManager(this));
            roleListView.setAdapter(mRoleAdapter);
            roleListView.setNestedScrollingEnabled(false);
        } else {
            mRoleLayout.setVisibility(View.GONE);
        }

        // Rebuilds the bottom buttons on every fill, so refreshes do not stack duplicates.
        initBottomView(data);

        // Runs last so it can override visibilities set above. Any other entry value matches no
        // case and leaves the earlier settings as they are.
        switch (mFrom) {
            case FROM_LIST:
            case FROM_CUSTOMER:
                mSurveyLayout.setVisibility(View.VISIBLE);
                mFailedSurveyLayout.setVisibility(View.GONE);
                mFoolorLayout.setVisibility(View.VISIBLE);
                mFailedOwnerLayout.setVisibility(View.GONE);
                mFllowLayout.setVisibility(View.VISIBLE);
                mShowLayout.setVisibility(View.VISIBLE);
                // Statuses 0 and 3, the ones setupLabel marks with the grey and orange labels,
                // hide the action bar.
                if (houseDetailVo.status == 0 || houseDetailVo.status == 3) {
                    bottomContainer.setVisibility(View.GONE);
                } else {
                    bottomContainer.setVisibility(View.VISIBLE);
                }
                break;
            // Hides follow, showing, role and action sections together with their dividers, and
            // shows the alternative survey and owner-info layouts instead.
            case FROM_CREATE:
                mSurveyLayout.setVisibility(View.GONE);
                mFailedSurveyLayout.setVisibility(View.VISIBLE);
                mFoolorLayout.setVisibility(View.GONE);
                mFailedOwnerLayout.setVisibility(View.VISIBLE);
                mNormalDividerView.setVisibility(View.GONE);
                mFllowLayout.setVisibility(View.GONE);
                mFollowDividerView.setVisibility(View.GONE);
                mShowLayout.setVisibility(View.GONE);
                mShowDividerView.setVisibility(View.GONE);
                mRoleLayout.setVisibility(View.GONE);
                bottomContainer.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Clears and re-adds all bottom buttons, three icon buttons on the left and two text buttons
     * on the right. Every button routes to onClick through its fixed view id.
     */
    private void initBottomView(HouseDetailVo data) {
        bottomContainer.removeAllBtn();
        // left
        bottomContainer.addLeftBtn(R.drawable.house_more, R.string.house_more, R.id
            .house_detail_bottom_more_tv, this);
        bottomContainer.addLeftBtn(R.drawable.house_address, R.string.house_detail_address, R.id
            .house_detail_bottom_address_tv, this);
        bottomContainer.addLeftBtn(R.drawable.house_source_attention_unfocus, R.string.house_follow, R.id
            .house_detail_bottom_attention_tv, this);
        // right
        bottomContainer.addRightBtn(R.string.house_contact_owner, R.id.house_detail_bottom_contact_tv, UIUtils
            .dip2px(this, 5), UIUtils.dip2px(this, 2), this);
        bottomContainer.addRightBtn(R.string.house_insert_follow, R.id.house_detail_bottom_follow_tv, UIUtils
            .dip2px(this, 5), UIUtils.dip2px(this, 2), this);

        // Looked up by the id just given to the left button, so this must run after addLeftBtn. A
        // nonzero isFocus shows the focused icon.
        TextView attentionTv = findViewById(R.id.house_detail_bottom_attention_tv);
        if (data.isFocus != 0) {
            Drawable top = getResources().getDrawable(R.drawable.house_source_attention_focus);
            attentionTv.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
        } else {
            Drawable top = getResources().getDrawable(R.drawable.house_source_attention_unfocus);
            attentionTv.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
        }
    }

    /**
     * Shrinks the last startIndex characters of source to 0.83 of the normal size. startIndex must
     * lie between 0 and source.length(), or setSpan throws.
     */
    private SpannableString changeStyleString(String source, int startIndex) {
        SpannableString spannableString = new SpannableString(source);
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.83f);
        spannableString.setSpan(sizeSpan, source.length() - startIndex, source.length(), Spannable
            .SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Single click handler for the header, the list items and the bottom buttons, dispatched by
     * view id.
     */
    @Override
    public void onClick(View view) {
        // When the analytics bridge returns 1, the click is consumed and no action runs.
        if (1 == AnalyticsEventsBridge.onViewClick(view, this)){
            return;
        }

        int id = view.getId();

        if (id == R.id.house_source_detail_layout_play_puzzle) {
            // 房源拼图
            goToPuzzleImg();

        } else if (id == R.id.house_source_detail_layout_more_item) {
            // 更多item
            HouseDetailMoreActivity.starWithId(this, houseId, houseDetailVo.delType);

        } else if (id == R.id.house_source_detail_layout_VR_item) {
            // vr
            String url = null;
            // Builds a web URL from the configured H5 base addresses plus query parameters.
            // VR_BOOKABLE uses the product-intro page with the estate id and house id, and
            // VR_DETAIL uses the order-detail page with the order number.
            if (houseDetailVo.canVr == HouseDetailVo.VRType.VR_BOOKABLE) {
                // 实勘产品介绍页
                url = SpInfoUtils.getAppH5AddressInfo().rushiProductintro + "?resblockId=" + houseDetailVo
                    .resblockId + "&houseDelCode=" + houseDetailVo.houseId + "&source=1";
            } else if (houseDetailVo.canVr == HouseDetailVo.VRType.VR_DETAIL) {
                // 如视订单详情页
                url = SpInfoUtils.getAppH5AddressInfo().rushiDetail + "?orderNo=" + houseDetailVo
                    .rushiOrderId + "&checked=true";
            }
            // Other VR types leave url null, so nothing is opened.
            if (!TextUtils.isEmpty(url)) {
                Router.create("lianjiahome://web/compaign")
                    .with("url", url)
                    .navigate(this);
            }

        } else if (id == R.id.house_source_detail_layout_totalprice_value_tv) {
            // 总价调整列表
            HousePriceChangeListActivity.starWithParameters(this, houseId, houseDetailVo.delType);

        } else if (id == R.id.house_source_detail_layout_follow_item) {// 跟进
            //跟进列表
            HouseFollowInformationActivity.starWithHouseIdForResult(this, houseId, houseDetailVo.delType,
                REQUEST_CODE_WRITE_FOLLOW);

        } else if (id == R.id.house_source_detail_layout_show_item) {// 带看
            //带看列表
            HouseShowActivity.starWithHouseId(this, houseId, houseDetailVo.delType);
        } else if (id == R.id.house_detail_bottom_more_tv) {
            // more
            showMoreDialog();
        } else if (id == R.id.house_detail_bottom_attention_tv) {
            // 关注
            TextView attentionTv = (TextView) view;
            // The tapped TextView is passed along so the helper can change the focus icon on it.
            HouseFocusHelper.focusHouse(this, houseDetailVo, attentionTv);
        } else if (id == R.id.house_detail_bottom_follow_tv) {
            // 写跟进
            AddHouseFollowActivity.startForResult(this, houseId, REQUEST_CODE_WRITE_FOLLOW);

        } else if (id == R.id.house_detail_bottom_contact_tv) {
            // 联系业主
            if (houseDetailVo.permission.hasLookPhonePermission) {
                // Opens the owner-contact dialog only with the phone permission. Follow-ups picked
                // there are saved and then reported with a code: 0 for the "没打通电话" text, 1 for any
                // other preset text, 2 for a hand-written follow.
                HouseContactHelper.loadDataAndShowContactDialog(this, houseId, houseDetailVo.delType,
                    new HouseContactHelper.Callback() {
                        @Override
                        public void onCreateFollowCallback(String content) {
                            createFollow(content);
                            DigDataReporter.postHouseGenJinDialog(houseDetailVo.delType,
                                "没打通电话".equals(content) ? 0 : 1);
                        }

                        @Override
                        public void onWriteFollowCallback() {
                            showWriteFollowDialog();
                            DigDataReporter.postHouseGenJinDialog(houseDetailVo.delType, 2);
                        }
                    });
            } else {
                ToastUtil.toast("您没有权限查看业主信息");
            }
        } else if (id == R.id.house_detail_bottom_address_tv) {
            // 查看地址
            if (houseDetailVo.permission.hasLookAddressPermission) {
                // The location event is reported after this check, so it is sent whether or not
                // the user has the address permission.
                showAddressDialog();
            } else {
                ToastUtil.toast("您没有权限查看物业地址");
            }
            DigDataReporter.postHouseLocation(houseDetailVo.delType);
        }
    }

    /**
     * 手填跟进
     */
    private void showWriteFollowDialog() {
        // Text dialog for a hand-written follow, limited to 500 characters. The builder's empty
        // alert text covers empty input, and the cancel button is hidden.
        new EnterTextDialogBuilder(this).setEnterTextCallback(new EnterTextDialogBuilder
            .EnterTextDialogCallback() {
            @Override
            public void onConfirm(String text) {
                // Follow type 1 is sent with this screen's houseId. On success, the result's error
                // field is shown as the toast text and the detail is fetched again.
                houseSourceApi.writeFollow(houseId, 1, text)
                    .enqueue(new SimpleCallbackAdapter<Result>(HouseDetailActivity.this) {
                        @Override
                        public void onResponse(Result entity, Response<?> response, Throwable throwable) {
                            super.onResponse(entity, response, throwable);
                            if (dataCorrect) {
                                ToastUtil.toast(entity.error);
                                refresh();
                            }
                        }
                    });
                // The save event is reported as soon as the request is queued, before any response
                // arrives.
                DigDataReporter.postHouseGenJinSave(houseDetailVo.delType);
            }

            @Override
            public void onCancel() {
            }
        }).setTitle(getResources().getString(R.string.house_write_followup))
            .setTextMaxLength(500)
            .setHideCancel(true)
            .setEmptyAlertText("请输入跟进内容").show();
    }

    /**
     * 创建跟进
     */
    private void createFollow(String content) {
        // The progress bar is dismissed on every response, and the detail is refreshed only when
        // the request succeeded.
        final MyProgressBar progressBar = new MyProgressBar(this);
        progressBar.show();
        // Uses the house id from the loaded detail, not the houseId field.
        houseSourceApi.writeFollow(houseDetailVo.houseId, 1, content).enqueue(new
            SimpleCallbackAdapter<Result>(this) {
                @Override
                public void onResponse(Result entity, Response<?> response, Throwable throwable) {
                    super.onResponse(entity, response, throwable);
                    progressBar.dismiss();
                    if (dataCorrect) {
                        ToastUtil.toast(entity.error);
                        refresh();
                    }
                }
            });
    }

    /**
     * Builds the action list for the bottom "more" dialog. Entries appear in a fixed order, each
     * only when its permission flag is set, and each carries a MoreDialogTag that showMoreDialog
     * switches on.
     */
    private List<ImgListDialogVo> getMoreList(){
        List<ImgListDialogVo> imgList = new ArrayList<>();

        if (houseDetailVo.permission.hasChangStatusPermission) {
            imgList.add(new ImgListDialogVo(R.drawable.house_detail_status, "状态标记", MoreDialogTag
                    .flag_status));
        }

        if (houseDetailVo.permission.hasMantainPermission) {
            imgList.add(new ImgListDialogVo(R.drawable.house_maintain, "完善维护", MoreDialogTag
                    .mantain));
        }

        if (houseDetailVo.permission.hasChangeGradlePermission) {
            imgList.add(new ImgListDialogVo(R.drawable.house_change_grade, "调整等级", MoreDialogTag
                    .change_grade));
        }

        // The label reads "adjust sale price" only for BUY; RENT and any other delType get the
        // rent wording.
        if (houseDetailVo.permission.hasChangePricePermission) {
            String tag = "";
            if (houseDetailVo.delType.equals(HouseDetailVo.BUY)) {
                tag = "调整售价";
            } else {
                tag = "调整租金";
            }
            imgList.add(new ImgListDialogVo(R.drawable.house_icon_adjust_price,
                    tag, MoreDialogTag.adjust_price));
        }

        // hasKey above 0 gives the "manage keys" label, and 0 or less gives the "register key"
        // label.
        if (houseDetailVo.permission.hasKeyPermission) {
            imgList.add(new ImgListDialogVo(R.drawable.house_register_key,
                    houseDetailVo.hasKey > 0 ? "管理钥匙" : "登记钥匙",// 0 无钥匙 > 0 有钥匙
                    MoreDialogTag.register_key));
        }

        // The label depends on whether survey photos already exist.
        if (houseDetailVo.permission.hasUploadPermission) {
            imgList.add(new ImgListDialogVo(R.drawable.house_survey,
                    houseDetailVo.surveyList != null && houseDetailVo.surveyList.size() > 0 ? "管理实勘" : "上传实勘",
                    MoreDialogTag.upload_papers));
        }

        // Uses the same gate as the header puzzle icon: the permission plus at least one survey
        // photo.
        if (houseDetailVo.permission.hasPuzzlePermission && houseDetailVo.surveyList != null && houseDetailVo
                .surveyList.size() > 0) {
            imgList.add(new ImgListDialogVo(R.drawable.house_papers, "房源拼图", MoreDialogTag.house_merge_img));
        }
        if (houseDetailVo.permission.hasModifyPermission) {
            imgList.add(new ImgListDialogVo(R.drawable.house_modify_baseinfo, "修改房源", MoreDialogTag
                    .modify_baseinfo));
        }

        if (houseDetailVo.permission.hasVRLabelPermission) {
            imgList.add(new ImgListDialogVo(R.drawable.house_detail_vr_label_icon, "打VR标签", MoreDialogTag
                    .vr_label));
        }

        if (houseDetailVo.permission.hasVRRecordPermission) {
            imgList.add(new ImgListDialogVo(R.drawable.house_detail_vr_record_icon, "录制VR讲房", MoreDialogTag
                    .vr_record));
        }
        // May be empty when no permission is set, in which case the dialog opens with no entries.
        return imgList;

    }

    /**
     * Shared by the header icon and the dialog entry, so both report the same event.
     */
    private void goToPuzzleImg() {
        PuzzleGalleryActivity.start(this, houseDetailVo.houseId);
        DigDataReporter.postHousePingLe(houseDetailVo.delType);
    }

    /**
     * 更多dialog
     */
    private void showMoreDialog() {
        List<ImgListDialogVo> imgList = getMoreList();

        ImgListDialogBuilder builder = new ImgListDialogBuilder(this, imgList);
        builder.setImgListDialogCallback(new ImgListDialogBuilder.ImgListDialogCallback() {
            @Override
            public void onItemClick(View view, int which, ImgListDialogVo imgListDialogVo) {
                // Routes the chosen entry by its tag. Screens launched with a request code come
                // back through onActivityResult, which refreshes or closes this screen.
                switch (imgListDialogVo.tag) {
                    case MoreDialogTag.upload_papers:// 实勘
                        navigateToHousePhotoActivity();
                        break;
                    case MoreDialogTag.change_grade:// 调整等级
                        showGradleDialog();
                        break;
                    case MoreDialogTag.house_merge_img:// 房源拼图
                        goToPuzzleImg();
                        break;
                    case MoreDialogTag.adjust_price:// 调整售价
                        showAdjustPriceDialog();
                        break;
                    // The boolean tells the key screen whether a key is already registered, using
                    // the same hasKey > 0 test as the label.
                    case MoreDialogTag.register_key: // 管理钥匙
                        // 跳转到编辑页
                        HouseRegisterAndModifyKeyActivity.startForResult(HouseDetailActivity.this, houseId,
                                houseDetailVo.hasKey > 0, REQUEST_CODE_CHANE_KEY);
                        break;
                    case MoreDialogTag.modify_baseinfo:// 修改房源
                        // 跳转到编辑页
                        HouseModifyInfoActivity.startActivity(HouseDetailActivity.this, houseId,
                                REQUEST_CODE_MODIFY_BASEINFO);
                        break;
                    case MoreDialogTag.mantain:// 完善维护
                        HouseMaintainInfoActivity.startActivity(HouseDetailActivity.this, houseId,
                                REQUEST_CODE_MAINTAIN);
                        break;
                    // Passes the numeric delType and current total price; parseInt throws if
                    // delType is not numeric.
                    case MoreDialogTag.flag_status:// 状态标记
                        // 进入状态
                        HouseModifyStatusActivity.startActivity(HouseDetailActivity.this, houseId,
                                Integer.parseInt(houseDetailVo.delType), houseDetailVo.totalPrice,
                                REQUEST_CODE_CHNAGE_STATUS);
                        break;
                    // The VR entries do nothing when their URL is empty.
                    case MoreDialogTag.vr_label:// VR 标签
                        if (!TextUtils.isEmpty(houseDetailVo.vrLabelUrl)) {
                            VrWebviewPluginActivity.startVrWebviewActivity(HouseDetailActivity.this, houseDetailVo
                                    .vrLabelUrl);
                        }
                        break;
                    case MoreDialogTag.vr_record:// vr 拍摄
                        if (!TextUtils.isEmpty(houseDetailVo.vrRecordUrl)) {
                            VrWebviewPluginActivity.startVrWebviewActivity(HouseDetailActivity.this, houseDetailVo
                                    .vrRecordUrl);
                        }
                        break;
                }
            }

            @Override
            public void onCancel() {
            }
            });
        builder.show();
    }

    /**
     * 查看地址
     */
    private void showAddressDialog() {
        // The helper controls the timing: the progress bar shows when loading starts and closes
        // when it completes.
        final MyProgressBar progressBar = new MyProgressBar(this);
        HouseAddressHelper.create(this).loadDataAndShowDialog(houseId, new HouseAddressHelper.Callback() {
            @Override
            public void onPreLoading() {
                progressBar.show();
            }

            @Override
            public void onLoadingCompleted() {
                progressBar.dismiss();
            }
        });
    }

    /**
     * Fetches the detail again and refills the whole screen through fillView when the result is
     * correct.
     */
    private void refresh() {
        final MyProgressBar progressBar = new MyProgressBar(this);
        progressBar.show();
        // Kept in a field so onDestroy can cancel the pending call. An earlier call that is still
        // running is not tracked once it is replaced here.
        refreshHttpCall = getLinkCall();
        refreshHttpCall.enqueue(new SimpleCallbackAdapter<Result<HouseDetailVo>>(this) {
            @Override
            public void onResponse(Result<HouseDetailVo> entity, Response<?> response, Throwable throwable) {
                super.onResponse(entity, response, throwable);
                progressBar.dismiss();
                if (dataCorrect) {
                    fillView(entity.data);
                }
            }
        });
    }

    /**
     * Child results refresh this screen only on RESULT_OK, so a cancelled child leaves the data as
     * it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The first five cases fall through on purpose to share the same refresh branch.
        switch (requestCode) {
            case REQUEST_CODE_WRITE_FOLLOW:
                /* 增加跟进 */
            case REQUEST_CODE_CHANE_KEY:
                /* 管理钥匙返回，刷新详情 */
            case REQUEST_CODE_MAINTAIN:
                /* 完善维护页调用：完善维护信息成功返回，刷新详情 */
            case REQUEST_CODE_UPLOAD_PHOTO:
                /* 实勘提交成功，刷新详情，勿删除此case */
            case REQUEST_CODE_MODIFY_BASEINFO:// 修改房源
                if (resultCode == RESULT_OK) {
                    refresh();
                }
                break;
            case REQUEST_CODE_CHNAGE_STATUS:// 更改状态
                if (resultCode == RESULT_OK && data != null) {
                    // Falls back to the current status when the child returned no "data" extra. A
                    // returned 0 closes this screen with RESULT_OK for the caller, and any other
                    // value refreshes it, e.g. 2 leads to refresh.
                    int status = data.getIntExtra("data", houseDetailVo.status); // newStaus = 0 关闭页面
                    if (status == 0) {
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        refresh();
                    }
                }
                break;
        }
    }

    /**
     * 弹出单选，调整等级
     */
    private void showGradleDialog() {
        // Single-choice grade dialog built from the detail's gradeMapList, with -1 as the index
        // argument.
        BaseDialog<KeyVal> dialog = getSingleDialog(R.string.house_modify_gradle, houseDetailVo.gradeMapList, -1);
        dialog.setDialogItemClickListener(new OnItemClickListener<KeyVal>() {
            @Override
            public void onItemClick(int position, KeyVal data, View v) {
                final MyProgressBar progressBar = new MyProgressBar(HouseDetailActivity.this);
                progressBar.show();

                // Sends the chosen entry's key as the new grade. On success, the result's error
                // text is toasted and the detail is refreshed.
                houseSourceApi.modifyGradle(houseDetailVo.houseId, data.key).enqueue(new
                    SimpleCallbackAdapter<Result>
                        (HouseDetailActivity.this) {
                        @Override
                        public void onResponse(Result entity, Response<?> response, Throwable throwable) {
                            super.onResponse(entity, response, throwable);
                            progressBar.dismiss();
                            if (dataCorrect) {
                                ToastUtil.toast(entity.error);
                                refresh();
                            }
                        }
                    });
            }
        });
        dialog.show();
    }

    /**
     * Generic single-choice dialog whose rows show each KeyVal's value; the key travels back
     * through the item click listener.
     */
    private BaseDialog getSingleDialog(int dialogTitle, List<KeyVal> dataList, int
        index) {
        BaseDialog<KeyVal> singleDialog = new BaseDialog<KeyVal>(this, dialogTitle, dataList, index) {
            @Override
            protected BaseDialogListAdapter<KeyVal> initAdapter() {
                BaseDialogListAdapter<KeyVal> baseDialogListAdapter = new BaseDialogListAdapter<KeyVal>
                    (HouseDetailActivity.this) {
                    @Override
                    protected String getItemData(KeyVal data) {
                        return data.value;
                    }
                };
                return baseDialogListAdapter;
            }
        };
        return singleDialog;
    }

    /**
     * 调整售价
     */
    private void showAdjustPriceDialog() {
        // Opened with the current total price and delType so it can show and adjust the right kind
        // of price.
        final HouseSourceAdjustPriceDialog adjustPriceDialog = new HouseSourceAdjustPriceDialog(this,
            houseDetailVo.totalPrice,
            houseDetailVo.delType);
        adjustPriceDialog.setCallback(new HouseSourceAdjustPriceDialog.Callback() {
            @Override
            public void onLowTheEvaluatePrice(String newPrice) {
                final MyProgressBar progressBar = new MyProgressBar(HouseDetailActivity.this);
                progressBar.show();
                // The price goes as the dialog wrote it. The dialog is closed on any response,
                // not only on success.
                houseSourceApi.modifyPrice(houseDetailVo.houseId, newPrice)
                    .enqueue(new SimpleCallbackAdapter<Result>(HouseDetailActivity.this) {
                        @Override
                        public void onResponse(Result entity, Response<?> response, Throwable throwable) {
                            super.onResponse(entity, response, throwable);
                            progressBar.dismiss();
                            adjustPriceDialog.dismiss();
                            if (dataCorrect) {
                                ToastUtil.toast(entity.error);
                                refresh();
                            }
                        }
                    });
            }
        });
        adjustPriceDialog.show();
    }

    /**
     * Sets the status label. Statuses 0, 2 and 3 show a label with a rounded coloured background,
     * and any other status hides it.
     */
    private void setupLabel(int status, TextView labelView) {
        switch (status) {
            case 0:
                labelView.setVisibility(View.VISIBLE);
                labelView.setText("无效");
                labelView.setBackground(UIUtils.getBackgroundDrawable(getResources().getColor(R.color
                        .color_9b9b9b),
                    UIUtils.dip2px(this, 100)));
                break;
            case 2:
                labelView.setVisibility(View.VISIBLE);
                labelView.setText("预定");
                labelView.setBackground(UIUtils.getBackgroundDrawable(getResources().getColor(R.color.main_green),
                    UIUtils
                        .dip2px(this, 100)));
                break;
            case 3:
                labelView.setVisibility(View.VISIBLE);
                // For status 3 the text depends on delType, and a delType other than BUY or RENT
                // keeps whatever text the view already had.
                switch (houseDetailVo.delType) {
                    case HouseDetailVo.BUY:
                        labelView.setText("已售");
                        break;
                    case HouseDetailVo.RENT:
                        labelView.setText("已租");
                        break;
                    default:
                        break;
                }
                labelView.setBackground(UIUtils.getBackgroundDrawable(getResources().getColor(R.color
                        .main_orange),
                    UIUtils.dip2px(this, 100)));
                break;
            default:
                labelView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 跳转到上传实勘照片页面
     */
    private void navigateToHousePhotoActivity() {
        // The result comes back under REQUEST_CODE_UPLOAD_PHOTO, which onActivityResult answers
        // with a refresh.
        HousePhotoActivity.start(this, REQUEST_CODE_UPLOAD_PHOTO, houseDetailVo.houseId, PageName.SortPage, 10,
            Integer.MAX_VALUE, this, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the latest refresh so its callback does not fill views of a destroyed activity.
        // Follow, grade and price calls are not cancelled here.
        if (refreshHttpCall != null) {
            refreshHttpCall.cancel();
        }
    }

    /**
     * Returns null until fillView has set a page id.
     */
    @Override
    public String getAnalyticsPageId() {
        return mUicode;
    }

    /**
     * Notifies the analytics SDK after storing the id, so the page-shown event carries the new
     * value; fillView calls it once the detail has loaded.
     */
    public void updateUicode(String uicode) {
        mUicode = uicode;
        //请求结束后 更新埋点
        AnalyticsSdk.notifyPageShown(this);
    }

    /**
     * String tags that link each "more" dialog entry built in getMoreList to its branch in
     * showMoreDialog. They are compile-time constants, so they can be used as switch case labels,
     * and each value must stay unique.
     */
    private interface MoreDialogTag {
        String mantain = "house_maintain";
        String flag_status = "flag_status";
        String vr_label = "vr_label";
        String vr_record = "vr_record";
        String house_merge_img = "house_merge_img";
        String register_key = "register_key";
        String modify_baseinfo = "modify_baseinfo";
        String adjust_price = "adjust_price";
        String change_grade = "change_grade";
        String upload_papers = "upload_papers";
    }

}
