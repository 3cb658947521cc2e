/*
 * Wires the views of a CustomerDoFollowActivity layout into the activity's fields and click
 * handlers, and undoes that wiring on unbind. The constructor looks up each view by id inside
 * source, casts it to the field's type and stores it on target. Five of those views also get
 * debounced click listeners that call back into target, and the binder keeps its own reference to
 * each of them so unbind can detach it. Both add-house images lead to the same onAddHouseClicked
 * handler. unbind clears every field and listener and then drops target, so it can succeed only
 * once per binder.
 */
package com.cydetec.home.customer.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydetec.home.R;
import com.cydetec.home.library.core.view.titlebar.LinkTitleBar;

public class CustomerDoFollowActivity_ViewBinding<T extends CustomerDoFollowActivity> implements Unbinder {
    /**
     * Activity that receives the views. It is set in the constructor and nulled by unbind, which
     * treats null as the already-unbound marker.
     */
    protected T target;

    /**
     * Kept only so unbind can remove this view's click listener; the four fields below serve the
     * same purpose for the other clickable views.
     */
    private View view2131297454;

    private View view2131297440;

    private View view2131296822;

    private View view2131296821;

    private View view2131296316;

    /**
     * Must run on the main thread. Each required lookup throws IllegalStateException if its id is
     * missing from source or the view is of another class, so the layout must contain all thirteen
     * bound views.
     */
    @UiThread
    public CustomerDoFollowActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", LinkTitleBar.class);
        // findRequiredView followed by castView, rather than a single typed lookup, keeps the raw
        // View so the listener can be attached to it and the reference stored.
        view = Utils.findRequiredView(source, R.id.tv_yesterday, "field 'tvYesterday' and method 'onYesterdayClicked'");
        target.tvYesterday = Utils.castView(view, R.id.tv_yesterday, "field 'tvYesterday'", TextView.class);
        view2131297454 = view;
        // DebouncingOnClickListener drops further clicks on any debounced view until the main
        // thread's next pass, so a fast double tap calls onYesterdayClicked only once; the clicked
        // view p0 is not passed on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onYesterdayClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_today, "field 'tvToday' and method 'onTodayClicked'");
        target.tvToday = Utils.castView(view, R.id.tv_today, "field 'tvToday'", TextView.class);
        view2131297440 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTodayClicked();
            }
        });
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        target.rlStartTime = Utils.findRequiredViewAsType(source, R.id.rl_start_time, "field 'rlStartTime'", RelativeLayout.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        target.rlEndTime = Utils.findRequiredViewAsType(source, R.id.rl_end_time, "field 'rlEndTime'", RelativeLayout.class);
        target.llShowTime = Utils.findRequiredViewAsType(source, R.id.ll_show_time, "field 'llShowTime'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_add_house_right, "field 'ivAddHouseRight' and method 'onAddHouseClicked'");
        target.ivAddHouseRight = Utils.castView(view, R.id.iv_add_house_right, "field 'ivAddHouseRight'", ImageView.class);
        view2131296822 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddHouseClicked();
            }
        });
        // This is the second route to onAddHouseClicked, and that handler cannot tell which of the
        // two images was tapped, because no view is forwarded.
        view = Utils.findRequiredView(source, R.id.iv_add_house_center, "field 'ivAddHouseCenter' and method 'onAddHouseClicked'");
        target.ivAddHouseCenter = Utils.castView(view, R.id.iv_add_house_center, "field 'ivAddHouseCenter'", ImageView.class);
        view2131296821 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddHouseClicked();
            }
        });
        target.rlAddHouse = Utils.findRequiredViewAsType(source, R.id.rl_add_house, "field 'rlAddHouse'", RelativeLayout.class);
        target.rvRecycler = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'rvRecycler'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_add_complete, "field 'btnAddComplete' and method 'onPostClicked'");
        target.btnAddComplete = Utils.castView(view, R.id.btn_add_complete, "field 'btnAddComplete'", TextView.class);
        view2131296316 = view;
        // This is the last of the five listeners; unbind detaches it along with the others.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPostClicked();
            }
        });
    }

    /**
     * A second call throws IllegalStateException because target is nulled at the end, and
     * subclasses that override this method must call super. Fields are nulled before the listeners
     * are removed, which works because the binder holds its own view references.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.tvYesterday = null;
        target.tvToday = null;
        target.tvStartTime = null;
        target.rlStartTime = null;
        target.tvEndTime = null;
        target.rlEndTime = null;
        target.llShowTime = null;
        target.ivAddHouseRight = null;
        target.ivAddHouseCenter = null;
        target.rlAddHouse = null;
        target.rvRecycler = null;
        target.btnAddComplete = null;

        // Removing the listener drops the anonymous listener, which captures target, so the view
        // no longer points back at the activity.
        view2131297454.setOnClickListener(null);
        view2131297454 = null;
        view2131297440.setOnClickListener(null);
        view2131297440 = null;
        view2131296822.setOnClickListener(null);
        view2131296822 = null;
        view2131296821.setOnClickListener(null);
        view2131296821 = null;
        view2131296316.setOnClickListener(null);
        view2131296316 = null;

        // Cleared last so the null check at the top rejects any later call.
        this.target = null;
    }
}
