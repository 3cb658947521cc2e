/*
 * Carries an image path to EventBus subscribers such as MineFragment's avatar update.
 */
package com.cydetec.home.mine;

public class AvatorEvent {
    public AvatorEvent(String imgPath){
         uri = imgPath;
    }
    public String uri;
}
