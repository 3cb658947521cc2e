/*
 * Single no-argument callback that is invoked to delete a list item.
 */
package com.cydetec.home.customer.listener;

/**
 * desc: 删除列表项回调
 */
public interface DeleteListItemCallback {
    void deleteItem();
}
