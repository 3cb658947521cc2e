/*
 * Shows a centered, cancelable dialog that lists feedback options as a single-choice list and
 * reports the chosen one through Callback. newInstance copies the list into the arguments Bundle
 * and onCreate reads it back. onViewCreated then wraps each entry in a StatusFeedback, checks the
 * first one and builds the adapter. Tapping a row's check icon goes through
 * InternalAdapter.Callback, which moves the checked flag from currentFeedback to the tapped entry
 * and redraws the rows. Confirm hands the checked entry to the caller, the underlined other text
 * hands null, and cancel dismisses the dialog.
 */
package com.cydetec.home.business.fragment;

import android.app.DialogFragment;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydetec.home.R;
import com.cydetec.home.business.bean.BusinessFeedback;
import com.cydetec.home.library.core.view.recyclerview.MarginDecoration;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.ArrayList;
import java.util.List;

public class BusinessFeedbackDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Set by the caller through setCallback; while it is null, the confirm and other clicks do
     * nothing.
     */
    private Callback callback;
    /**
     * The single checked entry: null before the view is built or when the list is empty, otherwise
     * the first entry until a row is tapped.
     */
    private StatusFeedback currentFeedback;
    /**
     * Feedback options read back from the arguments in onCreate.
     */
    private List<BusinessFeedback.Feedback> items;

    public static BusinessFeedbackDialogFragment newInstance(List<BusinessFeedback.Feedback> list) {
        BusinessFeedbackDialogFragment dialogFragment = new BusinessFeedbackDialogFragment();
        Bundle bundle = new Bundle();
        // Copied into an ArrayList, which is Serializable, so putSerializable accepts it whatever
        // List type was passed; a null list throws here.
        bundle.putSerializable("data", new ArrayList<>(list));
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Unchecked cast back to the list that newInstance stored under the same key.
            items = (List<BusinessFeedback.Feedback>) bundle.getSerializable("data");
        }
    }

    @Override
    public int getTheme() {
       return R.style.dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs once the dialog exists, so its window can be set up: centered, sized to its
        // content, and closable by back or by a touch outside.
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().setCancelable(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.business_detail_feedback_dialog_layout, container);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView tv = (TextView) view.findViewById(R.id.business_feedback_other_tv);
        tv.setOnClickListener(this);
        // ORs in the underline flag so the existing paint flags are kept.
        tv.setPaintFlags(tv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        view.findViewById(R.id.business_feedback_cancel_btn).setOnClickListener(this);
        view.findViewById(R.id.business_feedback_confirm_btn).setOnClickListener(this);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.business_feedback_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new MarginDecoration(20,0));
        // Each option gets a checked flag, and the first is preselected so confirm has a selection
        // whenever the list is not empty.
        List<StatusFeedback> feedbacks = new ArrayList<>();
        int len = items.size();
        for (int i = 0; i < len; i++) {
            StatusFeedback statusFeedback = new StatusFeedback(items.get(i));
            if (i == 0) {
                statusFeedback.isChecked = true;
                currentFeedback = statusFeedback;
            }
            feedbacks.add(statusFeedback);
        }
        final InternalAdapter adapter = new InternalAdapter(getActivity(), feedbacks);
        adapter.setCallback(new InternalAdapter.Callback() {
            @Override
            public void onStatusChange(StatusFeedback feedback) {
                if (currentFeedback != null) {
                    currentFeedback.isChecked = false;
                }
                currentFeedback = feedback;
                currentFeedback.isChecked = true;
                adapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        // A return of 1 from the analytics bridge ends the click without handling it.
        if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
            return;
        }
        switch (v.getId()) {
            case R.id.business_feedback_cancel_btn:
                dismiss();
                break;
            case R.id.business_feedback_confirm_btn:
                // Passes the checked entry's Feedback without dismissing the dialog.
                if (callback != null && currentFeedback != null) {
                    callback.onConfirm(currentFeedback.feedback);
                }
                break;
            case R.id.business_feedback_other_tv:
                if (callback != null) {
                    // Null marks the other-text choice, as opposed to one of the listed entries.
                    callback.onConfirm(null);
                }
                break;
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Receives the confirmed Feedback, or null when the other text was tapped.
     */
    public interface Callback {
        void onConfirm(@Nullable BusinessFeedback.Feedback feedback);
    }

    /**
     * Pairs a Feedback with its checked state for display; the dialog's selection callback changes
     * the flag in place.
     */
    static class StatusFeedback {
        boolean isChecked;
        BusinessFeedback.Feedback feedback;

        StatusFeedback(BusinessFeedback.Feedback feedback) {
            this.feedback = feedback;
        }
    }

    /**
     * Raw RecyclerView.Adapter: the framework calls the generic onBindViewHolder, which reports to
     * analytics and then forwards to the typed overload.
     */
    static class InternalAdapter extends RecyclerView.Adapter {
        private Context context;
        private List<StatusFeedback> items;
        private Callback callback;

        InternalAdapter(Context context, List<StatusFeedback> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView adds the row itself.
            View view = LayoutInflater.from(context).inflate(R.layout.business_detail_feedback_item,
                    parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            AnalyticsEventsBridge.onBindViewHolder(this, holder, position);
            onBindViewHolder((ViewHolder) holder, position);
        }

        public void onBindViewHolder(ViewHolder holder, int position) {
            final StatusFeedback statusFeedback = items.get(position);
            // A checked row gets the checked icon and orange text, any other row the unchecked
            // icon and the main text color, so rebinding after notifyDataSetChanged shows the new
            // selection.
            holder.checkStatusIv.setImageResource(statusFeedback.isChecked ? R.drawable.icon_checked
                    : R.drawable.icon_unchecked);
            holder.contentTv.setTextColor(statusFeedback.isChecked ? context.getResources()
                    .getColor(R.color.main_orange) : context.getResources().getColor(R.color.main_text));
            holder.contentTv.setText(statusFeedback.feedback.content);
            // A new listener on each bind captures the entry at this position, so a recycled
            // holder reports the entry it currently shows. Only the icon is clickable, not the
            // whole row.
            holder.checkStatusIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                        return;
                    }
                    if (callback != null) {
                        callback.onStatusChange(statusFeedback);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Gives zero rows when the list is null.
            return items != null ? items.size() : 0;
        }

        void setCallback(Callback callback) {
            this.callback = callback;
        }

        /**
         * Lets the owning dialog apply the selection rule; the adapter only reports taps.
         */
        public interface Callback {
            void onStatusChange(StatusFeedback feedback);
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView checkStatusIv;
            TextView contentTv;

            public ViewHolder(View itemView) {
                super(itemView);
                checkStatusIv = (ImageView) itemView.findViewById(R.id.business_feedback_check_iv);
                contentTv = (TextView) itemView.findViewById(R.id.business_feedback_content_tv);
            }
        }
    }

}
