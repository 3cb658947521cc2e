package com.cydetec.sdk.analytics.internal.visualmapping;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.CompoundButton;

import com.cydetec.sdk.analytics.internal.event.CompoundButtonCheckChangeEvent;
import com.cydetec.sdk.analytics.internal.event.ListViewOnItemClickEvent;
import com.cydetec.sdk.analytics.internal.event.ViewClickEvent;

/**
 * 可视化埋点，只需要提供一个这个这个接口的一个实现类，然后注册就可以了
 */
public interface VisualMappingApi {

    /**
     * 获取可视化埋点是否需要启用, 支持动态判断
     * @return true 如果启用了可视化埋点
     */
    boolean isEnabled();

    /**
     * 处理View的点击事件
     *
     * @param hitView    被点击的view
     * @param clickEvent 点击事件的{@link ViewClickEvent}对象
     * @return 处理结果
     */
    int handleClickEvent(@NonNull View hitView, @NonNull ViewClickEvent clickEvent);

    /**
     * 处理 AdapterView 的 item 点击事件
     *
     * @param parentView     AdapterView
     * @param view           item被点击的view
     * @param clickItemEvent item点击事件的{@link ListViewOnItemClickEvent}对象
     * @return 处理结果
     */
    int handleListItemClickEvent(@NonNull AdapterView<? extends Adapter> parentView,
                                 @NonNull View view,
                                 @NonNull ListViewOnItemClickEvent clickItemEvent);

    /**
     * 处理 CompoundButton check改变事件
     *
     * @param checkboxView          CompoundButton
     * @param checkChangeEvent      check 改变事件的{@link CompoundButtonCheckChangeEvent}对象
     * @return 处理结果
     */
    int handleCompoundButtonCheckChangeEvent(@NonNull CompoundButton checkboxView,
                                             @NonNull CompoundButtonCheckChangeEvent checkChangeEvent);

}
