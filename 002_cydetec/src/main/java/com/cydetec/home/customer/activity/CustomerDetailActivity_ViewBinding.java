/*
 * Finds the detail screen's views inside a source view and assigns them to the activity's fields.
 * It also connects four text views to click handlers on the activity. The constructor does every
 * lookup at once. unbind undoes this by nulling each field, removing the four listeners and
 * dropping the target, so it can succeed only once per binding.
 */
package com.cydetec.home.customer.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydetec.home.R;
import com.cydetec.home.library.core.view.ProgressLayout;
import com.cydetec.home.library.core.view.titlebar.LinkTitleBar;

/**
 * Holds the activity whose package-visible fields this binding fills; it stays set until unbind
 * clears it.
 */
public class CustomerDetailActivity_ViewBinding<T extends CustomerDetailActivity> implements Unbinder {
    protected T target;

    /**
     * The four clickable views are also kept here, apart from the target's fields, so unbind can
     * still reach them to remove their listeners after those fields are nulled.
     */
    private View mLudaikanClickView;
    private View mChangeStateClickView;
    private View mWriteStepClickView;
    private View mContractTaClickView;

    @UiThread
    public CustomerDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field in the quoted description, if the id is
        // missing from source or the view has another type. The layout must therefore contain
        // every id looked up here.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", LinkTitleBar.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mListView'", ListView.class);
        target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
        View view;
        // For clickable views, lookup and cast are split so the plain View can also be stored for
        // unbind. The description names both the field and the handler so a failure message points
        // at both.
        view = Utils.findRequiredView(source, R.id.tv_ludaikan, "field 'mTvLudaikan' and method 'onLuDaiKanClicked'");
        target.mTvLudaikan = Utils.castView(view, R.id.tv_ludaikan, "field 'mTvLudaikan'", TextView.class);
        mLudaikanClickView = view;
        // DebouncingOnClickListener collapses rapid repeated taps, so onLuDaiKanClicked runs once
        // per burst rather than once per tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLuDaiKanClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_change_state, "field 'mTvChangeState' and method 'onChangeStateClicked'");
        target.mTvChangeState = Utils.castView(view, R.id.tv_change_state, "field 'mTvChangeState'", TextView.class);
        mChangeStateClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChangeStateClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_write_step, "field 'mTvWriteStep' and method 'onWriteStepClicked'");
        target.mTvWriteStep = Utils.castView(view, R.id.tv_write_step, "field 'mTvWriteStep'", TextView.class);
        mWriteStepClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWriteStepClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_contract_ta, "field 'mTvContractTa' and method 'onContractTaClicked'");
        target.mTvContractTa = Utils.castView(view, R.id.tv_contract_ta, "field 'mTvContractTa'", TextView.class);
        mContractTaClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onContractTaClicked();
            }
        });
        target.mTvAllMark = Utils.findRequiredViewAsType(source, R.id.tv_all_mark, "field 'mTvAllMark'", TextView.class);
        target.mTvGenJinMark = Utils.findRequiredViewAsType(source, R.id.tv_gen_jin_mark, "field 'mTvGenJinMark'", TextView.class);
        target.mTvDaiKanMark = Utils.findRequiredViewAsType(source, R.id.tv_dai_kan_mark, "field 'mTvDaiKanMark'", TextView.class);
        target.mLlTitleMark = Utils.findRequiredViewAsType(source, R.id.ll_title_mark, "field 'mLlTitleMark'", LinearLayout.class);
        target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
        target.mIvShadow = Utils.findRequiredViewAsType(source, R.id.iv_shadow, "field 'mIvShadow'", ImageView.class);
        target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // After a first unbind, target is null, so a second call fails here instead of hitting
        // null listener views further down.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.mTitleBar = null;
        target.mListView = null;
        target.mProgressLayout = null;
        target.mTvLudaikan = null;
        target.mTvChangeState = null;
        target.mTvWriteStep = null;
        target.mTvContractTa = null;
        target.mTvAllMark = null;
        target.mTvGenJinMark = null;
        target.mTvDaiKanMark = null;
        target.mLlTitleMark = null;
        target.mLlBottom = null;
        target.mIvShadow = null;
        target.mLlContent = null;

        // These listeners hold the target through the anonymous classes. Removing them releases
        // the activity even if the views outlive this binding.
        mLudaikanClickView.setOnClickListener(null);
        mLudaikanClickView = null;
        mChangeStateClickView.setOnClickListener(null);
        mChangeStateClickView = null;
        mWriteStepClickView.setOnClickListener(null);
        mWriteStepClickView = null;
        mContractTaClickView.setOnClickListener(null);
        mContractTaClickView = null;

        // Clearing target is what makes any later unbind throw.
        this.target = null;
    }
}
