/*
 * Binds one template text item to an input row: a text field, a label, a unit and a required
 * marker, with typing rules that depend on the item type. createRootView inflates the row and
 * stores the child views, and fillView and every later method read those fields. fillView copies
 * the item's name, unit and value into the views and sets the keyboard type and input filters for
 * the "string", "integer" or "float" type. validate checks the current text against the item's
 * limits and shows a toast on the first broken rule. getValue pairs the text with the item key.
 */
package com.cydetec.home.library.core.template.input;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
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
import com.cydetec.home.library.core.view.EditInputFilter;

public class TextInputContainer extends BaseInputContainer {
    private TextView mTvName;
    private TextView mTvRequire;
    private TextView mEtInput;
    private TextView mTvUnit;

    /**
     * Holds the field's own key listener while editing is off, so setEditable(true) can put it
     * back.
     */
    private KeyListener mKeyListener;

    public TextInputContainer(Context context, TemplateInputItemVo paperItem, @Nullable ViewGroup inputLayout) {
        super(context, paperItem, inputLayout);
    }

    @Override
    protected ViewGroup createRootView(LayoutInflater inflater, ViewGroup parent) {
        // Sets the fields that fillView and the validators dereference, so fillView only works
        // after this has run.
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.view_input_text_item, parent, false);

        mTvName = (TextView) rootView.findViewById(R.id.tv_name);
        mTvRequire = (TextView) rootView.findViewById(R.id.tv_require);
        mEtInput = (EditText) rootView.findViewById(R.id.et_input);
        mTvUnit = (TextView) rootView.findViewById(R.id.tv_unit);
        return rootView;
    }

    @Override
    protected void fillView(TemplateInputItemVo paperItem) {
        mTvName.setText(paperItem.name);
        mTvUnit.setText(paperItem.unit);
        mEtInput.setText(mPaperItem.value);

        if (mPaperItem.limit.required) {
            mTvRequire.setVisibility(View.GONE);
        } else {
            mTvRequire.setVisibility(View.VISIBLE);
        }
        switch (mPaperItem.type) {
            case "string":
                mEtInput.setInputType(InputType.TYPE_CLASS_TEXT);
                // The limit is a double, so the cast truncates: a max of 20.7 allows 20
                // characters. Zero or a negative max adds no length filter.
                int maxLen = (int) mPaperItem.limit.max;
                if (maxLen > 0) {
                    mEtInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLen)});
                }
                break;
            case "integer":
                mEtInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                // Nine characters keep any digit-only entry at or below 999,999,999, which still
                // fits in an int.
                mEtInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
                break;
            case "float":
                mEtInput.setInputType(InputType.TYPE_CLASS_PHONE);
                // When limit.digit is positive it is passed to EditInputFilter; otherwise 0 is
                // passed along with a slightly smaller first bound.
                if (paperItem.limit.digit > 0) {
                    mEtInput.setFilters(new InputFilter[]{new EditInputFilter(1E09, paperItem.limit.digit)});
                } else {
                    mEtInput.setFilters(new InputFilter[]{new EditInputFilter(9.99999999E08, 0)});
                }
            default:
                break;
        }
    }

    @Override
    public void setEditable(boolean canEditable) {
        if (!canEditable) {
            // Clearing the key listener stops keyboard input but keeps the text shown; the saved
            // listener is the only way back.
            mKeyListener = mEtInput.getKeyListener();
            mEtInput.setKeyListener(null);
        } else if (mEtInput.getKeyListener() == null) {
            mEtInput.setKeyListener(mKeyListener);
        }
    }

    @Override
    public boolean validate() {
        boolean validated = true;
        // The required check runs first; when it fails, no type check runs. Types other than the
        // three listed always pass.
        if (mPaperItem.limit.required && mEtInput.getText().length() == 0) {
            ToastUtil.toast(mContext.getString(R.string.please_fill_in) + mPaperItem.name);
            validated = false;
        } else {
            switch (mPaperItem.type) {
                case "integer":
                case "float":
                    validated = validateNumber();
                    break;
                case "string":
                    validated = validateString();
                    break;
                default:
                    break;
            }
        }
        return validated;
    }

    private boolean validateNumber() {
        boolean validated = true;
        double max = mPaperItem.limit.max;
        double min = mPaperItem.limit.min;
        String inputStr = mEtInput.getText().toString();
        // Empty text passes here, because the required check in validate has already dealt with
        // it.
        if (!TextUtils.isEmpty(inputStr)) {
            double input;
            try {
                input = Double.valueOf(inputStr);
            } catch (NumberFormatException e) {
                ToastUtil.toast(mPaperItem.name + "输入不规范，请重新输入");
                return false;
            }
            // A bound of zero or less turns that check off. With min 10 and input "5", the min
            // toast shows and the method returns false; the max check only runs when the min check
            // passes.
            if (min > 0 && input < min) {
                ToastUtil.toast(mPaperItem.name + "不可小于" + min);
                validated = false;
            } else if (max > 0 && input > max) {
                ToastUtil.toast(mPaperItem.name + "不可大于" + max);
                validated = false;
            }
        }
        return validated;
    }

    private boolean validateString() {
        boolean validated = false;
        int max = (int) mPaperItem.limit.max;
        int min = (int) mPaperItem.limit.min;
        int length = mEtInput.getText().length();
        // Measures the text length against the truncated limits. With min 2 and one character
        // typed, the min toast shows. Bounds of zero or less are ignored.
        if (min > 0 && length < min) {
            ToastUtil.toast(mPaperItem.name + "字数不可小于" + min);
        } else if (max > 0 && length > max) {
            ToastUtil.toast(mPaperItem.name + "字数不可大于" + max);
        } else {
            validated = true;
        }
        return validated;
    }

    @Override
    public Pair<String, String> getValue() {
        // Pairs the item key with the raw text, with no trimming and no number parsing.
        return new Pair<>(mPaperItem.key, mEtInput.getText().toString());
    }

    @Override
    public String getDisplayValue() {
        return mEtInput.getText().toString();
    }
}
