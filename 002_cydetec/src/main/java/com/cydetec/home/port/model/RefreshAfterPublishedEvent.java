package com.cydetec.home.port.model;

/**
 * 发布成功后的广播，所有关注列表的相关地方都刷新一下
 */

public class RefreshAfterPublishedEvent {
}
