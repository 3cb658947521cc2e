/*
 * Lets the user edit a list of business keywords. Keywords loaded through getLinkCall arrive in
 * fillView, and typed ones are added from the text field with the keyboard Done action or the
 * confirm view. Each accepted keyword goes through inflateKeywordAndAttach, which adds a removable
 * chip to the flexbox and appends the text to the keywords list, so the chips and the list stay in
 * step. Saving joins the list with commas, sends it with addBusinessKeywords, and finishes the
 * screen on success. A pending save call is canceled before a new one starts and when the activity
 * is destroyed.
 */
package com.cydetec.home.business.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.home.R;
import com.cydetec.home.business.BusinessApi;
import com.cydetec.home.business.bean.BusinessKeywordBean;
import com.cydetec.home.library.core.base.BaseLinkActivity;
import com.cydetec.home.library.core.model.Result;
import com.cydetec.home.library.core.service.ServiceGenerator;
import com.cydetec.home.library.core.service.callback.SimpleCallbackAdapter;
import com.cydetec.home.library.core.util.ToastUtil;
import com.cydetec.home.library.core.view.MyProgressBar;
import com.cydetec.home.utils.EditTextUtils;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.annotations.PageId;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

@PageId("home/shangji/guanjianzi")
public class BusinessConfigurationActivity extends BaseLinkActivity<BusinessKeywordBean> implements View.OnClickListener {
    private static final String TAG = BusinessConfigurationActivity.class.getSimpleName();
    private BusinessApi businessApi;
    private View inputContainer;
    private EditText searchEditText;
    private ImageView clearIv;
    private TextView countTv;
    private FlexboxLayout keywordContainer;
    private Button saveButton;
    private HttpCall<Result> addBusinessKeywordsCall;
    /**
     * Holds one entry per chip in keywordContainer, in the order they were added, and the save
     * request sends them in that order. Typed input is checked against it with contains before
     * adding, but keywords loaded in fillView are not.
     */
    private List<String> keywords = new ArrayList<>();
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        // Runs after each edit, including the setText(null) in inflateKeywordAndAttach and the
        // clear icon.
        @Override
        public void afterTextChanged(Editable s) {
            String keyword = s.toString();
            boolean empty = TextUtils.isEmpty(keyword);
            // Save is enabled only while the field is empty, so text that is typed but not yet
            // added blocks saving until it is added or cleared.
            saveButton.setEnabled(empty);
            clearIv.setVisibility(empty ? View.GONE : View.VISIBLE);
        }
    };
    private TextView.OnEditorActionListener searchEditorListener = new TextView.OnEditorActionListener() {

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the Done action is handled. The text is trimmed first, so typing "  a " adds
            // "a".
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                String keyword = StringUtil.trim(searchEditText.getText().toString());
                if (TextUtils.isEmpty(keyword)) {
                    ToastUtil.toast(getResources().getString(R.string.house_source_trim_input));
                } else if (keywords.contains(keyword)) {
                    ToastUtil.toast("请设置不同的关键字");
                } else {
                    inflateKeywordAndAttach(keyword);
                }
            }
            // Returning false leaves the view's default handling of the action in place.
            return false;
        }
    };
    @Override
    protected int getLayoutResId() {
        return R.layout.business_configuration_layout;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, BusinessConfigurationActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected HttpCall<Result<BusinessKeywordBean>> getLinkCall() {
        // Uses businessApi, which initView assigns.
        return businessApi.getBusinessKeywords();
    }

    @Override
    protected void initView(View v) {
        businessApi = ServiceGenerator.createService(BusinessApi.class);
        inputContainer = findViewById(R.id.business_configuration_layout_input_container);
        findViewById(R.id.business_configuration_layout_confirm_tv).setOnClickListener(this);
        searchEditText = (EditText) findViewById(R.id.business_configuration_layout_search_et);
        EditTextUtils.setEditTextFilter(searchEditText, 15);
        clearIv = (ImageView) findViewById(R.id.business_configuration_layout_clear_iv);
        countTv = (TextView) findViewById(R.id.business_configuration_layout_count_tv);
        clearIv.setOnClickListener(this);
        keywordContainer = (FlexboxLayout) findViewById(R.id.business_configuration_layout_keyword_container);
        searchEditText.addTextChangedListener(textWatcher);
        searchEditText.setOnEditorActionListener(searchEditorListener);
        saveButton = (Button) findViewById(R.id.business_configuration_layout_save_btn);
        saveButton.setOnClickListener(this);
        // With no keywords yet this shows the count as 0/5 and keeps the input visible.
        updateCount();
    }

    @Override
    protected void fillView(@NonNull BusinessKeywordBean data) {
        // A null listData leaves the list empty. Each entry is attached as it stands, with no
        // duplicate check.
        if (data.listData != null) {
            int n = data.listData.length;
            for (int i = 0; i < n; i++) {
                String keyword = data.listData[i];
                inflateKeywordAndAttach(keyword);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // When the analytics bridge returns 1, the click is not handled any further. The keyword
        // chip's delete listener uses the same check.
        if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
            return;
        }
        int id = v.getId();
        if (id == R.id.business_configuration_layout_confirm_tv) {
            // This path does not trim. It rejects only whitespace-only input, so " a" and "a"
            // count as different keywords and " a" is stored with its space.
            String keyword = searchEditText.getText().toString();
            if (keywords.contains(keyword)) {
                ToastUtil.toast("请设置不同的关键字");
            } else if (!TextUtils.isEmpty(keyword.trim())){
                inflateKeywordAndAttach(keyword);
                hideKeyboard();
            }
        } else if (id == R.id.business_configuration_layout_clear_iv) {
            searchEditText.setText(null);
        } else if (id == R.id.business_configuration_layout_save_btn) {
            // Canceling first means at most one save request is in flight.
            cancelAddKeywordsCall();
            StringBuilder keywordsParams = new StringBuilder();
            int n = keywords.size();
            for (int i = 0; i < n; i++) {
                keywordsParams.append(keywords.get(i));
                // Commas go between items only. For example, ["x","y","z"] becomes "x,y,z", and an
                // empty list sends an empty string.
                if (i != n - 1) {
                    keywordsParams.append(",");
                }
            }
            addBusinessKeywordsCall = businessApi.addBusinessKeywords(keywordsParams.toString());
            final MyProgressBar myProgressBar = new MyProgressBar(this);
            myProgressBar.show();
            addBusinessKeywordsCall.enqueue(new SimpleCallbackAdapter<Result>(this) {
                @Override
                public void onResponse(Result entity, Response<?> response, Throwable throwable) {
                    super.onResponse(entity, response, throwable);
                    myProgressBar.dismiss();
                    // dataCorrect is a field of the callback adapter, read after super.onResponse
                    // has run. When the result is not correct and entity is null, no toast is
                    // shown and the progress bar is still dismissed.
                    if (dataCorrect) {
                        ToastUtil.toast("关键字设置成功");
                        BusinessConfigurationActivity.this.finish();
                    } else if (entity != null) {
                        ToastUtil.toast(entity.error);
                    }
                }
            });
        }
    }

    private void cancelAddKeywordsCall() {
        // The isCanceled check avoids canceling a call twice. The null check covers the case where
        // save was never pressed.
        if (addBusinessKeywordsCall != null && !addBusinessKeywordsCall.isCanceled()) {
            addBusinessKeywordsCall.cancel();
        }
    }

    private void inflateKeywordAndAttach(final String keyword) {
        // Passing false for attachToRoot lets the item take layout params from the container. The
        // item is then added explicitly below.
        final View keywordView = LayoutInflater.from(this).inflate(R.layout.business_configuration_keyword_item, keywordContainer, false);
        ((TextView)keywordView.findViewById(R.id.business_keyword_layout_keyword_tv)).setText(keyword);
        keywordView.findViewById(R.id.business_keyword_layout_delete_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }
                // Removes the chip and the first list entry equal to the keyword captured for this
                // chip, then refreshes the count.
                keywordContainer.removeView(keywordView);
                keywords.remove(keyword);
                updateCount();
            }
        });
        keywordContainer.addView(keywordView);
        keywords.add(keyword);
        // Clearing the field fires the text watcher, which re-enables save and hides the clear
        // icon.
        searchEditText.setText(null);
        updateCount();
    }

    private void updateCount() {
        // The input row is hidden only when exactly five keywords are set. Deleting one brings it
        // back.
        inputContainer.setVisibility(keywords.size() == 5 ? View.GONE : View.VISIBLE);
        countTv.setText(String.format("已设置关键字 (%s/%s)", keywords.size(), 5));
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Canceling here keeps a late save response from toasting or finishing an activity that is
        // already destroyed.
        cancelAddKeywordsCall();
    }
}
