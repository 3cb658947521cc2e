/*
 * Holds the four layout counts as strings, starting at one room and zero of everything else until
 * a setter or the four-argument constructor changes them.
 */
package com.cydetec.home.house.bean.add;

import java.io.Serializable;

public class HouseTypeBean implements Serializable {

    /**
     * The counts are Strings, so callers must parse them before doing arithmetic.
     */
    private String roomString = "1";//室
    private String livingString = "0";//厅
    private String kitchenString = "0";//厨
    private String toiletString = "0";//卫

    /**
     * Keeps the field defaults: "1" room and "0" living room, kitchen and toilet.
     */
    public HouseTypeBean() {
    }

    /**
     * Replaces all four defaults with the given values as they are, nulls included, and does not
     * check that they are numbers.
     */
    public HouseTypeBean(String roomString, String livingString, String kitchenString, String toiletString) {
        this.roomString = roomString;
        this.livingString = livingString;
        this.kitchenString = kitchenString;
        this.toiletString = toiletString;
    }

    public String getRoomString() {
        return roomString;
    }

    public void setRoomString(String roomString) {
        this.roomString = roomString;
    }

    public String getLivingString() {
        return livingString;
    }

    public void setLivingString(String livingString) {
        this.livingString = livingString;
    }

    public String getKitchenString() {
        return kitchenString;
    }

    public void setKitchenString(String kitchenString) {
        this.kitchenString = kitchenString;
    }

    public String getToiletString() {
        return toiletString;
    }

    public void setToiletString(String toiletString) {
        this.toiletString = toiletString;
    }
}
