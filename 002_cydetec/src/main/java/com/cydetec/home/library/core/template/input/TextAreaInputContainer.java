/*
 * Multi-line text field that shows the item's name and current value, checks required input and
 * reports the typed text under the item's key. A positive limit.max both caps the length with a
 * filter and shows a live typed/max counter. Read-only mode works by removing the EditText's key
 * listener and later restoring it.
 */
package com.cydetec.home.library.core.template.input;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.KeyListener;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cydetec.home.library.core.R;
import com.cydetec.home.library.core.template.TemplateInputItemVo;
import com.cydetec.home.library.core.util.ToastUtil;

public class TextAreaInputContainer extends BaseInputContainer {

    private TextView mTvName;
    private TextView mTvRequire;
    private EditText mEtInput;
    private TextView mTvLimit;
    /**
     * Key listener removed while the field is read-only, kept so that editing can be restored.
     */
    private KeyListener mKeyListener;

    public TextAreaInputContainer(Context context, TemplateInputItemVo paperItem, @Nullable ViewGroup inputLayout) {
        super(context, paperItem, inputLayout);
    }

    @Override
    protected ViewGroup createRootView(LayoutInflater inflater, ViewGroup parent) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.view_input_textarea_item, parent, false);
        mTvName = rootView.findViewById(R.id.tv_name);
        mTvRequire = rootView.findViewById(R.id.tv_require);
        mEtInput = rootView.findViewById(R.id.et_input);
        mTvLimit = rootView.findViewById(R.id.tv_input_limit);
        return rootView;
    }

    @Override
    protected void fillView(TemplateInputItemVo paperItem) {
        mTvName.setText(paperItem.name);
        mEtInput.setText(mPaperItem.value);
        if (paperItem.limit.required) {
            mTvRequire.setVisibility(View.GONE);
        } else {
            mTvRequire.setVisibility(View.VISIBLE);
        }

        // limit.max is truncated to int; zero or below hides the counter and sets no length
        // filter.
        final int maxLimit = (int) paperItem.limit.max;
        if (maxLimit > 0) {
            mEtInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Counts the whole field length rather than the changed span; for example, 12
                    // characters with max 200 show "12/200".
                    mTvLimit.setText(mEtInput.length() + "/" + maxLimit);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(maxLimit);
            // setFilters replaces any filters the layout set on the field with this single length
            // filter.
            mEtInput.setFilters(new InputFilter[]{lengthFilter});
            // Set once here because the watcher fires only on later edits; an empty field shows
            // "0/200" for max 200.
            mTvLimit.setText(mEtInput.length() + "/" + maxLimit);
            mTvLimit.setVisibility(View.VISIBLE);
        } else {
            mTvLimit.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean validate() {
        // Any character, whitespace included, counts as filled.
        if (mPaperItem.limit.required && mEtInput.length() == 0) {
            ToastUtil.toast(mContext.getString(R.string.please_fill_in) + mPaperItem.name);
            return false;
        }
        return true;
    }

    @Override
    public Pair<String, String> getValue() {
        // Never null; an empty field gives an empty string.
        return new Pair<>(mPaperItem.key, mEtInput.getText().toString());
    }

    @Override
    public void setEditable(boolean canEditable) {
        if (!canEditable) {
            // The current listener is saved before it is removed, so enabling the field again can
            // put it back.
            mKeyListener = mEtInput.getKeyListener();
            mEtInput.setKeyListener(null);
        } else if (mEtInput.getKeyListener() == null){
            mEtInput.setKeyListener(mKeyListener);
        }
    }

    @Override
    public String getDisplayValue() {
        return mEtInput.getText().toString();
    }
}
