/*
 * Lists preset choices from a string array plus one extra last row that lets the user pick a
 * custom date. Preset rows use single-choice selection from the base adapter; tapping the last row
 * opens a date dialog limited to the given minimum and maximum timestamps, clears the preset
 * selection, and on confirm shows the picked day in that row and reports it as text and as a
 * millisecond timestamp. Selecting a preset row again resets the custom row to its placeholder
 * label.
 */
package com.cydetec.home.library.core.view.selection;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydetec.home.library.core.R;
import com.cydetec.home.library.core.dialog.DialogUtils;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SelfDateSelectionListAdapter extends SingleChoiceItemListAdapter<ItemViewHolder> {
    private LayoutInflater mLayoutInflater;
    private OnSelfDesignCompletedListener mSelfDesignListener;

    private Context mContext;
    private long mMinTimeStamp;
    private long mMaxTimeStamp;

    /**
     * Pattern used to parse a picked day after a midnight time is appended.
     */
    private static final String DEFAULT_DATE_FORMAT_FOR_SERVER = "yyyy/MM/dd HH:mm";

    public static final int TYPE_NORMAL = 0;
    /**
     * View type for the extra custom-date row at the end of the list.
     */
    public static final int TYPE_SELF_DESIGN = 1;

    public interface OnSelfDesignCompletedListener {
        void onSelfDesignCompleted(String dateStr, String timeStamp);
    }

    /**
     * Refers to the custom-date row created most recently by this adapter instance.
     */
    private TextView selfDateTextView;

    /**
     * Date text given by setInitSelectedState, shown once on the next bind of the custom row and
     * then cleared.
     */
    private String mDateStr;

    public SelfDateSelectionListAdapter(RecyclerView recyclerView, String[] items, String minTimeStamp,
                                        String maxTimeStamp, ListClickListener listClickListener,
                                        OnSelfDesignCompletedListener selfDesignListener) {
        super(recyclerView, items, listClickListener);
        mContext = recyclerView.getContext();
        mLayoutInflater = LayoutInflater.from(recyclerView.getContext());
        mSelfDesignListener = selfDesignListener;
        // Both bounds arrive as decimal strings of milliseconds and are parsed once here.
        mMinTimeStamp = Long.valueOf(minTimeStamp);
        mMaxTimeStamp = Long.valueOf(maxTimeStamp);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_NORMAL) {
            View view = mLayoutInflater.inflate(R.layout.popwindow_list_item, parent, false);
            view.setOnClickListener(this);
            return new SingleSelectionViewHolder(view);
        } else {
            View view = mLayoutInflater.inflate(R.layout.self_design_date_layout, parent, false);
            // Kept in an adapter field because preset holders and the bind step update this view
            // directly.
            selfDateTextView = (TextView) view.findViewById(R.id.tv_self_design_date);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (1 != AnalyticsEventsBridge.onViewClick(v, this)) {
                        showDatePickDialog(selfDateTextView, mMinTimeStamp, mMaxTimeStamp, System.currentTimeMillis(),
                                mContext.getString(R.string.house_self_design_date));
                        // Deselect the preset row before clearing the index, so its view loses the
                        // highlight.
                        if (mSelectedIndex >= 0) {
                            performItemSelected(mSelectedIndex, false);
                        }
                        // After this no preset position matches mSelectedIndex, so binds show
                        // every preset row unselected.
                        mSelectedIndex = -1;
                    }
                }
            });
            return new SelfDesignViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        AnalyticsEventsBridge.onBindViewHolder(this, holder, position);
        if (holder instanceof SingleSelectionViewHolder) {
            ((SingleSelectionViewHolder) holder).mTextView.setText(mItems[position]);
            holder.setSelected(mSelectedIndex == position);
        }
        if (holder instanceof SelfDesignViewHolder) {
            // Applies the preset date only once; later rebinds leave whatever text the row shows.
            if (selfDateTextView != null && mDateStr != null) {
                selfDateTextView.setText(mDateStr);
                selfDateTextView.setTextColor(mContext.getResources().getColor(R.color.main_green));
                mDateStr = null;
            }
            // mSelectedIndex equals the last position only if setInitSelectedState was given it.
            holder.setSelected(mSelectedIndex == position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With three items, positions 0 to 2 are presets and position 3 is the custom row.
        return position < mItems.length ? TYPE_NORMAL : TYPE_SELF_DESIGN;
    }

    @Override
    public int getItemCount() {
        // One more than the items, for the custom-date row.
        return mItems.length + 1;
    }

    private String getTimeStamp(String date) {
        // Appends midnight so the day matches the pattern; the result is midnight of that day in
        // the device's default time zone.
        return convertDateStringToTimeStamp(date.concat(" ").concat("00:")
                .concat("00"), DEFAULT_DATE_FORMAT_FOR_SERVER);
    }

    /**
     * Returns milliseconds since the epoch as a string, or null when parsing fails, since any
     * exception is swallowed.
     */
    public static String convertDateStringToTimeStamp(String timeSource, String format) {
        String timeStamp = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.US);
            Date d = sdf.parse(timeSource);
            timeStamp = String.valueOf(d.getTime());
        } catch (Exception e) {
        }
        return timeStamp;
    }

    private void showDatePickDialog(final TextView dateTextView, long mMinTimeStamp, long mMaxTimeStamp, long defaultTimeStamp, String title) {
        DialogUtils.showDateDialog(mContext, mMinTimeStamp, mMaxTimeStamp, defaultTimeStamp, title, new DialogUtils.DatePickerCallback() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm(int year, int month, int day, int hourOfDay, int minute) {
                String dateStr = year + "";
                // Pads month and day to two digits: month 3 becomes 03 while 11 stays 11, giving
                // the yyyy/MM/dd shape getTimeStamp expects.
                dateStr += "/" + (month < 10 ? "0" + month : ("" + month));
                dateStr += "/" + (day < 10 ? "0" + day : ("" + day));

                dateTextView.setText(dateStr);
                dateTextView.setTextColor(mContext.getResources().getColor(R.color.main_green));
                performItemSelected(mSelectedIndex, false);
                mSelfDesignListener.onSelfDesignCompleted(dateStr, getTimeStamp(dateStr));
            }
        });
    }

    public void setInitSelectedState(String date, int pos) {
        // pos selects a preset row or the custom row's position, and date pre-fills the custom row
        // when that row is next bound.
        mSelectedIndex = pos;
        mDateStr = date;
    }

    public class SingleSelectionViewHolder extends ItemViewHolder {
        public TextView mTextView;
        private View mIndicator;

        public SingleSelectionViewHolder(View itemView) {
            super(itemView);
            mTextView = (TextView) itemView.findViewById(R.id.text);
            mIndicator = itemView.findViewById(R.id.indicator);
        }

        @Override
        public void setSelected(boolean selected) {
            mTextView.setSelected(selected);
            // Selecting a preset resets the custom row's label and grey colour, so only one choice
            // looks active.
            if (selected && selfDateTextView != null) {
                selfDateTextView.setText(mContext.getString(R.string.house_self_design_date));
                selfDateTextView.setTextColor(mContext.getResources().getColor(R.color.color_4a4e59));
            }
            // The indicator is optional in the item layout, so it is null-checked.
            if (mIndicator != null) {
                mIndicator.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }

    public class SelfDesignViewHolder extends ItemViewHolder {
        public TextView mDateTextView;

        public SelfDesignViewHolder(View itemView) {
            super(itemView);

            mDateTextView = (TextView) itemView.findViewById(R.id.tv_self_design_date);
        }

        @Override
        public void setSelected(boolean selected) {
            mDateTextView.setSelected(selected);
        }

    }
}
