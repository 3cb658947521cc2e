/*
 * Wires the views of a publish screen into the fields of a PortPublishActivity and routes taps on
 * the publish button to its onPublishClicked method. The constructor looks up each view by id
 * under the given source view and stores it in the target. A lookup fails when a view is missing
 * or has the wrong type. unbind later clears those fields, detaches the click listener and drops
 * the target. The constructor must run before unbind, and unbind works only once, since a second
 * call finds no target and throws.
 */
package com.cydetec.home.port.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydetec.home.R;
import com.cydetec.home.common.view.ShowItemLayout;
import com.cydetec.home.library.core.view.ProgressLayout;

public class PortPublishActivity_ViewBinding<T extends PortPublishActivity> implements Unbinder {
    /**
     * Held from construction until unbind sets it to null; that null is how unbind detects a
     * repeated call.
     */
    protected T target;

    /**
     * Kept so unbind can still remove the click listener from the publish button after the
     * target's own field has been cleared.
     */
    private View mTvPublishView;

    @UiThread
    public PortPublishActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent under source or the view has another type, so a
        // layout mismatch shows up at bind time instead of as a later null field.
        target.mTvSensitiveWords = Utils.findRequiredViewAsType(source, R.id.tv_sensitive_words , "field 'mTvSensitiveWords'", TextView.class);
        target.mEvHouseTitle = Utils.findRequiredViewAsType(source, R.id.ev_house_title , "field 'mEvHouseTitle'", EditText.class);
        target.mSilCommunity = Utils.findRequiredViewAsType(source, R.id.sil_community , "field 'mSilCommunity'", ShowItemLayout.class);
        target.mSilPrice = Utils.findRequiredViewAsType(source, R.id.sil_price , "field 'mSilPrice'", ShowItemLayout.class);
        target.mSilTel = Utils.findRequiredViewAsType(source, R.id.sil_tel , "field 'mSilTel'", ShowItemLayout.class);
        target.mSilHouseType = Utils.findRequiredViewAsType(source, R.id.sil_house_type , "field 'mSilHouseType'", ShowItemLayout.class);
        target.mSilOrientate = Utils.findRequiredViewAsType(source, R.id.sil_orientate , "field 'mSilOrientate'", ShowItemLayout.class);
        target.mSilArea = Utils.findRequiredViewAsType(source, R.id.sil_area , "field 'mSilArea'", ShowItemLayout.class);
        target.mSilFloor = Utils.findRequiredViewAsType(source, R.id.sil_floor , "field 'mSilFloor'", ShowItemLayout.class);
        target.mSilHighestFloor = Utils.findRequiredViewAsType(source, R.id.sil_highest_floor , "field 'mSilHighestFloor'", ShowItemLayout.class);
        target.mSilDecorate = Utils.findRequiredViewAsType(source, R.id.sil_decorate , "field 'mSilDecorate'", ShowItemLayout.class);
        target.mTvHousePicture = Utils.findRequiredViewAsType(source, R.id.tv_house_picture , "field 'mTvHousePicture'", TextView.class);

        // The publish view is found once as a plain View so the same instance can be cast into the
        // target field and also receive the click listener.
        View view = Utils.findRequiredView(source, R.id.tv_publish , "field 'mTvPublish' and method 'onPublishClicked'");
        target.mTvPublish = Utils.castView(view, R.id.tv_publish , "field 'mTvPublish'", TextView.class);
        mTvPublishView = view;
        // DebouncingOnClickListener ignores taps that follow an accepted one until it is
        // re-enabled on the main thread, so a fast double tap calls onPublishClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPublishClicked();
            }
        });

        target.mRvRecycler = Utils.findRequiredViewAsType(source, R.id.rv_recycler , "field 'mRvRecycler'", RecyclerView.class);
        target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout , "field 'mProgressLayout'", ProgressLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind reaches here with a null target and throws rather than touching fields
        // that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvSensitiveWords = null;
        target.mEvHouseTitle = null;
        target.mSilCommunity = null;
        target.mSilPrice = null;
        target.mSilTel = null;
        target.mSilHouseType = null;
        target.mSilOrientate = null;
        target.mSilArea = null;
        target.mSilFloor = null;
        target.mSilHighestFloor = null;
        target.mSilDecorate = null;
        target.mTvHousePicture = null;
        target.mTvPublish = null;
        target.mRvRecycler = null;
        target.mProgressLayout = null;

        // Removing the listener drops the anonymous class's reference to the target, so the button
        // no longer keeps the activity reachable.
        mTvPublishView.setOnClickListener(null);
        mTvPublishView = null;

        // Clearing the target last is what makes any further unbind fail at the check above.
        this.target = null;
    }
}
