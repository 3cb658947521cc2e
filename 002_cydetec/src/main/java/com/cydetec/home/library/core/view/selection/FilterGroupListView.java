/*
 * Keeps a list of filter groups and the options chosen in them, and shows each group as a row of
 * tappable tags through an inner adapter. setData loads the groups and re-attaches an earlier
 * selection to the new option objects. Each tap goes through toggle, which edits mSelected and
 * refreshes every row, and getSelected hands out a copy. The selection is matched to options by
 * key and value only when loading and by object identity afterwards, so entries in mSelected
 * always point at options held in mGroups.
 */
package com.cydetec.home.library.core.view.selection;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.cydetec.home.library.core.R;
import com.cydetec.home.library.core.model.login.ConfigVo;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The "more filters" list: one row per filter group (a ConfigVo whose children are its options),
 * its name over its options as tags. A "checkbox" group takes any number of options, any other
 * group one at most (tapping the chosen one again clears it).
 */
public class FilterGroupListView extends ListView {

    /**
     * One chosen option: the group's key, whether the group is multiple-choice, and the option.
     * Plain fields, so it goes through a Bundle and through Gson alike.
     */
    public static class FilterItem implements Serializable {
        private static final long serialVersionUID = 1L;

        public String mKey;
        public boolean mIsMulti;
        public ConfigVo mConfigVo;

        public FilterItem(String key, boolean isMulti, ConfigVo configVo) {
            mKey = key;
            mIsMulti = isMulti;
            mConfigVo = configVo;
        }
    }

    /**
     * Groups in display order; the adapter's positions index straight into this list.
     */
    private final List<ConfigVo> mGroups = new ArrayList<>();
    /**
     * Chosen options in the order they were chosen; each entry's mConfigVo is the very object held
     * in mGroups, which the reference check in indexOf relies on.
     */
    private final ArrayList<FilterItem> mSelected = new ArrayList<>();
    /**
     * One adapter for the life of the view; setData and toggle refresh it with
     * notifyDataSetChanged.
     */
    private final GroupAdapter mAdapter = new GroupAdapter();

    public FilterGroupListView(Context context) {
        super(context);
        setAdapter(mAdapter);
    }

    public FilterGroupListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(mAdapter);
    }

    /**
     * Shows the groups with the options of selected (may be null) chosen.
     */
    public void setData(List<ConfigVo> groups, List<FilterItem> selected) {
        // The groups are copied into mGroups, so later changes to the caller's list do not show
        // here; a null groups list throws at addAll.
        mGroups.clear();
        mGroups.addAll(groups);
        mSelected.clear();
        if (selected != null) {
            for (FilterItem item : selected) {
                // Each incoming item is looked up by group key and option value, and the matching
                // option object from the new groups is stored instead of the item's own. Items
                // whose group or option is gone are dropped. Example: an item with key area and
                // value 3 survives only if a group with key area has a child with value 3.
                ConfigVo option = findOption(item.mKey, item.mConfigVo == null ? null : item.mConfigVo.value);
                if (option != null) {
                    mSelected.add(new FilterItem(item.mKey, item.mIsMulti, option));
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The chosen options, in the order they were chosen.
     */
    public ArrayList<FilterItem> getSelected() {
        // A copy, so callers can keep or change it without touching the view's selection.
        return new ArrayList<>(mSelected);
    }

    /**
     * Returns the first matching option under the first matching group. TextUtils.equals treats
     * two nulls as equal, so a null value matches an option whose value is null.
     */
    private ConfigVo findOption(String key, String value) {
        for (ConfigVo group : mGroups) {
            if (TextUtils.equals(group.key, key) && group.children != null) {
                for (ConfigVo option : group.children) {
                    if (TextUtils.equals(option.value, value)) {
                        return option;
                    }
                }
            }
        }
        return null;
    }

    private int indexOf(ConfigVo group, ConfigVo option) {
        for (int i = 0; i < mSelected.size(); i++) {
            FilterItem item = mSelected.get(i);
            // The option is compared by reference, not by value, since selection entries hold the
            // objects from mGroups.
            if (TextUtils.equals(item.mKey, group.key) && item.mConfigVo == option) {
                return i;
            }
        }
        return -1;
    }

    private void toggle(ConfigVo group, ConfigVo option) {
        // Tapping a chosen option removes it whatever the group type; this is how a single-choice
        // group is cleared.
        int index = indexOf(group, option);
        if (index >= 0) {
            mSelected.remove(index);
        } else {
            // A group counts as multiple choice only when its type equals TYPE_CHECKBOX; a null
            // type counts as single choice.
            boolean isMulti = ConfigVo.TYPE_CHECKBOX.equals(group.type);
            if (!isMulti) {
                // Walks backwards so each removal does not shift entries still to be checked.
                // Example: with [a1, b1, a2] and a tap in group a, index 2 and then index 0 are
                // removed, leaving [b1] before the new option is appended.
                for (int i = mSelected.size() - 1; i >= 0; i--) {
                    if (TextUtils.equals(mSelected.get(i).mKey, group.key)) {
                        mSelected.remove(i);
                    }
                }
            }
            // Appended at the end, which keeps the order-of-choice that getSelected promises.
            mSelected.add(new FilterItem(group.key, isMulti, option));
        }
        // Redraws all rows so every tag's selected state follows mSelected.
        mAdapter.notifyDataSetChanged();
    }

    private class GroupAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mGroups.size();
        }

        @Override
        public ConfigVo getItem(int position) {
            return mGroups.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // The row is reused when the list offers a convertView, but the tags inside it are
            // rebuilt below.
            View row = convertView != null ? convertView : inflater.inflate(R.layout.pop_tags_layout, parent, false);
            final ConfigVo group = getItem(position);
            ((TextView) row.findViewById(R.id.group_name)).setText(group.name);
            FlexboxLayout tags = (FlexboxLayout) row.findViewById(R.id.flexboxlayout);
            // Clears the tags left over from whichever group this recycled row showed before.
            tags.removeAllViews();
            if (group.children != null) {
                for (final ConfigVo option : group.children) {
                    TextView tag = (TextView) inflater.inflate(R.layout.item_tag, tags, false);
                    tag.setText(option.name);
                    // The selected state is read from mSelected at bind time; after a tap,
                    // toggle's notifyDataSetChanged rebinds the row to update it.
                    tag.setSelected(indexOf(group, option) >= 0);
                    tag.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // If the analytics bridge's onViewClick returns 1 the tap does
                            // nothing; otherwise this option is toggled within its group.
                            if (1 != AnalyticsEventsBridge.onViewClick(v, this)) {
                                toggle(group, option);
                            }
                        }
                    });
                    tags.addView(tag);
                }
            }
            // The divider is hidden only under the last row.
            row.findViewById(R.id.divider).setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);
            return row;
        }
    }
}
