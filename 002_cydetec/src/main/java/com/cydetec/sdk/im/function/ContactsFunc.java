/*
 * RxJava zip step that pairs a follow-tag list and a conversation list into one ContactsInfo,
 * passing both lists through unchanged.
 */
package com.cydetec.sdk.im.function;

import com.cydetec.sdk.im.bean.ContactsInfo;
import com.cydetec.sdk.im.bean.ConvBean;
import com.cydetec.sdk.im.bean.FollowTagBean;

import java.util.List;

import rx.functions.Func2;

public class ContactsFunc implements Func2<List<FollowTagBean>, List<ConvBean>, ContactsInfo> {

    @Override
    public ContactsInfo call(List<FollowTagBean> followTagBeen, List<ConvBean> convBeen) {
        return new ContactsInfo(followTagBeen, convBeen);
    }
}
