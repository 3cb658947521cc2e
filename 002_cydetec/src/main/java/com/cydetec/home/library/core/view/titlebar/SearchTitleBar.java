/*
 * Search title bar that adds an edit box and a cancel button to the base bar's item container. A
 * text watcher keeps the edit box's right icon in step with its text: a clear icon when text is
 * present, and a scan icon or no icon when it is empty. The cached mDrawableState then decides
 * what a tap on that icon does. Focus shows the cancel button, and cancel clears focus, keyboard
 * and text. The editor's search, done and go actions hide the keyboard and pass the current text
 * to the registered OnEditorSearchListener.
 */
package com.cydetec.home.library.core.view.titlebar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.cydetec.home.library.core.R;
import com.cydetec.home.library.core.view.RightDrawableEditText;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

public class SearchTitleBar extends LinkTitleBar implements RightDrawableEditText.OnRightDrawableClickListener, TextView.OnEditorActionListener, View.OnClickListener {

    /**
     * Right-icon states are no icon, clear-text icon and scan icon; EMPTY and QRcode are only
     * reached when the text is empty.
     */
    static final int DRAWABLE_STATE_EMPTY = 0;
    static final int DRAWABLE_STATE_DELETE = 1;
    static final int DRAWABLE_STATE_QRcode = 2;

    private RightDrawableEditText mSearchEditText;
    private TextView mCancelView;

    private LinkTitleBarCapture mLinkTitleBarListener;
    private int mDrawableState = DRAWABLE_STATE_EMPTY;

    /**
     * Read once from show_QRcode; it decides whether empty text shows the scan icon or no icon.
     */
    private final boolean mShowQRcode;

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // mDrawableState is checked first so the icon is reset only on a state change: typing
            // "ab" from empty sets the clear icon on "a" and skips the call on "b".
            if (s.length() == 0) {
                if (mShowQRcode) {
                    if (mDrawableState != DRAWABLE_STATE_QRcode) {
                        mSearchEditText.setRightDrawable(R.drawable.icon_saomiao);
                        mDrawableState = DRAWABLE_STATE_QRcode;
                    }
                } else {
                    if (mDrawableState != DRAWABLE_STATE_EMPTY) {
                        mSearchEditText.setRightDrawable(0);
                        mDrawableState = DRAWABLE_STATE_EMPTY;
                    }
                }
            } else {
                if (mDrawableState != DRAWABLE_STATE_DELETE) {
                    mSearchEditText.setRightDrawable(R.drawable.icon_clear);
                    mDrawableState = DRAWABLE_STATE_DELETE;
                }
            }
        }
    };

    private OnFocusChangeListener mFocusChangeListener = new OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                mCancelView.setVisibility(VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the cancel button's space, so the edit box
                // width does not jump when focus changes.
                mCancelView.setVisibility(INVISIBLE);
            }
        }
    };

    public SearchTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SearchTitleBar);
        mShowQRcode = typedArray.getBoolean(R.styleable.SearchTitleBar_show_QRcode, false);
        int searchHintId = typedArray.getResourceId(R.styleable.SearchTitleBar_search_hint, 0);
        typedArray.recycle();

        // Relies on the base constructor having inflated the layout that holds item_container;
        // both added layouts go into it.
        ViewGroup container = findViewById(R.id.item_container);
        inflate(context, R.layout.title_bar_search_edittext, container);
        inflate(context, R.layout.title_bar_search_cancel_textview, container);

        mCancelView = findViewById(R.id.cancel);
        mSearchEditText = findViewById(R.id.search_edittext);
        mSearchEditText.setVisibility(VISIBLE);
        mSearchEditText.addTextChangedListener(mTextWatcher);
        mSearchEditText.setRightDrawableClickListener(this);
        mSearchEditText.setOnFocusChangeListener(mFocusChangeListener);
        // Without the scan option the state stays EMPTY and no icon is set, which matches the
        // empty starting text.
        if (mShowQRcode) {
            mDrawableState = DRAWABLE_STATE_QRcode;
            mSearchEditText.setRightDrawable(R.drawable.icon_saomiao);
        }
        if (searchHintId != 0) {
            mSearchEditText.setHint(searchHintId);
        }
        mCancelView.setOnClickListener(this);
        mSearchEditText.setOnEditorActionListener(this);
    }

    @Override
    public void onClick(View v) {
        if (1 == AnalyticsEventsBridge.onViewClick(v, this)) return;
        // Clearing focus fires the focus listener, which hides the cancel button. Clearing the
        // text then fires the watcher, which resets the icon to scan or none.
        if (R.id.cancel == v.getId()) {
            mSearchEditText.clearFocus();
            hideSoftKeyBoard(getContext(), mSearchEditText);
            mSearchEditText.setText("");
        }
    }

    @Override
    public void onClick(Drawable drawable) {
        if (mDrawableState == DRAWABLE_STATE_DELETE) {
            mSearchEditText.setText("");
        } else if (mDrawableState == DRAWABLE_STATE_QRcode) {
            if (null != mLinkTitleBarListener) {
                mLinkTitleBarListener.startActivityForResult();
            }
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only search, done and go are handled; returning false for other actions leaves them to
        // the editor's default handling.
        boolean handle = actionId == EditorInfo.IME_ACTION_SEARCH
                || actionId == EditorInfo.IME_ACTION_DONE
                || actionId == EditorInfo.IME_ACTION_GO;
        if (handle) {
            hideSoftKeyBoard(getContext(), mSearchEditText);
            if (null != mSearchListener) {
                // The listener receives the untrimmed text, which may be empty.
                mSearchListener.onSearch(v.getText().toString());
            }
        }
        return handle;
    }

    private void hideSoftKeyBoard(Context context, View v) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding is skipped when no input method is active.
        if (imm != null && imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    private OnEditorSearchListener mSearchListener;

    public interface OnEditorSearchListener {
        void onSearch(String keyWords);
    }

    public void setOnEditorSearchListener(OnEditorSearchListener listener) {
        mSearchListener = listener;
    }

    public String getEditText() {
        return mSearchEditText.getText().toString();
    }

    public void setCaptureListener(LinkTitleBarCapture linkTitleBarListener) {
        mLinkTitleBarListener = linkTitleBarListener;
    }

    /**
     * Callback for a tap on the scan icon; if none is set, the tap is ignored.
     */
    public interface LinkTitleBarCapture {
        void startActivityForResult();
    }

}
