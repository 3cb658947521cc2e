/*
 * List adapter base whose subclasses accept a replacement data list through setDatas.
 */
package com.cydetec.home.library.core.base;

import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseDataAdapter<T> extends BaseAdapter {

    public abstract void setDatas(List<T> data);

}
