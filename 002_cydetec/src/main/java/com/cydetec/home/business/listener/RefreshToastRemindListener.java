package com.cydetec.home.business.listener;

/**
 * 需要弹toast的页面实现该接口，用于在ViewPager切换页面时toast的展示
 *
 */

public interface RefreshToastRemindListener {

    /**
     * 回调函数，相应业务界面callback回来的响应
     */
    void refreshAndShowToast();

}
