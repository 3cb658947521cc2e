/*
 * Forwards visual-mapping (visual event tracking) calls to whichever VisualMappingApi
 * implementation has been registered, so event code can call one fixed singleton whether or not an
 * implementation exists. With nothing registered, isEnabled reports false and every handler
 * returns 0 without doing anything.
 */
package com.cydetec.sdk.analytics.internal.visualmapping;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.CompoundButton;

import com.cydetec.sdk.analytics.internal.event.CompoundButtonCheckChangeEvent;
import com.cydetec.sdk.analytics.internal.event.ListViewOnItemClickEvent;
import com.cydetec.sdk.analytics.internal.event.ViewClickEvent;

/**
 * 可视化埋点的桥
 */
public class VisualMappingBridge implements VisualMappingApi {

    /**
     * Holder class gives lazy, thread-safe creation: the JVM initialises sInstance only when
     * getInstance first touches InstanceHolder.
     */
    private static class InstanceHolder {
        final static VisualMappingBridge sInstance = new VisualMappingBridge();
        private InstanceHolder() {
        }
    }

    public static VisualMappingBridge getInstance() {
        return InstanceHolder.sInstance;
    }

    /**
     * Null until setVisualMappingApi is called, and can be reset to null later; every method below
     * checks it on each call.
     */
    @Nullable
    private VisualMappingApi mMappingApi;

    private VisualMappingBridge() {
    }

    /**
     * Replaces any previous implementation; passing null turns visual mapping off.
     */
    public void setVisualMappingApi(@Nullable VisualMappingApi mappingApi) {
        mMappingApi = mappingApi;
    }

    @Nullable
    public VisualMappingApi getVisualMappingApi() {
        return mMappingApi;
    }

    @Override
    public boolean isEnabled() {
        return mMappingApi != null && mMappingApi.isEnabled();
    }

    @Override
    public int handleClickEvent(@NonNull View hitView, @NonNull ViewClickEvent clickEvent) {
        // Returns 0 when no implementation is registered.
        return mMappingApi == null ? 0 : mMappingApi.handleClickEvent(hitView, clickEvent);
    }

    @Override
    public int handleListItemClickEvent(@NonNull AdapterView<? extends Adapter> parentView, @NonNull View view,
                                        @NonNull ListViewOnItemClickEvent clickItemEvent) {
        return mMappingApi == null ? 0 : mMappingApi.handleListItemClickEvent(parentView, view, clickItemEvent);
    }

    @Override
    public int handleCompoundButtonCheckChangeEvent(@NonNull CompoundButton checkboxView, @NonNull CompoundButtonCheckChangeEvent checkChangeEvent) {
        return mMappingApi == null ? 0 : mMappingApi.handleCompoundButtonCheckChangeEvent(checkboxView, checkChangeEvent);
    }
}
