/*
 * Connects AddHouseFollowActivity to its layout for ButterKnife. The constructor finds each
 * required view in source and stores it in the target's field, routes clicks on the follow-way row
 * to onViewClicked, and forwards afterTextChanged of the content field. The row view, the content
 * view and the watcher are kept so that unbind can detach exactly what was attached. The target
 * field doubles as the bound flag.
 */
package com.cydetec.home.house.activity.detail.show;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydetec.home.R;
import com.cydetec.home.library.core.view.titlebar.LinkTitleBar;

/**
 * Fills the activity's view fields, wires the follow-way click and the content watcher; unbind()
 * undoes this and may run only once.
 */
public class AddHouseFollowActivity_ViewBinding<T extends AddHouseFollowActivity> implements Unbinder {
    /**
     * Null once unbind has run.
     */
    protected T target;

    /**
     * Kept so unbind can remove the click listener from this view.
     */
    private View mRlFollowWayView;

    private View mEtContentView;

    /**
     * The same watcher instance must be passed to removeTextChangedListener, so it is kept.
     */
    private TextWatcher mEtContentViewTextWatcher;

    @UiThread
    public AddHouseFollowActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // A missing view, or one of another type, throws an exception whose message names the
        // field.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", LinkTitleBar.class);

        View view = Utils.findRequiredView(source, R.id.rl_follow_way, "field 'mRlFollowWay' and method 'onViewClicked'");
        target.mRlFollowWay = Utils.castView(view, R.id.rl_follow_way, "field 'mRlFollowWay'", RelativeLayout.class);
        mRlFollowWayView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });

        target.mTvFollowWayResult = Utils.findRequiredViewAsType(source, R.id.tv_follow_way_result, "field 'mTvFollowWayResult'", TextView.class);

        view = Utils.findRequiredView(source, R.id.et_content, "field 'mEtContent' and method 'afterTextChanged'");
        target.mEtContent = Utils.castView(view, R.id.et_content, "field 'mEtContent'", EditText.class);
        mEtContentView = view;
        // Only afterTextChanged is forwarded; the other two callbacks do nothing.
        mEtContentViewTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
                target.afterTextChanged(p0);
            }
        };
        ((TextView) view).addTextChangedListener(mEtContentViewTextWatcher);

        target.mTvContentNum = Utils.findRequiredViewAsType(source, R.id.tv_content_num, "field 'mTvContentNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitleBar = null;
        target.mRlFollowWay = null;
        target.mTvFollowWayResult = null;
        target.mEtContent = null;
        target.mTvContentNum = null;

        // Listeners are removed before the references are dropped, so the views stop calling into
        // the target.
        mRlFollowWayView.setOnClickListener(null);
        mRlFollowWayView = null;
        ((TextView) mEtContentView).removeTextChangedListener(mEtContentViewTextWatcher);
        mEtContentViewTextWatcher = null;
        mEtContentView = null;

        // Clearing target is what makes a later unbind throw.
        this.target = null;
    }
}
