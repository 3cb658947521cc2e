package com.cydetec.sdk.analytics.internal.event;

import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ScrollView;

import com.cydetec.sdk.analytics.dependency.HookResult;

/**
 * 对外事件：各种View点击事件（包括列表）
 */

@UiThread
public interface AnalyticsViewEventsCallbacks {
    /**
     * 普通视图点击事件，无法准确的区分View.OnClickListener和View.OnTouchListener，因此放在一起
     *
     * @param clickedView           点击的视图
     * @param originalClickListener 原始OnClickListener（如果有的话）
     * @return {@link HookResult}
     */
    @UiThread
    @HookResult
    int onViewClickEvent(@NonNull View clickedView, @NonNull View.OnClickListener originalClickListener);

    /**
     * listView点击事件
     *
     * @param adapterView           父视图
     * @param clickedView           被点击的itemView
     * @param position              点击位置
     * @param id                    点击条目Id
     */
    @UiThread
    @HookResult
    int onListItemClickEvent(@NonNull AdapterView<? extends Adapter> adapterView,
                             @NonNull View clickedView,
                             int position,
                             long id);

    /**
     * ListView中Adapter事件
     *
     * @param adapterView          回调此方法的父视图
     * @param listAdapter          回调此方法的适配器
     * @param position             条目位置
     */
    @UiThread
    void onListAdapterEvent(@NonNull AdapterView adapterView,
                            @NonNull Adapter listAdapter,
                            int position);

    /**
     * This is the RecyclerView counterpart of onListAdapterEvent. It gets only the adapter and the
     * item position, with no parent view. It returns void rather than a HookResult, so it cannot
     * affect how the original call is handled.
     */
    @UiThread
    void onRecyclerAdapterEvent(@NonNull RecyclerView.Adapter recyclerAdapter,
                                int position);

    /**
     * 滚动视图曝光事件
     *
     * @param scrollView   ScrollView实例
     * @param scrollLength 曝光的最后一个View长度
     * @param isBottom     是否已经滚动到底部
     */
    @UiThread
    void onScrollViewEvent(ScrollView scrollView, int scrollLength, boolean isBottom);


    /**
     * 当CompoundButton状态改变时会回调该方法
     *
     * @param compoundButton        回调此方法的CompoundButton实例
     * @param isChecked             回调时的CompoundButton是否处于被选中状态
     */
    @UiThread
    @HookResult
    int onCompoundButtonCheckedChange(@NonNull CompoundButton compoundButton,
                                      boolean isChecked);

    /**
     * 通用的弹窗事件
     *
     * @param dialog      弹出的dialog
     * @param clickedItem dialog消失的点击事件
     * @return {@link HookResult}
     */
    @UiThread
    @HookResult
    int onDialogButtonClick(@NonNull DialogInterface dialog,
                            int clickedItem);
}
