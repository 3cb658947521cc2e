/*
 * Builds a bottom-anchored dialog that shows a list of strings as tappable tags in a flexbox and
 * reports which positions the user picked. Setters store the configuration, and show() inflates
 * the layout and wires the buttons. It then calls initViewAndController, which creates one
 * TextView per tag (its view tag is its index) and a selection controller picked by mode. Every
 * tag tap goes through the one shared listener to the controller's onItemClick, which keeps each
 * view's selected flag and a parallel boolean array in step. Confirm reads the selected indexes
 * back from that array. show() must run before updateItem, since show sets mFlexboxLayout and the
 * item listener.
 */
package com.cydetec.home.library.core.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.cydetec.common.utils.device.DensityUtil;
import com.cydetec.home.library.core.R;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.ArrayList;
import java.util.List;

public class TagsSelectDialogBuilder {
    public static final int MODE_SINGLE_CHOICE = 0;
    public static final int MODE_MULTI_CHOICE = 1;

    /**
     * Multiple choice where item 0 excludes all the others and is re-selected whenever nothing
     * else is left selected.
     */
    public static final int MODE_MULTI_CHOICE_WITH_FIRST_NOLIMIT = 2;
    /**
     * Selected by setSelfDesignExclusionLogic, where each item carries its own list of positions
     * to clear when it is picked.
     */
    public static final int MODE_SELF_DESIGN = 3;

    private DialogCallback mDialogCallback;
    private LayoutInflater mInflater;
    private Context mContext;
    private String mTitle;
    private List<String> mTagNameList;
    private int mMode;
    /**
     * Positions selected at start, or null for none; each must be a valid index into mTagNameList,
     * or the controller constructor's array write throws.
     */
    private int[] mInitSelected;

    /**
     * Entry i lists the positions cleared when item i becomes selected; read only in
     * MODE_SELF_DESIGN.
     */
    List<int[]> mExclusionLogic;

    private boolean mHasSelfDesignButton;
    private String mBottomBtnText;

    private FlexboxLayout mFlexboxLayout;

    private OnClickListener mOnItemClickListener;
    private TagsExclusionController mExclusionController;

    public TagsSelectDialogBuilder(Context context, List<String> tagNameList) {
        this.mContext = context;
        this.mTagNameList = tagNameList;
        mInflater = LayoutInflater.from(mContext);
    }

    public TagsSelectDialogBuilder setOnComfirmedListener(DialogCallback callback){
        this.mDialogCallback = callback;
        return this;
    }

    public TagsSelectDialogBuilder setTitle(String title){
        this.mTitle = title;
        return this;
    }

    /**
     * The value must be one of the four MODE constants, or initViewAndController throws once the
     * tag list is non-empty. A later setSelfDesignExclusionLogic call overwrites it.
     */
    public TagsSelectDialogBuilder setMode(int mode){
        this.mMode = mode;
        return this;
    }

    /**
     * Unboxes into an int array, so a null element throws a NullPointerException here; null or
     * empty input means no initial selection.
     */
    public TagsSelectDialogBuilder setInitSelected(List<Integer> initSelected){
        if(initSelected == null || initSelected.size() == 0){
            this.mInitSelected = null;
        }else{
            this.mInitSelected = new int[initSelected.size()];
            for(int i = 0; i < initSelected.size(); i++){
                this.mInitSelected[i] = initSelected.get(i);
            }
        }

        return this;
    }

    /**
     * Forces MODE_SELF_DESIGN, so a setMode call made after this one replaces it.
     */
    public TagsSelectDialogBuilder setSelfDesignExclusionLogic(List<int[]> exclusionLogic){
        this.mMode = MODE_SELF_DESIGN;
        this.mExclusionLogic = exclusionLogic;
        return this;
    }

    public TagsSelectDialogBuilder addSelfDesignButton(String text){
        this.mHasSelfDesignButton = true;
        this.mBottomBtnText = text;
        return this;
    }

    public void show(){
        final Dialog dialog = new SafeDialog(mContext, R.style.dialog_at_bottom);
        View container = mInflater.inflate(R.layout.tags_select_dialog, null);
        if(!TextUtils.isEmpty(mTitle)){
            ((TextView)container.findViewById(R.id.title)).setText(mTitle);
        }

        // Must be assigned before initViewAndController, because every item view is given this
        // listener when it is built.
        mOnItemClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A return value of 1 from the analytics bridge swallows the click with no
                // selection change; the other buttons follow the same rule.
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }
                // The tag is the Integer index stored when the view was built. A controller exists
                // whenever item views do, because both are skipped for an empty list.
                mExclusionController.onItemClick((int) v.getTag());
            }
        };

        TextView selfDesignText = container.findViewById(R.id.self_design);
        if(mHasSelfDesignButton) {
            selfDesignText.setText(mBottomBtnText);
            selfDesignText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                        return;
                    }
                    if (mDialogCallback != null) {
                        mDialogCallback.onBottomBtnClicked();
                    }
                }
            });
        }else {
            // Hidden entirely, so it takes no space in the layout.
            selfDesignText.setVisibility(View.GONE);
        }

        mFlexboxLayout = container.findViewById(R.id.flexboxlayout);
        initViewAndController();

        container.findViewById(R.id.cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }
                if(mDialogCallback != null){
                    mDialogCallback.onCancel();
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
                // With an empty tag list there is no controller, so onComfirm is not called, yet
                // the dialog still closes.
                if(mDialogCallback != null && mExclusionController != null){
                    mDialogCallback.onComfirm(mExclusionController.getSelectedItem());
                }
                dialog.dismiss();
            }
        });

        // Height is fixed at 300dp, converted to pixels for the current screen density.
        dialog.setContentView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(mContext, 300)));
        dialog.show();
        // Runs after show() so it acts on the dialog's live window.
        DialogUtils.layoutDialogAtBottom(dialog);
    }

    /**
     * Rebuilds every item view and a fresh controller, discarding the previous selection state. A
     * null or empty list clears mExclusionController and returns before a controller is made. An
     * unknown mode throws.
     */
    private void initViewAndController(){
        if(mFlexboxLayout.getChildCount() > 0){
            mFlexboxLayout.removeAllViews();
        }
        if(mTagNameList == null || mTagNameList.size() == 0){
            mExclusionController = null;
            return;
        }
        View[] itemViews = new View[mTagNameList.size()];
        for(int i = 0; i < mTagNameList.size(); i++){
            TextView tv = (TextView)mInflater.inflate(R.layout.item_tag_select, mFlexboxLayout, false);
            // Read back as the position by mOnItemClickListener; must stay an Integer for the cast
            // there.
            tv.setTag(i);
            tv.setText(mTagNameList.get(i));
            tv.setOnClickListener(mOnItemClickListener);
            itemViews[i] = tv;

            mFlexboxLayout.addView(tv);
        }
        switch (mMode){
            case MODE_SINGLE_CHOICE:{
                mExclusionController = new SingleChoiceController(itemViews, mInitSelected);
                break;
            }
            case MODE_MULTI_CHOICE:{
                mExclusionController = new MultiChoiceController(itemViews, mInitSelected);
                break;
            }
            case MODE_MULTI_CHOICE_WITH_FIRST_NOLIMIT:{
                mExclusionController = new MultiWithNoLimitController(itemViews, mInitSelected);
                break;
            }
            case MODE_SELF_DESIGN:{
                mExclusionController = new SelfDesignController(itemViews, mInitSelected, mExclusionLogic);
                break;
            }
            default:{
                throw new IllegalArgumentException("illegal mode, please check");
            }

        }
    }

    /**
     * Rejects self-design mode, replaces the tags and initial selection, and rebuilds the views.
     * Whatever the user had already picked is lost.
     */
    public void updateItem(List<String> tagNameList, List<Integer> initSelected){
        if(mMode == MODE_SELF_DESIGN) {
            throw new IllegalArgumentException("MODE_SELF_DESIGN doesn't support update");
        }
        this.mTagNameList = tagNameList;
        if(initSelected == null || initSelected.size() == 0){
            this.mInitSelected = null;
        }else{
            this.mInitSelected = new int[initSelected.size()];
            for(int i = 0; i < initSelected.size(); i++){
                this.mInitSelected[i] = initSelected.get(i);
            }
        }
        initViewAndController();
    }

    /**
     * Returns a new list each time, empty when there is no controller, in ascending index order.
     */
    public List<Integer> getItemSelected(){
        if(mExclusionController == null){
            return new ArrayList<>();
        }
        else{
            return mExclusionController.getSelectedItem();
        }
    }

    /**
     * Keeps item 0 selected exactly when no other item is. For example, from [T,F,F], tapping 2
     * gives [F,F,T]; tapping 2 again gives [T,F,F]. Tapping 0 while it is already selected does
     * nothing.
     */
    public static class MultiWithNoLimitController extends TagsExclusionController{

        public MultiWithNoLimitController(View[] itemViews, int[] initSelected){
            super(itemViews, initSelected);
            // With no initial selection, item 0 starts selected so the rule above holds from the
            // start.
            if(initSelected == null || initSelected.length == 0){
                setItemStatus(0, true);
            }
        }
        @Override
        public void onItemClick(int position) {
            if(position == 0){
                if(!mStates[0]){
                    setItemStatus(0, true);
                    for(int i = 1; i < mStates.length ; i++){
                        if(mStates[i]){
                            setItemStatus(i, false);
                        }
                    }
                }
            }
            else{
                if(mStates[position]){
                    setItemStatus(position, false);
                    // Item 0 was false on this path, so a size of zero means the last other item
                    // was just cleared.
                    if(getSelectedItem().size() == 0){
                        setItemStatus(0, true);
                    }
                }
                else{
                    setItemStatus(position, true);
                    if(mStates[0]){
                        setItemStatus(0, false);
                    }
                }
            }
        }
    }

    /**
     * mSelectedIndex of -1 means nothing is selected. Tapping the current item does nothing, so a
     * selection can be moved but never cleared. For example, with 2 selected, tapping 5 sets 5,
     * clears 2, and stores 5.
     */
    public static class SingleChoiceController extends TagsExclusionController{
        private int mSelectedIndex = -1;

        public SingleChoiceController(View[] itemViews, int[] initSelected){
            super(itemViews, initSelected);
            if(initSelected != null && initSelected.length > 0){
                // Only the first initial position is tracked as current, although the base
                // constructor marks every listed position selected.
                mSelectedIndex = initSelected[0];
            }
        }

        @Override
        public void onItemClick(int index) {
            if(mSelectedIndex == index){
                // do nothing
            }
            else{
                // The new item is selected before the old one is cleared, so the two are never
                // both unselected at once.
                setItemStatus(index, true);
                if(mSelectedIndex >= 0){
                    setItemStatus(mSelectedIndex, false);
                }
                mSelectedIndex = index;
            }
        }
    }

    /**
     * Tapping a selected item clears only that item. Tapping an unselected one selects it, then
     * clears each position in its exclusion entry. For example, with entry 1 = {0,3} and 0 and 3
     * selected, tapping 1 leaves only 1 selected.
     */
    public static class SelfDesignController extends TagsExclusionController{

        public List<int[]> mExclusionDataList;

        public SelfDesignController(View[] itemViews, int[] initSelected, List<int[]> exclusionDataList) {
            super(itemViews, initSelected);
            this.mExclusionDataList = exclusionDataList;
        }

        @Override
        public void onItemClick(int index) {
            if(mStates[index]){
                setItemStatus(index, false);
            }
            else{
                setItemStatus(index, true);
                // The list must hold an entry at every tapped index, or get throws; a null entry
                // means no exclusions.
                int[] exclusion = mExclusionDataList == null ? null : mExclusionDataList.get(index);
                if(exclusion != null && exclusion.length > 0){
                    for(int pos : exclusion){
                        setItemStatus(pos, false);
                    }
                }
            }
        }
    }

    /**
     * Each tap toggles just that item, with no effect on the others.
     */
    public static class MultiChoiceController extends TagsExclusionController{

        public MultiChoiceController(View[] itemViews, int[] initSelected){
            super(itemViews, initSelected);
        }
        @Override
        public void onItemClick(int index) {
            setItemStatus(index, !mStates[index]);
        }
    }

    /**
     * mViews and mStates are parallel arrays of the same length. setItemStatus is the only writer
     * of either, so each view's selected look always matches its boolean.
     */
    public abstract static class TagsExclusionController{
        private View[] mViews;
        protected boolean[] mStates;

        public TagsExclusionController(View[] itemViews, int[] initSelected){
            mViews = itemViews;
            // All items start unselected before the initial positions are applied.
            mStates = new boolean[itemViews.length];
            if(initSelected != null){
                for(int pos : initSelected){
                    setItemStatus(pos, true);
                }
            }
        }

        public abstract void onItemClick(int index);

        protected void setItemStatus(int index, boolean select){
            mViews[index].setSelected(select);
            mStates[index] = select;
        }

        /**
         * Scans the flags in index order, so the result is ascending with no duplicates.
         */
        protected List<Integer> getSelectedItem(){
            List<Integer> selectItems = new ArrayList<>();
            if(mStates != null) {
                for (int i = 0; i < mStates.length; i++) {
                    if (mStates[i]) {
                        selectItems.add(i);
                    }
                }
            }
            return selectItems;
        }
    }

    /**
     * onComfirm receives the selected positions in ascending order; onBottomBtnClicked fires only
     * when addSelfDesignButton was called.
     */
    public interface DialogCallback{
        void onCancel();
        void onComfirm(List<Integer> positionList);
        void onBottomBtnClicked();
    }
}
