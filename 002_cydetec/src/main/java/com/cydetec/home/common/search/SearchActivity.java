/*
 * Runs one search screen for the Business, House, Customer and Port sections, swapping a single
 * content container between a history list, a suggestion list and a result list. The SearchOption
 * from the intent fixes the section, the type list and the tab's delegate type. The chosen type
 * then drives the labels, fragments and history keys. Typed text reaches the suggestion fragment
 * through a 300 ms throttle, while keyboard search, history clicks and suggestion clicks each go
 * through doSaveAndSearch, which saves history and builds the result query. The embarrassing flag
 * makes the throttled event caused by the code's own setText skip its fragment switching.
 */
package com.cydetec.home.common.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydetec.env.LogUtils;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.common.utils.device.DensityUtil;
import com.cydetec.home.R;
import com.cydetec.home.business.BusinessType;
import com.cydetec.home.business.fragment.BusinessFragmentFactory;
import com.cydetec.home.common.search.action.SuggestionAction;
import com.cydetec.home.customer.fragment.CustomerListFragment;
import com.cydetec.home.customer.fragment.CustomerSuggestionFragment;
import com.cydetec.home.house.view.search.HouseSearchSugFragment;
import com.cydetec.home.house.view.source.HouseGroupedFragmentFactory;
import com.cydetec.home.library.core.base.BaseActivity;
import com.cydetec.home.library.core.storage.PersonalConfigSP;
import com.cydetec.home.library.core.util.ToastUtil;
import com.cydetec.home.port.fragment.PortGroupedFragmentFactory;
import com.cydetec.home.port.fragment.allmatrital.MatrialSearchSugFragment;
import com.cydetec.home.port.fragment.mymatrital.InfoSearchSugFragment;
import com.cydetec.sdk.analytics.AnalyticsSdk;
import com.cydetec.sdk.analytics.dependency.AnalyticsPageInfo;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;
import com.link.throttle.TextViewAfterTextChangeEvent;
import com.link.throttle.Throttle;
import com.link.throttle.ThrottleObserver;
import com.link.throttle.ThrottleSubscription;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索页面
 */
public class SearchActivity extends BaseActivity implements View.OnClickListener, SearchHistoryListener, SearchSuggestionListener,
        OnResultCountUpdateListener, TypePopUpWindow.TypeChangeCallback, AnalyticsPageInfo {
    private static final String TAG = "SearchActivity";
    /**
     * Tags given to replace; each switch puts one fragment into the content container under one of
     * these tags.
     */
    private static final String TAG_HISTORY = "history";
    private static final String TAG_SUGGESTION = "suggestion";
    private static final String TAG_RESULT = "result";
    private FragmentManager fragmentManager;
    private ImageView clearIv;
    private TextView typeTextView;
    private EditText searchEditText;
    private ThrottleSubscription throttleSubscription;
    private TextView resultCountTv;
    /**
     * Tracks which fragment fills the container; the throttle observer reads it so a suggestion
     * fragment is built only on the first non-empty text after history or results.
     */
    private PageState pageState = PageState.History;
    /**
     * Records how the last search started; doSaveAndSearch sets it before initResultFragment reads
     * it to pick keyword or broker id for Customer results.
     */
    private SearchType searchType = SearchType.History;
    private SearchOption.From currentSearchFrom;
    private List<SearchOption.Type> types;
    /**
     * The first type whose isSelected is true, or else types.get(0); an empty type list therefore
     * throws in initData.
     */
    private SearchOption.Type currentSearchType;
    /**
     * Delegate type of the tab the search came from; Customer results use it only for managers.
     */
    private int delegateTypeOfTab;
    /**
     * Never set for Business, so the observer's doSuggestion call is skipped there.
     */
    private Fragment suggestionFragment;
    private Fragment resultFragment;
    private TypePopUpWindow typePopupWindow;
    /**
     * Set just before the code writes the edit text itself; the next throttled event clears it and
     * does nothing else, so that text neither reopens history nor brings suggestions back over the
     * results.
     */
    private boolean embarrassing;
    // for Analytics
    private String mUicode;
    private TextView.OnEditorActionListener searchEditorListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // 管理者身份在客户类型1下只收起键盘，不触发搜索
            if (currentSearchFrom == SearchOption.From.Customer && PersonalConfigSP.getInstance().isManagerIdentity() &&
                    currentSearchType.getType() == 1) {
                hideInputKeyboard(v);
            } else if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Trimming first makes input of only spaces count as empty and show the toast.
                String keyword = StringUtil.trim(searchEditText.getText().toString());
                if (TextUtils.isEmpty(keyword)) {
                    ToastUtil.toast(getResources().getString(R.string.house_source_trim_input));
                } else {
                    // The keyword serves as both name and value, so the saved history entry's
                    // value is the keyword too.
                    doSaveAndSearch(SearchType.ActionSearch, keyword, keyword);
                }
            }
            return false;
        }
    };

    /**
     * 隐藏输入法
     */
    private void hideInputKeyboard(TextView view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // getSystemService may return null, so the keyboard is hidden only when the service
        // exists.
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void start(Context from, SearchOption option) {
        // initData dereferences the option without a check, so a null one is rejected here, before
        // launch.
        if (option == null) {
            throw new NullPointerException("searchOption == null");
        }
        Intent intent = new Intent(from, SearchActivity.class);
        // The "data" key must match the one getSerializableExtra reads in initData.
        intent.putExtra("data", option);
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_search_layout);
        // initData must run first, because initView reads the section, the types and the current
        // type it sets.
        initData();
        initView();
    }

    /**
     * 初始化参数 究竟是从哪里携带参数
     */
    private void initData() {
        SearchOption option = (SearchOption) getIntent().getSerializableExtra("data");
        currentSearchFrom = option.getFrom();
        types = option.getTypes();
        delegateTypeOfTab = option.getDelegateType();
        for (int index = 0, size = types.size(); index < size; index++) {
            SearchOption.Type type = types.get(index);
            if (type.isSelected()) {
                currentSearchType = type;
                break;
            }
        }
        if (currentSearchType == null) {
            currentSearchType = types.get(0);
        }
        // Sets the analytics page id per section and notifies the SDK; Port gets no code, so
        // mUicode stays null.
        switch (currentSearchFrom) {
            case Business:
                updateUicode("home/shangji/search");
                break;
            case House:
                updateUicode("home/house/search");
                break;
            case Customer:
                updateUicode("home/customer/search");
                break;
            default:
                //nothing
        }
    }

    /**
     * 初始化视图
     */
    private void initView() {
        LinearLayout titleLl = (LinearLayout) findViewById(R.id.common_search_layout_type_ll);
        ImageView arrowIv = (ImageView) findViewById(R.id.common_search_layout_type_arrow_iv);
        LinearLayout typeContainer = (LinearLayout) findViewById(R.id.common_search_layout_type_container);
        typeTextView = (TextView) findViewById(R.id.common_search_layout_type_tv);
        searchEditText = (EditText) findViewById(R.id.common_search_layout_search_et);
        findViewById(R.id.common_search_layout_cancel_tv).setOnClickListener(this);
        clearIv = (ImageView) findViewById(R.id.common_search_layout_clear_iv);
        clearIv.setOnClickListener(this);
        resultCountTv = (TextView) findViewById(R.id.common_search_layout_count_tv);

        // Text events reach throttleObserver at most once per 300 ms; onDestroy cancels this
        // subscription.
        throttleSubscription = Throttle.onAfterTextChangedAction(searchEditText, 300L, throttleObserver);
        searchEditText.setOnEditorActionListener(searchEditorListener);
        // The type picker exists only for more than one type; with a single type the title has no
        // click listener, so showTypePopWindow is never reached while typePopupWindow is null.
        if (types.size() > 1) {
            arrowIv.setVisibility(View.VISIBLE);
            titleLl.setOnClickListener(this);
            initTypePopupWindow();
        } else {
            arrowIv.setVisibility(View.GONE);
        }
        /**
         * 城市门户直接把类型设为不可见
         */
        switch (currentSearchFrom) {
            case Port:
                typeContainer.setVisibility(View.GONE);
                break;
            default:
                typeContainer.setVisibility(View.VISIBLE);
                break;
        }
        // This must be assigned before initHistoryFragment, which uses it at once.
        fragmentManager = getSupportFragmentManager();

        initText();
        initHistoryFragment();
    }

    private void initText() {
        typeTextView.setText(currentSearchType.getTypeName());
        searchEditText.setHint(currentSearchType.getTypeHint());
    }

    /**
     * 初始化历史记录视图
     */
    private void initHistoryFragment() {
        pageState = PageState.History;
        resultCountTv.setVisibility(View.GONE);
        Fragment fragment = SearchHistoryFragment.newInstance(currentSearchFrom, currentSearchType);
        fragmentManager.beginTransaction().replace(R.id.common_search_layout_content, fragment, TAG_HISTORY).commit();
        // Runs the replace at once, so the new fragment is attached before the next call; for
        // example, the observer calls doSuggestion right after initSuggestionFragment.
        fragmentManager.executePendingTransactions();
    }

    /**
     * 初始化关键词推荐视图
     */
    private void initSuggestionFragment() {
        pageState = PageState.Suggestion;
        resultCountTv.setVisibility(View.GONE);
        // Business builds no suggestion fragment: pageState still becomes Suggestion and the
        // history fragment stays, so later keystrokes skip this method.
        if (currentSearchFrom != SearchOption.From.Business) {
            if (currentSearchFrom == SearchOption.From.Port) {
                /**
                 * 用于适配两种界面 一种是按照房源业态分为多个查询界面 还有区域个人素材的查询界面
                 */
                switch (currentSearchType.getType()) {
                    case 0:
                        suggestionFragment = MatrialSearchSugFragment.newInstance(currentSearchType.getType());
                        break;
                    case 1:
                        suggestionFragment = InfoSearchSugFragment.newInstance(currentSearchType.getType());
                        break;
                }
            } else if (currentSearchFrom == SearchOption.From.House) {
                suggestionFragment = HouseSearchSugFragment.newInstance(currentSearchType.getType());
            } else if (currentSearchFrom == SearchOption.From.Customer) {
                suggestionFragment = CustomerSuggestionFragment.newInstance(currentSearchType.getType());
            }

            fragmentManager.beginTransaction().replace(R.id.common_search_layout_content, suggestionFragment, TAG_SUGGESTION).commit();
            fragmentManager.executePendingTransactions();
        }
    }

    /**
     * 初始化查询结果的视图 不同模块传参不同 注意key的区别
     */
    private void initResultFragment(Map<String, String> query) {
        pageState = PageState.Result;
        resultCountTv.setVisibility(View.GONE);
        int type = currentSearchType.getType();
        if (currentSearchFrom == SearchOption.From.Business) {
            // The Business type code is added to the caller's map before the matching BusinessType
            // factory is chosen by its value.
            query.put("shangjiTypeCode", String.valueOf(type));
            if (type == BusinessType.CHUSHOU.getTypeValue()) {
                resultFragment = BusinessFragmentFactory.CHUSHOU.generateNewFragment(query);
            } else if (type == BusinessType.CHUZU.getTypeValue()) {
                resultFragment = BusinessFragmentFactory.CHUZU.generateNewFragment(query);
            } else if (type == BusinessType.QIUGOU.getTypeValue()) {
                resultFragment = BusinessFragmentFactory.QIUGOU.generateNewFragment(query);
            } else if (type == BusinessType.QIUZU.getTypeValue()) {
                resultFragment = BusinessFragmentFactory.QIUZU.generateNewFragment(query);
            }
        } else if (currentSearchFrom == SearchOption.From.Port) {
            switch (type) {
                case 0:
                    resultFragment = PortGroupedFragmentFactory.PORT_HOUSE.generateNewFragment(query);
                    break;
                case 1:
                    resultFragment = PortGroupedFragmentFactory.PORT_MY.generateNewFragment(query);
                    break;
            }
        } else if (currentSearchFrom == SearchOption.From.House) {
            // Only House types 1 and 2 map to a result fragment.
            switch (type) {
                case 1:
                    resultFragment = HouseGroupedFragmentFactory.AGENT_BUY.generateNewFragment(query);
                    break;
                case 2:
                    resultFragment = HouseGroupedFragmentFactory.ANENT_RENT.generateNewFragment(query);
                    break;
            }
        } else if (currentSearchFrom == SearchOption.From.Customer) {
            // A broker (a manager's suggestion, or its history entry) is searched by the broker's
            // user id, typed searches by name. History follows the manager rule used in the editor
            // listener. A manager's types are no delegation: the list is of the tab searched from.
            String personNameKey = null;
            String brokerUcId = null;
            if (searchType == SearchType.Suggestion) {
                brokerUcId = query.get("brokerUcId");
            } else if (searchType == SearchType.History) {
                if (PersonalConfigSP.getInstance().isManagerIdentity() && currentSearchType.getType() == 1) {
                    brokerUcId = query.get("brokerUcId");
                } else {
                    personNameKey = query.get("keyword");
                }
            } else if (searchType == SearchType.ActionSearch) {
                personNameKey = query.get("keyword");
            }
            // For example, a manager on a tab with delegate type 3 gets list type 3 whatever type
            // is chosen, while a non-manager with type 2 gets 2.
            int delegateType = PersonalConfigSP.getInstance().isManagerIdentity() ? delegateTypeOfTab : currentSearchType.getType();
            resultFragment = CustomerListFragment.newInstance(delegateType, personNameKey, brokerUcId);
        }
        fragmentManager.beginTransaction().replace(R.id.common_search_layout_content, resultFragment, TAG_RESULT).commit();
        fragmentManager.executePendingTransactions();
    }

    @Override
    public void onClick(View v) {
        // A return value of 1 from the analytics bridge ends the click handling here.
        if (AnalyticsEventsBridge.onViewClick(v, this) == 1)
            return;
        int id = v.getId();
        if (id == R.id.common_search_layout_type_ll) {
            showTypePopWindow();
        } else if (id == R.id.common_search_layout_cancel_tv) {
            finish();
        } else if (id == R.id.common_search_layout_clear_iv) {
            // The empty text also reaches the throttle observer, whose empty-keyword branch calls
            // initHistoryFragment once more.
            searchEditText.setText(null);
            initHistoryFragment();
        }
    }

    private ThrottleObserver<TextViewAfterTextChangeEvent> throttleObserver = new ThrottleObserver<TextViewAfterTextChangeEvent>() {
        @Override
        public void onError(Throwable throwable) {
            LogUtils.logError(TAG, Log.getStackTraceString(throwable));
        }

        @Override
        public void onSuccess(TextViewAfterTextChangeEvent textViewAfterTextChangeEvent) {
            String keyword = StringUtil.trim(textViewAfterTextChangeEvent.editable().toString());
            // The clear icon follows the trimmed text even on the event that embarrassing makes
            // skip.
            clearIv.setVisibility(TextUtils.isEmpty(keyword) ? View.GONE : View.VISIBLE);
            if (embarrassing) {
                embarrassing = false;
            } else if (TextUtils.isEmpty(keyword)) {
                initHistoryFragment();
            } else {
                // The suggestion fragment is built only when leaving history or results; later
                // keystrokes reuse the one already shown.
                if (pageState != PageState.Suggestion) {
                    initSuggestionFragment();
                }
                // A fragment that does not implement SuggestionAction is shown but gets no
                // keyword.
                if (suggestionFragment != null && suggestionFragment instanceof SuggestionAction) {
                    ((SuggestionAction) suggestionFragment).doSuggestion(keyword);
                }
            }
        }
    };

    private void initTypePopupWindow() {
        // Built once with the full type list; a choice comes back through onTypeChangeAction.
        typePopupWindow = new TypePopUpWindow(this, types);
        typePopupWindow.setCallback(this);
    }

    private void showTypePopWindow() {
        View rootView = getWindow().getDecorView().findViewById(android.R.id.content);
        // Placed at the top left of the content root, offset 20 dp across and 84 dp down, with
        // both converted to pixels.
        typePopupWindow.showAtLocation(rootView, Gravity.TOP | Gravity.LEFT, DensityUtil.dip2px(this, 20), DensityUtil.dip2px(this, 84));
    }

    @Override
    public void onResultCountUpdate(int count) {
        // Each init*Fragment hides this text again, so a count shows only until the container
        // switches.
        resultCountTv.setVisibility(View.VISIBLE);
        if (currentSearchFrom == SearchOption.From.Business || currentSearchFrom == SearchOption.From.House) {
            // The count is drawn in red through Html.fromHtml; Business and House share the
            // house-listing wording.
            resultCountTv.setText(Html.fromHtml("为您找到<font color='#FF614C'>" + count + "</font>套房源"));
        } else if (currentSearchFrom == SearchOption.From.Customer) {
            resultCountTv.setText(Html.fromHtml("为您找到<font color='#FF614C'>" + count + "</font>个客户"));
        } else if (currentSearchFrom == SearchOption.From.Port) {
            switch (currentSearchType.getType()) {
                case 0:
                    resultCountTv.setText(Html.fromHtml("为您找到<font color='#FF614C'>" + count + "</font>条素材"));
                    break;
                case 1:
                    resultCountTv.setText(Html.fromHtml("为您找到<font color='#FF614C'>" + count + "</font>条贴子"));
                    break;
            }
        }
    }

    @Override
    public void onSearchHistoryItemClick(String keyword, String resblockId) {
        // The history entry's value is passed on as the third argument, just as a suggestion's is.
        doSaveAndSearch(SearchType.History, keyword, resblockId);
    }

    @Override
    public void onSearchSuggestionItemClick(String keyword, String resblockId) {
        doSaveAndSearch(SearchType.Suggestion, keyword, resblockId);
    }

    private void doSaveAndSearch(SearchType type, String keyword, String resblockId) {
        // Hides the keyboard first, then sets searchType before initResultFragment reads it.
        hideInputKeyboard(searchEditText);
        this.searchType = type;
        NameAndValuePairBean bean = new NameAndValuePairBean(keyword, resblockId);
        // The key joins the section value and the type name with an underscore, so each section
        // and type pair keeps its own history.
        SearchHistoryPreference.addSearchHistory("search_history_", currentSearchFrom.value + "_" + currentSearchType.getTypeName(), bean, NameAndValuePairBean.class);
        // Set before setText so the throttled event it causes does not swap the results for
        // suggestions.
        embarrassing = true;
        searchEditText.setText(keyword);
        // Puts the cursor after the keyword.
        searchEditText.setSelection(keyword.length());
        Map<String, String> query = new HashMap<>();
        query.put("keyword", keyword);
        // Only House suggestions pass resblockId into the query, and Customer entries the broker's
        // user id kept as their value; other searches send just the keyword.
        if (currentSearchFrom == SearchOption.From.House && type == SearchType.Suggestion) {
            query.put("resblockId", resblockId);
        } else if (currentSearchFrom == SearchOption.From.Customer) {
            query.put("brokerUcId", resblockId);
        }
        initResultFragment(query);
    }

    @Override
    public void onTypeChangeAction(SearchOption.Type type) {
        // The type changes before initText and initHistoryFragment, so the labels and the history
        // follow it.
        currentSearchType = type;
        initText();
        // Unlike the clear button, this stops the empty-text event from building history a second
        // time.
        embarrassing = true;
        searchEditText.setText(null);
        initHistoryFragment();
    }

    /**
     * Which fragment the content container shows.
     */
    enum PageState {
        History, Suggestion, Result
    }

    /**
     * How a search was started; for Customer results it chooses between broker id and name.
     */
    enum SearchType {
        History, Suggestion, ActionSearch
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops throttled callbacks that would touch views after destroy.
        throttleSubscription.unsubscribe();
    }

    @Override
    public String getAnalyticsPageId() {
        return mUicode;
    }

    public void updateUicode(String uicode) {
        // mUicode is set first, so getAnalyticsPageId already returns the new code when the SDK is
        // notified.
        mUicode = uicode;
        AnalyticsSdk.notifyPageShown(this);
    }
}
