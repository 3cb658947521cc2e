/*
 * Pages the material list from PortApi, merging fixed parameters with the current filters into
 * each request, and offers an add-house entry when results are empty or exhausted. The base list
 * class asks getLinkCall for each page and passes each result to fillView, which toggles the
 * bottom layout and a footer. Refreshes come from filter changes through
 * onRefreshActionWithSearchConfig and from RefreshAfterPublishedEvent on the EventBus. Each of
 * these paths goes through onRefresh, which scrolls to the top and cancels the in-flight request
 * first. The EventBus registration lasts from onCreate to onDestroy.
 */
package com.cydetec.home.port.fragment.allmatrital;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydetec.home.R;
import com.cydetec.home.common.search.OnResultCountUpdateListener;
import com.cydetec.home.common.search.SearchActivity;
import com.cydetec.home.house.activity.add.AddHouseSourceActivity;
import com.cydetec.home.library.core.analytics.dig.DigDataReporter;
import com.cydetec.home.library.core.base.BaseDataAdapter;
import com.cydetec.home.library.core.base.BaseLinkListFragment;
import com.cydetec.home.library.core.model.ListVo;
import com.cydetec.home.library.core.model.Result;
import com.cydetec.home.library.core.model.house.HouseDelAddForm;
import com.cydetec.home.library.core.service.ServiceGenerator;
import com.cydetec.home.library.core.storage.PersonalConfigSP;
import com.cydetec.home.port.activity.PortPublishActivity;
import com.cydetec.home.port.adapter.PortAllListAdapter;
import com.cydetec.home.port.api.PortApi;
import com.cydetec.home.port.listener.PortListRefreshListener;
import com.cydetec.home.port.model.MatrialInfoListVo;
import com.cydetec.home.port.model.RefreshAfterPublishedEvent;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.router2.Router;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 素材模块 列表
 */
public class PortAllMatritalListFragment extends BaseLinkListFragment<MatrialInfoListVo> implements
    PortListRefreshListener, PortAllListAdapter.Callback {

  /**
   * Argument key for the list type, shared by newInstanceWithParameters and onCreate.
   */
  private static final String TYPE = "type";
  private static final int REQUEST_CODE = 1;

  private LinearLayout mBottomLayout;
  private TextView mTipView;

  /**
   * parameters come from the arguments and stay fixed, while filterParameters is replaced on every
   * search-config refresh.
   */
  private Map<String, String> parameters = new HashMap<>(); // 传递参数
  private Map<String, String> filterParameters = new HashMap<>(); // 筛选的参数, 筛选条件以```key-value```键值对的方式赋予
  private PortApi service = ServiceGenerator.createService(PortApi.class);
  private int portType;
  private View mFootView;

  /**
   * Shared by the bottom layout and the footer tip; the add-house screen opens and the event is
   * reported only when AnalyticsEventsBridge.onViewClick does not return 1.
   */
  private View.OnClickListener mListener = new View.OnClickListener() {
    @Override
    public void onClick(View view) {
      if (1 != AnalyticsEventsBridge.onViewClick(view, this)) {
        goToAddHouseActivity();
        DigDataReporter.postMatrialListAddHouse();
      }
    }
  };

  /**
   * 生成带固定条件的房源列表
   *
   * @param type 房源类别
   * @param params 条件
   */
  public static Fragment newInstanceWithParameters(int type, Map<String, String> params) {
    // Rejecting null here keeps the stored map non-null, which getLinkCall relies on because
    // putAll of null throws.
    if (params == null) throw new NullPointerException("params == null");
    Fragment fragment = new PortAllMatritalListFragment();
    Bundle bundle = new Bundle();
    bundle.putSerializable("data", new HashMap<String, String>(params));
    bundle.putInt(TYPE, type);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle bundle = getArguments();
    if (bundle != null) {
      // Replaces the default empty map with the copy stored by newInstanceWithParameters.
      parameters = (Map<String, String>) bundle.getSerializable("data");
      portType = bundle.getInt(TYPE);
    }
    // Paired with the unregister in onDestroy, so publish events are received only while the
    // fragment exists.
    EventBus.getDefault().register(this);
  }

  @Override
  protected void initView(View view) {
    super.initView(view);
    mBottomLayout = (LinearLayout) view.findViewById(R.id.bottom_layout);
    mTipView = (TextView) view.findViewById(R.id.tip_add_house_view);
    // Uses the same underlined text as the footer tip.
    mTipView.setText(getStyleTipString());
    mBottomLayout.setOnClickListener(mListener);

  }

  @Override
  protected int getLayoutResId() {
    return R.layout.fragment_port_house_list;
  }

  @Override
  protected BaseDataAdapter<MatrialInfoListVo> createAdapter() {
    PortAllListAdapter adapter = new PortAllListAdapter(getContext());
    // Registers this fragment as the adapter's callback, so onAdapterCallback below opens the
    // publish screen for an item.
    adapter.setCallback(this);
    return adapter;
  }

  @Override
  protected HttpCall<Result<ListVo<MatrialInfoListVo>>> getLinkCall(int offset, int pageSize) {
    // A fresh map is built for each page, and filters are added after fixed parameters so a filter
    // wins on a shared key: {city=1} plus {city=2} sends city=2.
    final Map<String, String> allParams = new HashMap<>();
    allParams.putAll(parameters);
    allParams.putAll(filterParameters);
    return service.getMaterialList(offset, pageSize, allParams);
  }

  @Override
  protected void fillView(ListVo<MatrialInfoListVo> data) {
    super.fillView(data);
    FragmentActivity activity = getActivity();
    // Only inside SearchActivity is an empty page shown with the no-result message and the total
    // count reported to the activity.
    if (activity instanceof SearchActivity) {
      if (data.voList == null || data.voList.size() == 0) {
        mProgressLayout.showNone(getResources().getString(R.string.house_source_suggestion_search_no_result));
      }
      ((OnResultCountUpdateListener) activity).onResultCountUpdate(data.total);
    }
    // For a non-empty page the bottom layout hides, and more decides the footer: more=true removes
    // it, more=false adds it once, guarded by mFootView so it is never added twice.
    if (data.voList != null && data.voList.size() > 0) {
      mBottomLayout.setVisibility(View.GONE);
      if (data.more) {
        if (mFootView != null) {
          mListView.removeFooterView(mFootView);
          mFootView = null;
        }
      } else {
        if (mFootView == null) {
          mFootView = getFootView();
          mListView.addFooterView(mFootView);
        }
      }
    } else {
      // For an empty page the bottom layout offers add-house instead, and any footer already added
      // stays as it is.
      mBottomLayout.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onRefreshActionWithSearchConfig(Map<String, String> map) {
    // Clearing first means a null map drops every filter, and a new map fully replaces the old
    // one.
    filterParameters.clear();
    if (map != null) {
      filterParameters.putAll(map);
    }
    onRefresh();
  }

  @Override
  public void onRefresh() {
    // Selecting the first position after the headers scrolls to the first data row.
    int headerCount = getListView().getHeaderViewsCount();
    getListView().setSelection(headerCount); // 点刷新时回到顶端
    // The pending page is cancelled before the base refresh starts, so a stale response cannot
    // fill the list afterwards.
    cancelRequest();
    super.onRefresh();
  }

  @Override
  protected void onItemClick(View view, int position, MatrialInfoListVo data) {
    // Opens the item's detail URL through the router and reports whether the card is the first
    // one.
    Router.create("lianjiahome://web/compaign").with("url", data.detailUrl).navigate(getContext());
    DigDataReporter.postMatrialCard(data.isFirst);

  }

  @Override
  public void onAdapterCallback(MatrialInfoListVo data) {
    // Opens the publish screen for the item's id.
    PortPublishActivity.start(getActivity(), data.id);
  }

  @Subscribe
  public void onPublishRefresh(RefreshAfterPublishedEvent event) {
    // Reloads from the top whenever a publish is announced on the EventBus.
    onRefresh();
  }

  private View getFootView() {
    // Inflated with no parent, so it can be handed straight to addFooterView.
    View footView = LayoutInflater.from(getContext()).inflate(R.layout.listview_port_footer, null, false);
    TextView tipView = (TextView) footView.findViewById(R.id.add_house_view);
    tipView.setVisibility(View.VISIBLE);
    tipView.setOnClickListener(mListener);
    tipView.setText(getStyleTipString());
    return footView;
  }

  private SpannableString getStyleTipString() {
    // The underline spans the whole text, from 0 to its full length.
    SpannableString spannableString = new SpannableString("未找到可发布房源？" + "立即录入");
    spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    return spannableString;
  }

  private void goToAddHouseActivity() {
    // Loads the saved add-house form for FROM_HOUSE and passes it to the add screen along with 0.
    HouseDelAddForm mHouseDelAddModel = PersonalConfigSP.getInstance().getHouseAddModel(AddHouseSourceActivity.FROM_HOUSE);
    AddHouseSourceActivity.startActivity(getActivity(), mHouseDelAddModel, AddHouseSourceActivity.FROM_HOUSE, 0);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Unregisters so the bus stops delivering events to a destroyed fragment.
    EventBus.getDefault().unregister(this);
  }
}
