/*
 * Event for switching tabs in the rental channel. It carries an immutable int type.
 */
package com.cydetec.home.library.core.model.house;

/**
 * 租房频道 房源独家、周转房、集中式tab切换
 */

public class RentChannelTabEvent {
    /**
     * These constants hold the values 4 and 5. The constructor still accepts any int.
     */
    public static final int DEL_TYPE_APARTMENT_FLOWING = 4; // 周转房
    public static final int DEL_TYPE_APARTMENT_CENTRAL = 5; // 集中式
    private final int type;

    public RentChannelTabEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
