/*
 * Declares the four actions a contact row can trigger. Each takes a non-null user or conversation,
 * and the implementation decides what a tap does.
 */
package com.cydetec.sdk.chatui.contacts.ui;

import android.support.annotation.NonNull;

import com.cydetec.sdk.im.bean.ConvBean;
import com.cydetec.sdk.im.net.response.ShortUserInfo;

/**
 * What the rows of contact lists do when tapped.
 */
public interface ContactsOperationCallback {
    void goToUserDetail(@NonNull ShortUserInfo userInfo);

    void makePhoneCall(@NonNull ShortUserInfo userInfo);

    void goToUserChat(@NonNull ShortUserInfo userInfo);

    void goToGroupChat(@NonNull ConvBean convBean);
}
