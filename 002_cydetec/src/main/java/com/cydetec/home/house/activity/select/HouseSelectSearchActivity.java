/*
 * Drives a house search inside the house-picking flow by swapping one content area between three
 * fragments: history, live suggestions and grouped results. Throttled typing shows history for
 * empty text; otherwise it switches to suggestions once and forwards the keyword to them. Choosing
 * a history entry, choosing a suggestion or pressing the keyboard search action all go through
 * doSaveAndSearch. That method saves the term, puts it in the box and opens results built from the
 * keyword, an optional resblockId and the current selection. Result fragments report counts and
 * selection changes back here.
 */
package com.cydetec.home.house.activity.select;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydetec.env.LogUtils;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.home.R;
import com.cydetec.home.common.search.NameAndValuePairBean;
import com.cydetec.home.common.search.OnResultCountUpdateListener;
import com.cydetec.home.common.search.SearchHistoryFragment;
import com.cydetec.home.common.search.SearchHistoryListener;
import com.cydetec.home.common.search.SearchHistoryPreference;
import com.cydetec.home.common.search.SearchOption;
import com.cydetec.home.common.search.SearchSuggestionListener;
import com.cydetec.home.common.search.action.SuggestionAction;
import com.cydetec.home.house.listener.OnHouseSelectedListener;
import com.cydetec.home.house.view.search.HouseSearchSugFragment;
import com.cydetec.home.house.view.select.HouseSelectGroupedFragmentFactory;
import com.cydetec.home.library.core.base.BaseActivity;
import com.cydetec.home.library.core.model.house.HouseSelectListVo;
import com.cydetec.home.library.core.model.house.HouseSourceListVo;
import com.cydetec.home.library.core.util.ToastUtil;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;
import com.link.throttle.TextViewAfterTextChangeEvent;
import com.link.throttle.Throttle;
import com.link.throttle.ThrottleObserver;
import com.link.throttle.ThrottleSubscription;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选房搜索页面
 */

public class HouseSelectSearchActivity extends BaseActivity implements View.OnClickListener, SearchHistoryListener, SearchSuggestionListener, OnResultCountUpdateListener, OnHouseSelectedListener {
    private static final String TAG = "SearchActivity";
    private static final String TAG_HISTORY = "history";
    private static final String TAG_SUGGESTION = "suggestion";
    private static final String TAG_RESULT = "result";

    private EditText searchEditText;
    private ImageView clearIv;
    private TextView resultCountTv;
    /**
     * Records which fragment fills the content area; the text observer checks it so the suggestion
     * fragment is not recreated on every keystroke.
     */
    private PageState pageState = PageState.History;
    private FragmentManager fragmentManager;
    /**
     * Kept so that throttled text can be forwarded to the live suggestion fragment.
     */
    private Fragment suggestionFragment;
    /**
     * Kept so that selection changes can be forwarded to the current results.
     */
    private Fragment resultFragment;
    private ThrottleSubscription throttleSubscription;
    /**
     * Set just before doSaveAndSearch writes into the search box, and cleared by the next
     * throttled text event, which it causes to be skipped.
     */
    private boolean embarrassing;
    private SearchOption.Type currentSearchType;
    /**
     * The houses already picked; passed into each result fragment and replaced whenever one
     * reports a new selection.
     */
    private List<? extends HouseSourceListVo> selectedItems;

    public static void start(Context context, SearchOption.Type currentSearchType, List<HouseSourceListVo> selectedItems) {
        // Null is rejected here because the list is copied into an ArrayList for the intent.
        if (selectedItems == null) {
            throw new NullPointerException("selectedItems == null");
        }
        Intent intent = new Intent(context, HouseSelectSearchActivity.class);
        intent.putExtra("type", currentSearchType);
        intent.putExtra("data", new ArrayList<>(selectedItems));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.house_select_search_layout);
        // initData must run before initView, which opens the history fragment built from
        // currentSearchType.
        initData();
        initView();
    }

    private void initData() {
        Intent intent = getIntent();
        currentSearchType = (SearchOption.Type) intent.getSerializableExtra("type");
        selectedItems = (List<HouseSourceListVo>) intent.getSerializableExtra("data");
    }

    private void initView() {
        searchEditText = (EditText) findViewById(R.id.house_select_layout_search_et);
        findViewById(R.id.house_select_layout_cancel_tv).setOnClickListener(this);
        clearIv = (ImageView) findViewById(R.id.house_select_layout_clear_iv);
        clearIv.setOnClickListener(this);
        resultCountTv = (TextView) findViewById(R.id.house_select_layout_count_tv);
        // The subscription is kept so it can be released in onDestroy.
        throttleSubscription = Throttle.onAfterTextChangedAction(searchEditText, 300, throttleObserver);
        searchEditText.setOnEditorActionListener(searchEditorListener);
        fragmentManager = getSupportFragmentManager();
        // The page opens on search history.
        initHistoryFragment();
    }

    private void initHistoryFragment() {
        pageState = PageState.History;
        resultCountTv.setVisibility(View.GONE);
        Fragment suggestionFragment = SearchHistoryFragment.newInstance(SearchOption.From.House, currentSearchType);
        fragmentManager.beginTransaction().replace(R.id.house_select_layout_content, suggestionFragment, TAG_HISTORY).commit();
        // Runs the replace immediately, so the fragment is attached before this method returns.
        fragmentManager.executePendingTransactions();
    }

    private void initSuggestionFragment() {
        pageState = PageState.Suggestion;
        resultCountTv.setVisibility(View.GONE);
        // Every entry into suggestion mode builds a new fragment for the current search type.
        suggestionFragment = HouseSearchSugFragment.newInstance(currentSearchType.getType());
        fragmentManager.beginTransaction().replace(R.id.house_select_layout_content, suggestionFragment, TAG_SUGGESTION).commit();
        fragmentManager.executePendingTransactions();
    }


    private void initResultFragment(Map<String, String> optionParams) {
        pageState = PageState.Result;
        resultCountTv.setVisibility(View.GONE);
        // Type 1 uses AGENT_BUY and type 2 uses ANENT_RENT; each receives the search params and
        // the current selection.
        switch (currentSearchType.getType()) {
            case 1: {
                resultFragment = HouseSelectGroupedFragmentFactory.AGENT_BUY.generateFragmentWithSelectItems(optionParams, selectedItems);
                break;
            }
            case 2: {
                resultFragment = HouseSelectGroupedFragmentFactory.ANENT_RENT.generateFragmentWithSelectItems(optionParams, selectedItems);
                break;
            }
        }
        fragmentManager.beginTransaction().replace(R.id.house_select_layout_content, resultFragment, TAG_RESULT).commit();
        fragmentManager.executePendingTransactions();
    }

    private void hideInputKeyboard(TextView v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    public void onClick(View v) {
        if (1 == AnalyticsEventsBridge.onViewClick(v, this)) return;
        switch (v.getId()) {
            case R.id.house_select_layout_cancel_tv: {
                finish();
                break;
            }
            case R.id.house_select_layout_clear_iv: {
                // The throttled text event from this clear will also find empty text and show
                // history.
                searchEditText.setText(null);
                initHistoryFragment();
                break;
            }
        }

    }

    @Override
    public void onResultCountUpdate(int count) {
        resultCountTv.setVisibility(View.VISIBLE);
        // The count is wrapped in a font tag; for example, a count of 12 gives "为您找到<font
        // ...>12</font>套房源".
        resultCountTv.setText(Html.fromHtml("为您找到<font color='#FF614C'>" + count + "</font>套房源"));
    }

    @Override
    public void onSearchHistoryItemClick(String tag, String keyword) {
        // A history entry passes its tag as the name and its keyword as the value.
        doSaveAndSearch(SearchType.History, tag, keyword);
    }

    @Override
    public void onSearchSuggestionItemClick(String name, String resblockId) {
        // The suggestion name becomes the keyword, and its resblockId is sent as an extra
        // parameter.
        doSaveAndSearch(SearchType.Suggestion, name, resblockId);
    }

    private void doSaveAndSearch(SearchType searchType, String name, String value) {
        hideInputKeyboard(searchEditText);
        NameAndValuePairBean historyBar = new NameAndValuePairBean(name, value);
        // The history key joins the House source value and the current type name with "_", so each
        // search type keeps its own history.
        SearchHistoryPreference.addSearchHistory("search_history_", SearchOption.From.House.value + "_" + currentSearchType.getTypeName(), historyBar, NameAndValuePairBean.class);
        // Set before setText so the text event that follows is skipped and suggestions do not
        // replace the results.
        embarrassing = true;
        searchEditText.setText(name);
        Map<String, String> params = new HashMap<>();
        params.put("keyword", name);
        // Only suggestions add resblockId; history and keyboard searches send the keyword alone.
        if (searchType == SearchType.Suggestion) {
            params.put("resblockId", value);
        }
        initResultFragment(params);

    }

    private ThrottleObserver<TextViewAfterTextChangeEvent> throttleObserver = new ThrottleObserver<TextViewAfterTextChangeEvent>() {
        @Override
        public void onError(Throwable e) {
            LogUtils.logError(TAG, Log.getStackTraceString(e));
        }

        @Override
        public void onSuccess(TextViewAfterTextChangeEvent textViewAfterTextChangeEvent) {
            // The text is trimmed first, so whitespace-only input counts as empty.
            String keyword = StringUtil.trim(textViewAfterTextChangeEvent.editable().toString());
            // The clear icon shows only while there is non-blank text.
            clearIv.setVisibility(TextUtils.isEmpty(keyword) ? View.GONE : View.VISIBLE);
            if (embarrassing) {
                embarrassing = false;
            } else {
                if (TextUtils.isEmpty(keyword)) {
                    // 空串
                    initHistoryFragment();
                } else {
                    // The suggestion fragment is created only on entering suggestion mode; later
                    // keystrokes reuse it.
                    if (pageState != PageState.Suggestion) {
                        initSuggestionFragment();
                    }
                    if (suggestionFragment != null && suggestionFragment instanceof SuggestionAction) {
                        ((SuggestionAction) suggestionFragment).doSuggestion(keyword);
                    }
                }
            }
        }
    };

    private TextView.OnEditorActionListener searchEditorListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the search action is handled, and blank input shows a toast instead of starting
            // a search.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String keyword = StringUtil.trim(searchEditText.getText().toString());
                if (TextUtils.isEmpty(keyword)) {
                    ToastUtil.toast(getResources().getString(R.string.house_source_trim_input));
                } else {
                    // The keyword fills both name and value; with ActionSearch only the name
                    // becomes a request param.
                    doSaveAndSearch(SearchType.ActionSearch, keyword, keyword);
                }
            }
            // Returning false also leaves the event to the default editor handling.
            return false;
        }
    };

    @Override
    public void onItemsSelected(List<HouseSelectListVo> selectedItems) {
        // Stored so that a result fragment built later starts from this selection.
        this.selectedItems = selectedItems;
        if (resultFragment != null && resultFragment instanceof OnHouseSelectedListener) {
            ((OnHouseSelectedListener) resultFragment).onItemsSelected(selectedItems);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the throttled text events once the activity is destroyed.
        throttleSubscription.unsubscribe();
    }

    /**
     * Which of the three fragments currently fills the content area.
     */
    enum PageState {
        History,
        Suggestion,
        Result
    }


    /**
     * Where a search came from; only Suggestion changes the request params.
     */
    enum SearchType {
        History,
        Suggestion,
        ActionSearch
    }
}
