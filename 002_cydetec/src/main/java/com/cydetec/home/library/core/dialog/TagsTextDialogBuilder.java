/*
 * Shows a bottom dialog that combines tappable tags with a length-limited text box and returns
 * both the chosen tag indexes and the typed text. The tags use
 * TagsSelectDialogBuilder.SelfDesignController, so picking a tag clears the positions listed in
 * its exclusion entry. show() builds the views and the controller, then fills the EditText.
 * mTagNameList must be non-null when show() runs, because its size sizes the view array.
 */
package com.cydetec.home.library.core.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.cydetec.common.utils.device.DensityUtil;
import com.cydetec.home.library.core.R;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.ArrayList;
import java.util.List;

public class TagsTextDialogBuilder {
    private DialogCallback mCallback;
    private Context mContext;
    private String mTitle;
    private String mTextHint;
    /**
     * Default cap on typed characters, applied through an InputFilter.LengthFilter in show().
     */
    private int mMaxLength = 200;
    private String mDefaultText;

    private List<String> mTagNameList;
    private List<int[]> mExclusionDataList;
    /**
     * Rebuilt by initViewAndController; each tag's click handler reads this field when the click
     * happens.
     */
    private TagsSelectDialogBuilder.SelfDesignController mTagController;

    private FlexboxLayout mFlexboxLayout;

    private int[] mInitSelected;

    public TagsTextDialogBuilder(Context context, List<String> tagNameList){
        this.mContext = context;
        this.mTagNameList = tagNameList;
    }

    public TagsTextDialogBuilder setCallback(DialogCallback callback){
        this.mCallback = callback;
        return this;
    }

    public TagsTextDialogBuilder setTitle(String title){
        this.mTitle = title;
        return this;
    }

    public void show(){
        final Dialog dialog = new SafeDialog(mContext, R.style.dialog_at_bottom);
        View container = LayoutInflater.from(mContext).inflate(R.layout.tags_text_dialog, null);
        if(!TextUtils.isEmpty(mTitle)){
            ((TextView)container.findViewById(R.id.title)).setText(mTitle);
        }

        mFlexboxLayout = container.findViewById(R.id.flexboxlayout);
        initViewAndController();


        final EditText editText = container.findViewById(R.id.edittext);
        // The filter is set before the default text, so text longer than mMaxLength is cut when
        // setText applies the filter. This call also replaces any filters set by the layout.
        editText.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(mMaxLength)
        });
        if(!TextUtils.isEmpty(mDefaultText)){
            editText.setText(mDefaultText);
            // Places the cursor after the existing text so typing appends to it.
            editText.setSelection(editText.getText().length());
        }

        if(!TextUtils.isEmpty(mTextHint)){
            editText.setHint(mTextHint);
        }

        container.findViewById(R.id.cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }
                if(mCallback != null){
                    mCallback.onCancel();
                }
                dialog.dismiss();
            }
        });
        container.findViewById(R.id.submit).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }
                if(mCallback != null){
                    // mTagController is always set by show(), even for an empty tag list, where it
                    // holds zero views and yields an empty list.
                    mCallback.onConfirm(mTagController.getSelectedItem(), editText.getText().toString());
                }
                dialog.dismiss();
            }
        });

        dialog.setContentView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(mContext, 300)));
        dialog.show();
        DialogUtils.layoutDialogAtBottom(dialog);
    }

    public TagsTextDialogBuilder setTextHint(String hint){
        this.mTextHint = hint;
        return this;
    }

    public TagsTextDialogBuilder setTextMaxLength(int maxLength){
        this.mMaxLength = maxLength;
        return this;
    }

    public TagsTextDialogBuilder setDefaultText(String text){
        this.mDefaultText = text;
        return this;
    }

    /**
     * Null or empty means no initial selection; each value must be a valid tag index.
     */
    public TagsTextDialogBuilder setDefaultSelected(List<Integer> defaultSelected){
        if(defaultSelected == null || defaultSelected.size() == 0){
            this.mInitSelected = null;
        }else{
            this.mInitSelected = new int[defaultSelected.size()];
            for(int i = 0; i < defaultSelected.size(); i++){
                this.mInitSelected[i] = defaultSelected.get(i);
            }
        }
        return this;
    }

    /**
     * Copies the outer list so later changes to the caller's list have no effect, though the int
     * arrays inside are shared. Null or empty input means no exclusions.
     */
    public TagsTextDialogBuilder setExclusionDataList(List<int[]> exclusionDataList){
        if(exclusionDataList == null || exclusionDataList.size() == 0){
            this.mExclusionDataList = null;
        }else{
            this.mExclusionDataList = new ArrayList<>(exclusionDataList.size());
            for(int i = 0; i < exclusionDataList.size(); i++){
                this.mExclusionDataList.add(exclusionDataList.get(i));
            }
        }

        return this;
    }

    private void initViewAndController(){
        if(mFlexboxLayout.getChildCount() > 0){
            mFlexboxLayout.removeAllViews();
        }

        View[] itemViews = new View[mTagNameList.size()];
        for(int i = 0; i < mTagNameList.size(); i++){
            TextView tv = (TextView)LayoutInflater.from(mContext).inflate(R.layout.item_tag, mFlexboxLayout, false);
            tv.setTag(i);
            tv.setText(mTagNameList.get(i));
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 带冲突处理的逻辑
                    if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                        return;
                    }
                    // The tag is the Integer index set just above, matching the controller's array
                    // positions.
                    mTagController.onItemClick((int) v.getTag());
                }
            });
            itemViews[i] = tv;

            mFlexboxLayout.addView(tv);
        }

        // Built after every view exists, since the controller needs the full array to apply the
        // initial selection.
        mTagController = new TagsSelectDialogBuilder.SelfDesignController(itemViews, mInitSelected, mExclusionDataList);
    }

    public interface DialogCallback{
        void onCancel();
        /**
         * The selected indexes are ascending; the text is the EditText's content at the moment of
         * confirming.
         */
        void onConfirm(List<Integer> tagSelectedIndexList, String text);
    }
}
