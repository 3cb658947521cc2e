/*
 * Fixes the list fragment's response type to a plain ListVo.
 */
package com.cydetec.home.library.core.base;

import com.cydetec.home.library.core.model.ListVo;

public abstract class BaseLinkListFragment<T> extends BaseLinkCustomListFragment<T, ListVo<T>> {
}
