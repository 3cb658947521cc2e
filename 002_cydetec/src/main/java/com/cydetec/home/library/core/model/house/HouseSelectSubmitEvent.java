/*
 * Event that carries the house items chosen when selection is submitted. The list is kept by
 * reference.
 */
package com.cydetec.home.library.core.model.house;

import java.util.List;

/**
 * 筛选完成事件，携带已选房源
 */
public class HouseSelectSubmitEvent {
    private List<HouseSelectListVo> items;

    public HouseSelectSubmitEvent(List<HouseSelectListVo> items) {
        this.items = items;
    }

    public List<HouseSelectListVo> getItems() {
        return items;
    }
}
