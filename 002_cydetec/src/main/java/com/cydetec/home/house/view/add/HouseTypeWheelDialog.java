/*
 * Bottom-anchored dialog for picking a house layout on four wheels: rooms, living rooms, kitchens
 * and toilets. The constructor loads the two number arrays and styles the window. When the dialog
 * is attached, the views are bound and bindValue sets each wheel from the HouseTypeBean and
 * attaches its listener; detaching removes those listeners. Each wheel's selection is written
 * straight into that same bean, which the sure button hands to the Callback. Four shared scrolling
 * flags keep the sure button disabled while any wheel is still moving.
 */
package com.cydetec.home.house.view.add;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydetec.home.R;
import com.cydetec.home.house.bean.add.HouseTypeBean;
import com.cydetec.home.house.wheelpicker.core.AbstractWheelDecor;
import com.cydetec.home.house.wheelpicker.core.AbstractWheelPicker;
import com.cydetec.home.house.wheelpicker.view.WheelStraightPicker;

import java.util.Arrays;

public class HouseTypeWheelDialog extends Dialog {
    @NonNull
    @BindView(R.id.dialog_title_layout_title_tv)
    protected TextView titleTv;
    @NonNull
    @BindView(R.id.dialog_wheel_house_layout_room_wp)
    protected WheelStraightPicker roomPicker;
    @NonNull
    @BindView(R.id.dialog_wheel_house_layout_living_wp)
    protected WheelStraightPicker livingPicker;
    @NonNull
    @BindView(R.id.dialog_wheel_house_layout_kitchen_wp)
    protected WheelStraightPicker kitchenPicker;
    @NonNull
    @BindView(R.id.dialog_wheel_house_layout_toilet_wp)
    protected WheelStraightPicker toiletPicker;
    @NonNull
    @BindView(R.id.dialog_title_layout_sure_btn)
    protected TextView sureButton;

    /**
     * Kept for the decor below, which reads a color from it each time it draws.
     */
    private Context context;
    private HouseTypeBean houseTypeBean;
    private @Nullable Callback callback;
    /**
     * Used to look up the room wheel's start position, so index i stands for i + 1 rooms;
     * number_0_9 serves the other three wheels, where index i stands for i.
     */
    private String[] number_1_9;
    private String[] number_0_9;
    /**
     * One flag per wheel, shared by all four listeners; the sure button is enabled only when all
     * four are false.
     */
    private boolean roomScrolling = false;
    private boolean livingScrolling = false;
    private boolean kitchenScrolling = false;
    private boolean toiletScrolling = false;
    /**
     * Fills the whole canvas with the white_10 color; the two rects and the paint are ignored.
     */
    private AbstractWheelDecor decor = new AbstractWheelDecor() {
        @Override
        public void drawDecor(Canvas canvas, Rect rectLast, Rect rectNext, Paint paint) {
            canvas.drawColor(context.getResources().getColor(R.color.white_10));
        }
    };

    public HouseTypeWheelDialog(Context context, HouseTypeBean houseTypeBean, Callback callback) {
        super(context);
        number_1_9 = getContext().getResources().getStringArray(R.array.number_1_9);
        number_0_9 = getContext().getResources().getStringArray(R.array.number_0_9);
        // Window features must be requested before content is set, which happens later in
        // onCreate, so this has to run in the constructor.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setWindowAnimations(R.style.AnimBottom);
        setCancelable(false);
        setCanceledOnTouchOutside(true);

        this.context = context;
        this.houseTypeBean = houseTypeBean;
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_wheel_house_type);
        // Applied after setContentView so the bottom dialog spans the full screen width and is
        // only as tall as its content.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Views are bound here rather than in onCreate, and bindValue must run after binding
        // because it uses the picker fields.
        ButterKnife.bind(this);
        bindValue();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes the wheel listeners so a detached dialog stops writing into the bean.
        unbindValue();
    }

    @Nullable
    @OnClick(R.id.dialog_title_layout_cancel_btn)
    void onCancelClick() {
        dismiss();
    }

    @Nullable
    @OnClick(R.id.dialog_title_layout_sure_btn)
    void onSureClick() {
        // The bean passed on is the instance the wheels have been editing. Cancel only dismisses,
        // and by then any wheel changes are already in the bean.
        dismiss();
        if (callback != null) {
            callback.onSelected(houseTypeBean);
        }
    }

    private void bindValue() {
        // indexOf gives -1 when the bean's string is not in the array. Otherwise a room string of
        // "3" maps to index 2 in number_1_9, and a living string of "0" maps to index 0 in
        // number_0_9.
        int room = Arrays.asList(number_1_9).indexOf(houseTypeBean.getRoomString());
        int livingI = Arrays.asList(number_0_9).indexOf(houseTypeBean.getLivingString());
        int kitchenI = Arrays.asList(number_0_9).indexOf(houseTypeBean.getKitchenString());
        int toiletI = Arrays.asList(number_0_9).indexOf(houseTypeBean.getToiletString());
        roomPicker.setItemIndex(room);
        livingPicker.setItemIndex(livingI);
        kitchenPicker.setItemIndex(kitchenI);
        toiletPicker.setItemIndex(toiletI);
        roomPicker.setOnWheelChangeListener(roomListener);
        livingPicker.setOnWheelChangeListener(livingListener);
        kitchenPicker.setOnWheelChangeListener(kitchenListener);
        toiletPicker.setOnWheelChangeListener(toiletListener);
        roomPicker.setWheelDecor(false, decor);
        livingPicker.setWheelDecor(false, decor);
        kitchenPicker.setWheelDecor(false, decor);
        toiletPicker.setWheelDecor(false, decor);
    }

    private void unbindValue() {
        roomPicker.setOnWheelChangeListener(null);
        livingPicker.setOnWheelChangeListener(null);
        kitchenPicker.setOnWheelChangeListener(null);
        toiletPicker.setOnWheelChangeListener(null);
    }

    private AbstractWheelPicker.SimpleWheelChangeListener roomListener = new AbstractWheelPicker.SimpleWheelChangeListener() {
        @Override
        public void onWheelScrollStateChanged(int state) {
            // State 0 counts as idle and any other state as scrolling; the button check repeats in
            // every listener so it reflects all four wheels.
            roomScrolling = (state != 0);
            sureButton.setEnabled(!roomScrolling && !livingScrolling && !kitchenScrolling && !toiletScrolling);
        }

        @Override
        public void onWheelSelected(int index, String data) {
            // Rebuilt from the index, not from data: index 2 becomes "3". This round-trips with
            // bindValue only while entry i of number_1_9 reads as i + 1.
            houseTypeBean.setRoomString((index + 1) + "");
        }
    };

    private AbstractWheelPicker.SimpleWheelChangeListener livingListener = new AbstractWheelPicker.SimpleWheelChangeListener() {
        @Override
        public void onWheelScrollStateChanged(int state) {
            livingScrolling = (state != 0);
            sureButton.setEnabled(!roomScrolling && !livingScrolling && !kitchenScrolling && !toiletScrolling);
        }

        @Override
        public void onWheelSelected(int index, String data) {
            // Zero-based wheel, so index 0 is stored as "0".
            houseTypeBean.setLivingString(index + "");
        }
    };

    private AbstractWheelPicker.SimpleWheelChangeListener kitchenListener = new AbstractWheelPicker.SimpleWheelChangeListener() {
        @Override
        public void onWheelScrollStateChanged(int state) {
            kitchenScrolling = (state != 0);
            sureButton.setEnabled(!roomScrolling && !livingScrolling && !kitchenScrolling && !toiletScrolling);
        }

        @Override
        public void onWheelSelected(int index, String data) {
            houseTypeBean.setKitchenString(index + "");
        }
    };

    private AbstractWheelPicker.SimpleWheelChangeListener toiletListener = new AbstractWheelPicker.SimpleWheelChangeListener() {
        @Override
        public void onWheelScrollStateChanged(int state) {
            toiletScrolling = (state != 0);
            sureButton.setEnabled(!roomScrolling && !livingScrolling && !kitchenScrolling && !toiletScrolling);
        }

        @Override
        public void onWheelSelected(int index, String data) {
            houseTypeBean.setToiletString(index + "");
        }
    };

    /**
     * Replaces the constructor's callback; with null, the sure button only dismisses.
     */
    public void setCallback(@Nullable Callback callback) {
        this.callback = callback;
    }

    /**
     * Receives the edited HouseTypeBean once the sure button is pressed.
     */
    public interface Callback {
        void onSelected(HouseTypeBean houseTypeBean);
    }
}
