/*
 * Callback that receives, in one call, the whole list of HouseSelectListVo items selected
 * together.
 */
package com.cydetec.home.house.listener;

import com.cydetec.home.library.core.model.house.HouseSelectListVo;

import java.util.List;

public interface OnHouseSelectedListener {
    void onItemsSelected(List<HouseSelectListVo> paramSet);
}
