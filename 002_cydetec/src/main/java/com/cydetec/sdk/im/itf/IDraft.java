/*
 * Every draft call returns an RxJava Subscription, and its result arrives through
 * CallBackListener, so a caller can unsubscribe to stop the callback.
 */
package com.cydetec.sdk.im.itf;

import com.cydetec.sdk.im.bean.DraftBean;
import com.cydetec.sdk.im.callback.CallBackListener;

import java.util.List;

import rx.Subscription;

/**
 * 草稿相关接口，草稿只保存在本地，每个会话最多一条
 */
public interface IDraft {

    /**
     * 获取所有草稿
     */
    Subscription syncDraftList(CallBackListener<List<DraftBean>> callBack);

    /**
     * 获取会话的草稿，没有时回调 null
     */
    Subscription fetchDraftByConvId(long convId, CallBackListener<DraftBean> callBack);

    /**
     * 插入或替换会话的草稿
     */
    Subscription insertOrUpdateDraft(DraftBean draft, CallBackListener<Boolean> callBack);

    /**
     * Removes the given draft; the Boolean reports whether it succeeded.
     */
    Subscription deleteDraft(DraftBean draft, CallBackListener<Boolean> callBack);

    /**
     * Removes a conversation's draft by its id alone, without a DraftBean.
     */
    Subscription deleteDraftByConvId(long convId, CallBackListener<Boolean> callBack);
}
