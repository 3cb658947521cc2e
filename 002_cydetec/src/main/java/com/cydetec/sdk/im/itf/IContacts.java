/*
 * Contract for contact operations: fetching the contact list, keyword search, setting follow state
 * for one user, and querying follow status for several user ids at once. Each method takes a
 * CallBackListener that receives the typed result. Each returns an rx Subscription, which the
 * caller can keep to unsubscribe from the pending request.
 */
package com.cydetec.sdk.im.itf;

import com.cydetec.sdk.im.bean.ContactsInfo;
import com.cydetec.sdk.im.bean.ContactsSearchBean;
import com.cydetec.sdk.im.callback.CallBackListener;
import com.cydetec.sdk.im.net.response.BaseResponseInfo;

import java.util.List;
import java.util.Map;

import rx.Subscription;

public interface IContacts {

    /**
     * 获取联系人列表
     *
     * @return
     */
    Subscription fetchContacts(final CallBackListener<ContactsInfo> callBack);

    /**
     * 搜索联系人
     *
     * @param keyword
     * @param callBack
     * @return
     */
    Subscription searchContacts(String keyword, final CallBackListener<ContactsSearchBean> callBack);

    /**
     * 设置关注
     *
     * @param user_id
     * @param is_follow
     * @return
     */
    Subscription setFollowing(String user_id, int is_follow, CallBackListener<BaseResponseInfo> callBack);


    /**
     * 是否关注人
     *
     * @param user_ids
     * @return
     */
    Subscription searchFollowStatus(List<String> user_ids, CallBackListener<Map<String, Boolean>> callBack);
}
