/*
 * Shows an edit field whose text can be partly masked with '*' while a cover is on.
 * setCoverOpen(true) installs a per-field transformation method, blocks the selection action menu,
 * turns cut and copy into a toast, and starts a text watcher. The first edit made while covered
 * turns the cover off and keeps only the newly typed characters; turning the cover off also
 * notifies the state callback. Masking changes only what is displayed, because a transformation
 * method does not alter the stored text.
 */
package com.cydetec.home.library.core.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import com.cydetec.home.library.core.R;
import com.cydetec.home.library.core.util.ToastUtil;

/**
 * @Package: com.cydetec.home.library.core.view
 * @Description: 输入框实现隐藏字段过程,当字段隐藏时,复制等行为会被屏蔽,弹出复制菜单时进行toast提示
 */

public class CoverEditText extends EditText {

    private CoverTransformationMethod mCoverTransformationMethod;

    /**
     * Number of characters to mask, read from cover_length with a default of 0; 0 or less means
     * nothing is masked.
     */
    private int mEncodeLength;

    /**
     * Which part of the text is masked, as one of the PLACE_ values.
     */
    private int mEncodePlace;

    private boolean mCoverOpen;

    private TextWatcher mTextWatcher;

    private OnStateChangeCallback mStateChangeCallback;

    public static final int PLACE_LEFT = 0;
    public static final int PLACE_RIGHT = 1;
    public static final int PLACE_MIDDLE = 2;

    /**
     * Turns the attribute value into a place by index, so only 0, 1 and 2 are valid; any other
     * value throws an index error.
     */
    private static final int[] COVER_PLACES = new int[]{PLACE_LEFT, PLACE_RIGHT, PLACE_MIDDLE};

    public CoverEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Without attributes, length and place keep their field defaults of 0, so the cover masks
        // nothing and uses PLACE_LEFT.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CoverEditText);
            mEncodeLength = typedArray.getInt(R.styleable.CoverEditText_cover_length, 0);
            mEncodePlace = COVER_PLACES[typedArray.getInt(R.styleable.CoverEditText_cover_place, 0)];
            typedArray.recycle();
        }
        // Each CoverEditText gets its own object, so length and place apply to this field only.
        mCoverTransformationMethod = CoverTransformationMethod.newInstance(mEncodeLength, mEncodePlace);
        mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // When covered text is edited, the masked value is thrown away. For example,
                // typing "9" at the end of an 11-character text gives start 11 and count 1, so the
                // field becomes "9"; a deletion gives count 0 and an empty field.
                // setCoverOpen(false) runs first and removes this watcher, so the setText below
                // does not call it again.
                if (isCoverOpen()) {
                    setCoverOpen(false);
                    setText(count == 0 ? "" : s.subSequence(start, start + count));
                    // Puts the cursor right after the kept characters, which is position count in
                    // the new text.
                    setSelection(count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
    }

    public boolean isCoverOpen() {
        return mCoverOpen;
    }

    public void setCoverOpen(boolean coverOpen) {
        mCoverOpen = coverOpen;
        // null brings back the plain display of the text.
        setTransformationMethod(mCoverOpen ? mCoverTransformationMethod : null);
        if (coverOpen) {
            banCopy(true);
            addTextChangedListener(mTextWatcher);
        } else {
            banCopy(false);
            removeTextChangedListener(mTextWatcher);
            // The callback runs on every call with false, including when the cover was already
            // off.
            if (mStateChangeCallback != null) {
                mStateChangeCallback.onCoverClose();
            }
        }
    }

    private void banCopy(boolean ban) {
        if (ban) {
            // Returning false from onCreateActionMode stops the selection menu from opening, so no
            // copy menu appears when text is selected.
            setCustomSelectionActionModeCallback(new ActionMode.Callback() {
                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    return false;
                }

                @Override
                public void onDestroyActionMode(ActionMode mode) {

                }
            });
        } else {
            setCustomSelectionActionModeCallback(null);
        }
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // Without the cover, every context menu item is handled normally.
        if (!mCoverOpen) {
            return super.onTextContextMenuItem(id);
        }
        switch (id) {
            case android.R.id.cut:
            case android.R.id.copy:
                // Cut and copy are consumed here and only show a toast; other items such as paste
                // still go to the default handling.
                ToastUtil.toast(R.string.forbidden_copy);
                return true;
            default:
                return super.onTextContextMenuItem(id);
        }
    }

    public static class CoverTransformationMethod implements TransformationMethod {

        /**
         * Shared instance with length 4 and middle placement, created on first getInstance call;
         * CoverEditText itself uses newInstance, so its settings are not shared with other fields.
         */
        private static CoverTransformationMethod sInstance;

        private int mCoverLength;

        private int mCoverPlace;

        private static final char cover = '*';

        public static CoverTransformationMethod getInstance() {
            if (sInstance != null) {
                return sInstance;
            } else {
                sInstance = new CoverTransformationMethod();
                return sInstance;
            }
        }

        public static CoverTransformationMethod newInstance(int coverLength, int coverPlace) {
            return new CoverTransformationMethod(coverLength, coverPlace);
        }

        private CoverTransformationMethod() {
            mCoverLength = 4;
            mCoverPlace = PLACE_MIDDLE;
        }

        private CoverTransformationMethod(int coverLength, int coverPlace) {
            mCoverLength = coverLength;
            mCoverPlace = coverPlace;
        }

        @Override
        public CharSequence getTransformation(CharSequence source, View view) {
            // Wraps the source instead of copying it, so the masked view reads the current text
            // each time.
            return new CoverCharSequence(source);
        }

        @Override
        public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {

        }

        public int getCoverPlace() {
            return mCoverPlace;
        }

        public void setCoverPlace(int coverPlace) {
            mCoverPlace = coverPlace;
        }

        public int getCoverLength() {
            return mCoverLength;
        }

        public void setCoverLength(int coverLength) {
            mCoverLength = coverLength;
        }

        private class CoverCharSequence implements CharSequence {

            private CharSequence mSource;

            public CoverCharSequence(CharSequence source) {
                mSource = source;
            }

            @Override
            public int length() {
                return mSource.length();
            }

            @Override
            public char charAt(int index) {
                // A length of 0 or less shows the text as is, and a length equal to or above the
                // text length masks every character.
                if (mCoverLength <= 0) {
                    return mSource.charAt(index);
                }
                if (mCoverLength >= length()) {
                    return cover;
                }
                switch (mCoverPlace) {
                    case PLACE_LEFT:
                        return index < mCoverLength ? cover : mSource.charAt(index);
                    case PLACE_RIGHT:
                        // Masks the last mCoverLength characters; with length 11 and mask 4,
                        // indices 7 to 10 show '*'.
                        return index < length() - mCoverLength ? mSource.charAt(index) : cover;
                    case PLACE_MIDDLE:
                        // Centres the mask, with any odd leftover character going to the right
                        // side. For example, "abcdefghijk" (11) with mask 4 gives eitherLength 3,
                        // so indices 3 to 6 are masked and the display is "abc****hijk".
                        int eitherLength = (length() - mCoverLength) / 2;
                        return index >= eitherLength && index < eitherLength + mCoverLength ? cover : mSource.charAt(index);
                    default:
                        // An unknown place value leaves the text unmasked.
                        return mSource.charAt(index);
                }
            }

            @Override
            public CharSequence subSequence(int start, int end) {
                // Builds the substring through charAt, so substrings come out masked too.
                StringBuilder builder = new StringBuilder(end - start);
                for (int i = start; i < end; i++) {
                    builder.append(charAt(i));
                }
                return builder.toString();
            }
        }

    }

    /**
     * The callback is called from setCoverOpen(false), including when an edit made while covered
     * turns the cover off.
     */
    public void setStateChangeCallback(OnStateChangeCallback callback) {
        mStateChangeCallback = callback;
    }

    public interface OnStateChangeCallback {
        void onCoverClose();
    }

}
