/*
 * Event reporting one house item and whether it is checked. The item is held by reference.
 */
package com.cydetec.home.library.core.model.house;

public class HouseSelectVoEvent {
    private HouseSourceListVo item;
    private boolean isChecked;

    public HouseSelectVoEvent(HouseSelectListVo item) {
        this.item = item;
        // The flag is read once here, so later changes to item.isChecked do not show in
        // isChecked().
        this.isChecked = item.isChecked;
    }

    public HouseSelectVoEvent(HouseSourceListVo item, boolean isChecked) {
        this.item = item;
        this.isChecked = isChecked;
    }

    public HouseSourceListVo getItem() {
        return item;
    }

    public boolean isChecked() {
        return isChecked;
    }
}
