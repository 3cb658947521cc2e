/*
 * Title bar with a row of selectable tabs inside the base bar's item container. The tab titles,
 * the first selected index and a white or orange colour style come from XML; the style sets the
 * container background, whether the divider shows, and each tab's colours. Each tab view carries
 * its ViewHolder as its tag. The holders list, the tab container's children and the holder
 * positions all share one index, and both click selection and setSelectPosition rely on this. Only
 * clicks that change the selection reach the OnSelectChangedListener, while setSelectPosition
 * changes it silently.
 */
package com.cydetec.home.library.core.view.titlebar;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydetec.home.library.core.R;
import com.cydetec.home.library.core.util.UIUtils;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TabsTitleBar extends LinkTitleBar implements View.OnClickListener {
    private ViewHolder mSelectedItem;
    private ViewGroup mTabsContainer;
    private OnSelectChangedListener mOnSelectChangedListener;
    private List<ViewHolder> holders = new ArrayList<>();
    private View divider;
    /**
     * Fixed in the constructor and passed to every ViewHolder, so tabs rebuilt later by
     * setTabsTitle keep the same style.
     */
    private ColorStyle currentColorStyle;


    public TabsTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The base constructor must already have inflated this container before the tabs layout is
        // added to it.
        ViewGroup itemContainer = findViewById(R.id.item_container);
        inflate(context, R.layout.title_bar_tabs_container_layout, itemContainer);

        mTabsContainer = findViewById(R.id.tabs_container);
        divider = findViewById(R.id.divider);

        CharSequence[] titles;
        int initSelected;
        TypedArray typedArray = null;

        // try/finally makes sure the attributes are recycled even if reading them throws.
        try {
            typedArray = context.obtainStyledAttributes(attrs, R.styleable.TabsTitleBar);
            titles = typedArray.getTextArray(R.styleable.TabsTitleBar_title_array);
            initSelected = typedArray.getInt(R.styleable.TabsTitleBar_init_selected_index, 0);
            // Unknown style values fall back to white; see ColorStyle.getColorStyle.
            currentColorStyle = ColorStyle.getColorStyle(typedArray.getInt(R.styleable.TabsTitleBar_color_style, 0));
        } finally {
            if (null != typedArray) {
                typedArray.recycle();
            }
        }

        // White style shows the divider on a white background, while orange hides it on an orange
        // one.
        if (currentColorStyle == ColorStyle.WHITE_STYLE) {
            itemContainer.setBackgroundColor(UIUtils.getColor(R.color.white));
            divider.setVisibility(VISIBLE);
        } else if (currentColorStyle == ColorStyle.ORANGE_STYLE) {
            itemContainer.setBackgroundColor(UIUtils.getColor(R.color.main_orange));
            divider.setVisibility(GONE);
        }

        // With no title_array the bar starts with no tabs until setTabsTitle is called.
        if (titles != null && titles.length > 0) {
            addTabs(titles, initSelected);
        }
    }

    /**
     * Appends one tab per title, with a position equal to its index. If initSelected lies outside
     * 0..length-1, no tab is selected and mSelectedItem stays null.
     */
    private void addTabs(CharSequence[] titles, int initSelected) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View item;
        ViewHolder holder;
        for (int i = 0; i < titles.length; i++) {
            // Inflated without attaching, so the tag and listener are set before addView at the
            // end of the loop.
            item = inflater.inflate(R.layout.titlebar_tabs_item, mTabsContainer, false);
            holder = new ViewHolder(item, i, titles[i], currentColorStyle);
            item.setTag(holder);
            item.setOnClickListener(this);
            holders.add(holder);

            if (i == initSelected) {
                mSelectedItem = holder;
                holder.setItemStatus(true);
            } else {
                holder.setItemStatus(false);
            }
            mTabsContainer.addView(item);
        }
    }

    @Override
    public void onClick(View v) {
        if (1 == AnalyticsEventsBridge.onViewClick(v, this)) return;
        // The tag set in addTabs maps the clicked view back to its holder.
        ViewHolder holder = (ViewHolder) v.getTag();
        // Tapping the tab that is already selected does nothing and does not notify the listener.
        if (holder != mSelectedItem) {
            if (mSelectedItem != null) {
                mSelectedItem.setItemStatus(false);
            }
            mSelectedItem = holder;
            mSelectedItem.setItemStatus(true);
            if (null != mOnSelectChangedListener) {
                mOnSelectChangedListener.onItemSelected(holder.mPosition, v);
            }
        }
    }

    public void setOnSelectChangedListener(OnSelectChangedListener listener) {
        mOnSelectChangedListener = listener;
    }

    /**
     * Selects without notifying the listener. For example, with 3 tabs, position 5 returns at the
     * bound check, and a negative position makes getChildAt return null, so nothing changes.
     */
    public void setSelectPosition(int position) {
        if (mSelectedItem != null && mSelectedItem.mPosition == position) {
            return;
        }
        if (position >= mTabsContainer.getChildCount()) {
            return;
        }

        View view = mTabsContainer.getChildAt(position);
        if (view != null) {
            if (mSelectedItem != null) {
                mSelectedItem.setItemStatus(false);
            }
            mSelectedItem = (ViewHolder) view.getTag();
            mSelectedItem.setItemStatus(true);
        }
    }

    public void setTabsTitle(String[] titles) {
        setTabsTitle(titles, 0);
    }

    /**
     * Clears the views, holders and selection before rebuilding, so positions restart at 0; the
     * one-argument overload selects the first tab.
     */
    public void setTabsTitle(String[] titles, int initIndex) {
        mTabsContainer.removeAllViews();
        holders.clear();
        mSelectedItem = null;
        addTabs(titles, initIndex);
    }

    /**
     * Holds one tab's views and its fixed position, and applies the selected or unselected look
     * for the colour style.
     */
    public static class ViewHolder {
        private Context context;
        private TextView mTitle;
        private ImageView mBottomLine;
        private ImageView mPoint;

        private int mPosition;
        private ColorStyle currentColorStyle;

        ViewHolder(final View root, int position, CharSequence title, ColorStyle colorStyle) {
            this.currentColorStyle = colorStyle;
            context = root.getContext();
            mTitle = root.findViewById(R.id.title);
            mTitle.setText(title);
            mBottomLine = root.findViewById(R.id.bottom_line);
            mPoint = root.findViewById(R.id.title_red_point);

            mPosition = position;

            if (currentColorStyle == ColorStyle.WHITE_STYLE) {
                mBottomLine.setBackgroundColor(UIUtils.getColor(R.color.main_orange));
            } else if (currentColorStyle == ColorStyle.ORANGE_STYLE) {
                mBottomLine.setBackgroundColor(UIUtils.getColor(R.color.white));
            }

            /**
             * 此处是为了确保，上下线满屏，不由父ViewGroup高度决定
             * */
            final ViewTreeObserver viewTreeObserver = root.getViewTreeObserver();
            if (viewTreeObserver.isAlive()) {
                // One-shot listener: it removes itself on the first pre-draw, then sets the tab's
                // height to match a view two levels up, so the tab and its bottom line span that
                // full height.
                viewTreeObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        final ViewTreeObserver viewTreeObserver = root.getViewTreeObserver();
                        if (viewTreeObserver.isAlive()) {
                            viewTreeObserver.removeOnPreDrawListener(this);
                        }

                        // The height comes from the tabs container's parent, and requestLayout on
                        // it applies the new tab height.
                        ViewGroup divider = (ViewGroup) root.getParent().getParent();

                        ViewGroup.LayoutParams params = root.getLayoutParams();
                        params.height = divider.getHeight();
                        root.setLayoutParams(params);
                        divider.requestLayout();

                        // Returning true lets the current frame go ahead and draw.
                        return true;
                    }
                });
            }
        }

        void setItemStatus(boolean isSelected) {

            if (currentColorStyle == ColorStyle.WHITE_STYLE) {
                // White style shows the selection by text colour and bottom line; orange style
                // keeps the text white and shows it only by the bottom line.
                mTitle.setTextColor(isSelected ? ContextCompat.getColor(context, R.color.main_orange) : ContextCompat.getColor(context, R.color.color_253238));
            } else if (currentColorStyle == ColorStyle.ORANGE_STYLE) {
                mTitle.setTextColor(ContextCompat.getColor(context, R.color.white));
            }
            // INVISIBLE keeps the line's space, so the tab height does not change with the
            // selection.
            mBottomLine.setVisibility(isSelected ? VISIBLE : INVISIBLE);
        }

        public void showRedPoint() {
            mPoint.setVisibility(VISIBLE);
        }

        public void hideRedPoint() {
            mPoint.setVisibility(GONE);
        }

        public String getTitle() {
            return mTitle.getText().toString();
        }

        public int getPosition() {
            return mPosition;
        }
    }

    public interface OnSelectChangedListener {
        void onItemSelected(int position, View view);
    }

    public enum ColorStyle {
        WHITE_STYLE("white", 0), ORANGE_STYLE("orange", 1);

        public String name;
        public int value;

        ColorStyle(String name, int value) {
            this.name = name;
            this.value = value;
        }

        /**
         * Maps 0 to WHITE_STYLE and 1 to ORANGE_STYLE; any other value, such as 5, falls through
         * to WHITE_STYLE.
         */
        public static ColorStyle getColorStyle(int value) {
            return value == WHITE_STYLE.value ?
                    TabsTitleBar.ColorStyle.WHITE_STYLE : TabsTitleBar.ColorStyle.ORANGE_STYLE.value == value ?
                    TabsTitleBar.ColorStyle.ORANGE_STYLE : TabsTitleBar.ColorStyle.WHITE_STYLE;

        }
    }

    public List<ViewHolder> getViewHolders() {
        // Callers get a read-only view of the live list, so it reflects later setTabsTitle calls.
        return holders != null ? Collections.unmodifiableList(holders) : Collections.<ViewHolder>emptyList();
    }
}
