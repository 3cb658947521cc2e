package com.cydetec.home.library.core.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cydetec.home.library.core.R;
import com.cydetec.home.library.core.dialog.DialogUtils;
import com.cydetec.home.library.core.dialog.SafeDialog;
import com.cydetec.home.library.core.view.pickerview.lib.ArrayWheelAdapter;
import com.cydetec.home.library.core.view.pickerview.lib.OnWheelChangedListener;
import com.cydetec.home.library.core.view.pickerview.lib.WheelView;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.ArrayList;

/**
 * Bottom dialog of two linked wheels over a WheelDataWrapper (its initViewData already run): the
 * left wheel shows the groups, the right one the children of the current group. Confirm hands
 * back {group index, child index}.
 */
public class WheelChooseDialog extends SafeDialog implements View.OnClickListener {

    private final WheelDataWrapper<?> mWrapper;
    private final String mTitle;
    /**
     * When the group changes, the child wheel keeps its index (within the new children) instead of
     * going back to the first child: for groups whose children are alike, such as rooms and halls.
     */
    private final boolean mKeepChildIndex;
    private WheelView mGroupWheel;
    private WheelView mChildWheel;
    private OnOptionsSelectListener mOptionsSelectListener;

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int[] options);
    }

    public WheelChooseDialog(Context context, WheelDataWrapper<?> wrapper, String title) {
        this(context, wrapper, title, false);
    }

    public WheelChooseDialog(Context context, WheelDataWrapper<?> wrapper, String title, boolean keepChildIndex) {
        super(context, R.style.dialog_bottom);
        mWrapper = wrapper;
        mTitle = title;
        mKeepChildIndex = keepChildIndex;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_wheel_choose);
        DialogUtils.layoutDialogAtBottom(this);
        ((TextView) findViewById(R.id.tv_title)).setText(mTitle);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        findViewById(R.id.btn_confirm).setOnClickListener(this);

        mGroupWheel = (WheelView) findViewById(R.id.options1);
        mChildWheel = (WheelView) findViewById(R.id.options2);
        mGroupWheel.setAdapter(new ArrayWheelAdapter<>(mWrapper.getGroupList()));
        mChildWheel.setAdapter(new ArrayWheelAdapter<>(childrenOf(0)));
        mGroupWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                int childIndex = mKeepChildIndex ? mChildWheel.getCurrentItem() : 0;
                ArrayList<String> children = childrenOf(newValue);
                mChildWheel.setAdapter(new ArrayWheelAdapter<>(children));
                mChildWheel.setCurrentItem(Math.max(0, Math.min(childIndex, children.size() - 1)));
            }
        });
    }

    private ArrayList<String> childrenOf(int group) {
        ArrayList<ArrayList<String>> childList = mWrapper.getChildList();
        return group < childList.size() ? childList.get(group) : new ArrayList<String>();
    }

    /**
     * Shows the given {group index, child index}; call after show().
     */
    public void setSelectOptions(int[] options) {
        // a changed group sets the child wheel's list through the listener above
        mGroupWheel.setCurrentItem(options[0]);
        mChildWheel.setCurrentItem(options[1]);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        mOptionsSelectListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
            return;
        }
        int id = v.getId();
        if (id == R.id.btn_confirm) {
            if (mOptionsSelectListener != null) {
                mOptionsSelectListener.onOptionsSelect(new int[]{mGroupWheel.getCurrentItem(), mChildWheel.getCurrentItem()});
            }
            dismiss();
        } else if (id == R.id.btn_cancel) {
            dismiss();
        }
    }
}
