/*
 * Serves as the single public entry point to the messaging SDK: one lazily created instance
 * implements eight interfaces and forwards every call unchanged to the IMManager singleton.
 * Lifecycle, listener, search, login-signature and push-info calls go to IMManager itself.
 * Conversation, message, user, draft and contacts operations go to the objects returned by
 * getConvImpl, getMsgImpl, getUserImpl, getDraftImpl and getContactsImpl. The facade keeps no
 * state beyond its own instance field, so all shared state, and any required call order, are set
 * behind IMManager. Asynchronous operations return an RxJava Subscription, which the caller can
 * unsubscribe to stop further delivery to its callback.
 */
package com.cydetec.sdk;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.cydetec.sdk.im.IMManager;
import com.cydetec.sdk.im.bean.AccountListBean;
import com.cydetec.sdk.im.bean.ContactsInfo;
import com.cydetec.sdk.im.bean.ContactsSearchBean;
import com.cydetec.sdk.im.bean.ConvBean;
import com.cydetec.sdk.im.bean.ConvCreateBean;
import com.cydetec.sdk.im.bean.DraftBean;
import com.cydetec.sdk.im.bean.IMPushInfo;
import com.cydetec.sdk.im.bean.IMSearchBean;
import com.cydetec.sdk.im.bean.MsgRecordSearchBean;
import com.cydetec.sdk.im.callback.CallBackListener;
import com.cydetec.sdk.im.db.table.Msg;
import com.cydetec.sdk.im.db.table.User;
import com.cydetec.sdk.im.itf.ConvListener;
import com.cydetec.sdk.im.itf.ConvMsgUnreadFilter;
import com.cydetec.sdk.im.itf.IContacts;
import com.cydetec.sdk.im.itf.IConv;
import com.cydetec.sdk.im.itf.IDraft;
import com.cydetec.sdk.im.itf.IIM;
import com.cydetec.sdk.im.itf.IMPushListener;
import com.cydetec.sdk.im.itf.IMsg;
import com.cydetec.sdk.im.itf.INetMonitor;
import com.cydetec.sdk.im.itf.IPushProxy;
import com.cydetec.sdk.im.itf.IUser;
import com.cydetec.sdk.im.itf.LoginSignatureListener;
import com.cydetec.sdk.im.itf.MsgCustomProcessor;
import com.cydetec.sdk.im.itf.MsgListener;
import com.cydetec.sdk.im.itf.MsgUnreadListener;
import com.cydetec.sdk.im.itf.UpdateConvUserInfoListener;
import com.cydetec.sdk.im.net.response.AccountDetailInfo;
import com.cydetec.sdk.im.net.response.AccountMenuResult;
import com.cydetec.sdk.im.net.response.BanResult;
import com.cydetec.sdk.im.net.response.BaseResponse;
import com.cydetec.sdk.im.net.response.BaseResponseInfo;
import com.cydetec.sdk.im.net.response.ConvConfigInfo;
import com.cydetec.sdk.im.net.response.ConvInfoResult;
import com.cydetec.sdk.im.net.response.ConvShareResult;
import com.cydetec.sdk.im.net.response.OrgResult;
import com.cydetec.sdk.im.net.response.ShortUserInfo;
import com.cydetec.sdk.im.param.IMParam;

import java.util.List;
import java.util.Map;

import rx.Subscription;

/**
 * Implementing all eight interfaces on one object lets callers that hold only one narrow type,
 * such as IConv or IDraft, reach the same delegating instance through getInstance.
 */
public class IM implements IIM, IConv, IMsg, IUser, IPushProxy, IDraft, IContacts, INetMonitor {

    /**
     * With the constructor private, outside code cannot call new IM(), so every caller goes
     * through getInstance and shares one facade.
     */
    private IM() {
    }

    /**
     * volatile is required for the double-checked locking below: without it, the Java memory model
     * would let another thread see a non-null reference to an object whose construction is not yet
     * visible to it.
     */
    private static volatile IM mInstance;

    public static IM getInstance() {
        // This first check skips the lock on the common path once the instance exists, so later
        // calls cost only a volatile read.
        if (mInstance == null) {
            synchronized (IM.class) {
                // This second check, inside the lock, stops two threads that both saw null above
                // from each creating an instance: only the first one to enter constructs the
                // instance.
                if (mInstance == null) {
                    mInstance = new IM();
                }
            }
        }
        return mInstance;
    }

    @Override
    public void initCoreProcess(@NonNull Context application, @NonNull String coreProcessName) {
        // Both arguments are passed through unchanged. @NonNull is only an annotation, and nothing
        // here checks for null at runtime.
        IMManager.getInstance().initCoreProcess(application, coreProcessName);
    }

    @Override
    public void initIM(Context application, IMParam param) {
        // Unlike initCoreProcess, neither parameter is annotated, so how a null context or param
        // is handled is left entirely to IMManager.
        IMManager.getInstance().initIM(application, param);
    }

    public void close() {
        closeIM();
    }

    @Override
    public void closeIM() {
        IMManager.getInstance().closeIM();
    }

    @Override
    public void registerConvListener(ConvListener convListener) {
        // Each register method in this class has an unregister twin that forwards its argument
        // unchanged; how listeners are stored and matched on removal is decided by IMManager.
        IMManager.getInstance().registerConvListener(convListener);
    }

    @Override
    public void unregisterConvListener(ConvListener convListener) {
        IMManager.getInstance().unregisterConvListener(convListener);
    }

    @Override
    public void registerMsgListener(MsgListener msgListener) {
        IMManager.getInstance().registerMsgListener(msgListener);
    }

    @Override
    public void unregisterMsgListener(MsgListener msgListener) {
        IMManager.getInstance().unregisterMsgListener(msgListener);
    }

    @Override
    public void registerMsgUnreadListener(MsgUnreadListener msgUnreadListener) {
        IMManager.getInstance().registerMsgUnreadListener(msgUnreadListener);
    }

    @Override
    public void unregisterMsgUnreadListener(MsgUnreadListener msgUnreadListener) {
        IMManager.getInstance().unregisterMsgUnreadListener(msgUnreadListener);
    }

    @Override
    public void setConvMsgUnreadFilter(ConvMsgUnreadFilter convMsgUnreadFilter) {
        // This is a single setter with no removal counterpart in this facade, unlike the
        // register/unregister pairs around it. What passing null does is up to IMManager.
        IMManager.getInstance().setConvMsgUnreadFilter(convMsgUnreadFilter);
    }

    @Override
    public void registerUpdateConvUserInfoListener(UpdateConvUserInfoListener updateConvUserInfoListener) {
        IMManager.getInstance().registerUpdateConvUserInfoListener(updateConvUserInfoListener);
    }

    @Override
    public void unregisterUpdateConvUserInfoListener(UpdateConvUserInfoListener updateConvUserInfoListener) {
        IMManager.getInstance().unregisterUpdateConvUserInfoListener(updateConvUserInfoListener);
    }

    @Override
    public void registerIMPushListener(IMPushListener imPushListener) {
        IMManager.getInstance().registerIMPushListener(imPushListener);
    }

    @Override
    public void unregisterIMPushListener(IMPushListener imPushListener) {
        IMManager.getInstance().unregisterIMPushListener(imPushListener);
    }

    @Override
    public void setMsgCustomProcessor(MsgCustomProcessor processor) {
        // Like the unread filter, the custom processor is set through one setter, not registered,
        // so from this facade there is one slot rather than a list.
        IMManager.getInstance().setMsgCustomProcessor(processor);
    }

    @Override
    public Subscription search(String keyword,
                               CallBackListener<IMSearchBean> callBack) {
        // The global keyword search goes to IMManager directly rather than to a
        // sub-implementation, unlike searchGroupConv, searchMsgRecord and searchContacts, which
        // use the conv, message and contacts implementations.
        return IMManager.getInstance().search(keyword, callBack);
    }

    @Override
    public Subscription createConv(List<String> members, int type,
                                   CallBackListener<ConvCreateBean> callBack) {
        // Every conversation method from here to searchGroupConv calls getConvImpl anew on each
        // call rather than caching its result, so whatever object IMManager returns at that moment
        // is used.
        return IMManager.getInstance().getConvImpl().createConv(members, type, callBack);
    }

    @Override
    public Subscription fetchConvList(CallBackListener<List<ConvBean>> callBack) {
        // fetchConvList and fetchConvListFromServer take the same callback type and call the same
        // conv implementation; which source each method reads from is decided there, not here.
        return IMManager.getInstance().getConvImpl().fetchConvList(callBack);
    }

    @Override
    public Subscription fetchConvListFromServer(CallBackListener<List<ConvBean>> callBack) {
        return IMManager.getInstance().getConvImpl().fetchConvListFromServer(callBack);
    }

    @Override
    public Subscription fetchConvDetail(long convId, CallBackListener<ConvBean> callBack) {
        return IMManager.getInstance().getConvImpl().fetchConvDetail(convId, callBack);
    }

    @Override
    public Subscription deleteConv(long convId, CallBackListener<Boolean> callBack) {
        return IMManager.getInstance().getConvImpl().deleteConv(convId, callBack);
    }

    @Override
    public Subscription queryConvByUserId(String userId, CallBackListener<ConvBean> callBack) {
        return IMManager.getInstance().getConvImpl().queryConvByUserId(userId, callBack);
    }

    @Override
    public Subscription fetchConvMemberList(long convId,
                                            CallBackListener<List<ShortUserInfo>> callBack) {
        return IMManager.getInstance().getConvImpl().fetchConvMemberList(convId, callBack);
    }

    @Override
    public Subscription setConvTitle(long convId, String title,
                                     CallBackListener<BaseResponseInfo> callBack) {
        return IMManager.getInstance().getConvImpl().setConvTitle(convId, title, callBack);
    }

    @Override
    public Subscription setConvAdmin(long convId, String ucId,
                                     CallBackListener<BaseResponseInfo> callBack) {
        return IMManager.getInstance().getConvImpl().setConvAdmin(convId, ucId, callBack);
    }

    @Override
    public Subscription addConvMembers(long convId, List<String> members,
                                       CallBackListener<BaseResponseInfo> callBack) {
        return IMManager.getInstance().getConvImpl().addConvMembers(convId, members, callBack);
    }

    @Override
    public Subscription delConvMembers(long convId, List<String> members,
                                       CallBackListener<BaseResponseInfo> callBack) {
        return IMManager.getInstance().getConvImpl().delConvMembers(convId, members, callBack);
    }

    @Override
    public Subscription setDisturb(long convId, int status,
                                   CallBackListener<BaseResponseInfo> callBack) {
        return IMManager.getInstance().getConvImpl().setDisturb(convId, status, callBack);
    }

    @Override
    public Subscription setConvStickyTop(long convId, int stickyTop,
                                         CallBackListener<BaseResponseInfo> callBack) {
        return IMManager.getInstance().getConvImpl().setConvStickyTop(convId, stickyTop, callBack);
    }

    @Override
    public Subscription fetchDisturbList(CallBackListener<List<ConvBean>> callBack) {
        return IMManager.getInstance().getConvImpl().fetchDisturbList(callBack);
    }

    @Override
    public Subscription deleteAndLeaveGroupConv(long convId,
                                                CallBackListener<BaseResponseInfo> callBack) {
        return IMManager.getInstance().getConvImpl().deleteAndLeaveGroupConv(convId, callBack);
    }

    @Override
    public Subscription accountMenuClick(long convId, String ucId, String content, String messageId,
                                         CallBackListener<BaseResponseInfo> callBack) {
        // ucId, content and messageId are all Strings, so swapping any two of them still compiles.
        // The order here must match the conv implementation's parameter order.
        return IMManager.getInstance().getConvImpl().accountMenuClick(convId, ucId, content,
                messageId, callBack);
    }

    @Override
    public Subscription fetchConvConfigInfo(long convId,
                                            CallBackListener<BaseResponse<ConvConfigInfo>> callBack) {
        return IMManager.getInstance().getConvImpl().fetchConvConfigInfo(convId, callBack);
    }

    @Override
    public Subscription enterConv(long convId, CallBackListener<BaseResponseInfo> callBack) {
        return IMManager.getInstance().getConvImpl().enterConv(convId, callBack);
    }

    @Override
    public Subscription leaveConv(long convId, CallBackListener<BaseResponseInfo> callBack) {
        return IMManager.getInstance().getConvImpl().leaveConv(convId, callBack);
    }

    @Override
    public Subscription fetchGroupConvShareInfo(long convId,
                                                CallBackListener<BaseResponse<ConvShareResult>> callBack) {
        return IMManager.getInstance().getConvImpl().fetchGroupConvShareInfo(convId, callBack);
    }

    @Override
    public Subscription joinGroupConvByQrcode(String sign,
                                              CallBackListener<BaseResponse<ConvInfoResult>> callBack) {
        return IMManager.getInstance().getConvImpl().joinGroupConvByQrcode(sign, callBack);
    }

    @Override
    public Subscription joinGroupConvByInvitationCard(long convId, String shareUcid, long timestamp,
                                                      String sign,
                                                      CallBackListener<BaseResponse<ConvInfoResult>> callBack) {
        // convId and timestamp are both long, and shareUcid and sign are both String, so
        // misordered arguments compile silently. They are forwarded in the declared order.
        return IMManager.getInstance().getConvImpl().joinGroupConvByInvitationCard(convId,
                shareUcid, timestamp, sign, callBack);
    }

    @Override
    public Subscription searchGroupConv(String keyword,
                                        CallBackListener<List<ConvBean>> callBack) {
        return IMManager.getInstance().getConvImpl().searchGroupConv(keyword, callBack);
    }

    @Override
    public Subscription fetchConvMsgList(long convId, CallBackListener<List<Msg>> callBack) {
        // Message operations fetch getMsgImpl per call, as the conversation operations do with
        // getConvImpl.
        return IMManager.getInstance().getMsgImpl().fetchConvMsgList(convId, callBack);
    }

    @Override
    public Subscription fetchConvMsgList(long convId, int count, long fromTime,
                                         CallBackListener<List<Msg>> callBack) {
        // This overload adds a count and fromTime; both are forwarded as given, and their limits
        // and the meaning of zero are set by the message implementation.
        return IMManager.getInstance().getMsgImpl().fetchConvMsgList(convId, count, fromTime, callBack);
    }

    @Override
    public Subscription sendMsg(long convId, @NonNull Msg msg, CallBackListener<Msg> callBack) {
        // sendMsg, resendMsg and forwardMsg have the same signature and differ only in which
        // message-implementation method they reach. @NonNull on msg documents the contract but is
        // not enforced here.
        return IMManager.getInstance().getMsgImpl().sendMsg(convId, msg, callBack);
    }

    @Override
    public Subscription resendMsg(long convId, @NonNull Msg msg, CallBackListener<Msg> callBack) {
        return IMManager.getInstance().getMsgImpl().resendMsg(convId, msg, callBack);
    }

    @Override
    public Subscription forwardMsg(long convId, @NonNull Msg msg, CallBackListener<Msg> callBack) {
        return IMManager.getInstance().getMsgImpl().forwardMsg(convId, msg, callBack);
    }

    @Override
    public Subscription markRead(long convId, CallBackListener<BaseResponseInfo> callBack) {
        return IMManager.getInstance().getMsgImpl().markRead(convId, callBack);
    }

    @Override
    public Subscription syncMsgUnreadCount(CallBackListener<Integer> callBack) {
        return IMManager.getInstance().getMsgImpl().syncMsgUnreadCount(callBack);
    }

    @Override
    public Subscription querySecondHandHouseCardMsg(long convId, String houseNumber, long startTime,
                                                    long endTime, CallBackListener<List<Msg>> callBack) {
        // startTime and endTime are both long and are forwarded in this order; reversing them at a
        // call site would compile without error.
        return IMManager.getInstance().getMsgImpl().querySecondHandHouseCardMsg(convId, houseNumber
                , startTime, endTime, callBack);
    }

    @Override
    public Subscription withdrawMsg(long convId, long rowId, CallBackListener<BaseResponseInfo> callBack) {
        // The message to withdraw is named by convId together with rowId, both long, so the two
        // must not be swapped.
        return IMManager.getInstance().getMsgImpl().withdrawMsg(convId, rowId, callBack);
    }

    @Override
    public Subscription searchMsgRecord(String keyword,
                                        CallBackListener<List<MsgRecordSearchBean>> callBack) {
        return IMManager.getInstance().getMsgImpl().searchMsgRecord(keyword, callBack);
    }

    @Override
    public Subscription searchConvMsgRecord(long convId, String keyword,
                                            CallBackListener<MsgRecordSearchBean> callBack) {
        return IMManager.getInstance().getMsgImpl().searchConvMsgRecord(convId, keyword, callBack);
    }

    @Override
    public Subscription insertUserList(List<User> userList, CallBackListener<Boolean> callBack) {
        // User operations go through getUserImpl, fetched anew on each call.
        return IMManager.getInstance().getUserImpl().insertUserList(userList, callBack);
    }

    @Override
    public Subscription updateUserRemark(@NonNull String ucid, @Nullable String remark, @Nullable CallBackListener<Boolean> callback) {
        // The @Nullable marks show that remark and callback may be null. Both are forwarded as
        // given, and updateUserAvatar's callback carries no such mark.
        return IMManager.getInstance().getUserImpl().updateUserRemark(ucid, remark, callback);
    }

    @Override
    public Subscription updateUserAvatar(@NonNull String ucid, @NonNull String url, CallBackListener<Boolean> callBack) {
        return IMManager.getInstance().getUserImpl().updateUserAvatar(ucid, url, callBack);
    }

    @Override
    public Subscription searchWorkmate(String userName,
                                       CallBackListener<List<ShortUserInfo>> callBack) {
        return IMManager.getInstance().getUserImpl().searchWorkmate(userName, callBack);
    }

    @Override
    public Subscription queryUsers(List<String> ucIdList,
                                   CallBackListener<List<ShortUserInfo>> callBack) {
        return IMManager.getInstance().getUserImpl().queryUsers(ucIdList, callBack);
    }

    @Override
    public Subscription queryUserBanStatus(List<String> ucIds,
                                           CallBackListener<BaseResponse<BanResult>> callBack) {
        return IMManager.getInstance().getUserImpl().queryUserBanStatus(ucIds, callBack);
    }

    @Override
    public Subscription fetchAccountMenuInfo(String messageId,
                                             CallBackListener<BaseResponse<AccountMenuResult>> callBack) {
        return IMManager.getInstance().getUserImpl().fetchAccountMenuInfo(messageId, callBack);
    }

    @Override
    public Subscription queryUserOrg(String ucId, int orgType, String fields,
                                     CallBackListener<BaseResponse<OrgResult>> callBack) {
        // orgType and fields are forwarded unchanged; their allowed values are set by the user
        // implementation.
        return IMManager.getInstance().getUserImpl().queryUserOrg(ucId, orgType, fields, callBack);
    }

    @Override
    public Subscription fetchAccountDetail(String ucId,
                                           CallBackListener<BaseResponse<AccountDetailInfo>> callBack) {
        return IMManager.getInstance().getUserImpl().fetchAccountDetail(ucId, callBack);
    }

    @Override
    public Subscription setAccountCollapse(String ucId, int status,
                                           CallBackListener<BaseResponseInfo> callBack) {
        // status is a plain int forwarded as given; the same holds for setAccountStickytop below.
        return IMManager.getInstance().getUserImpl().setAccountCollapse(ucId, status, callBack);
    }

    @Override
    public Subscription setAccountStickytop(String ucId, int status,
                                            CallBackListener<BaseResponseInfo> callBack) {
        return IMManager.getInstance().getUserImpl().setAccountStickytop(ucId, status, callBack);
    }

    @Override
    public Subscription fetchAccountList(CallBackListener<AccountListBean> callBack) {
        return IMManager.getInstance().getUserImpl().fetchAccountList(callBack);
    }

    @Override
    public Subscription searchAccount(String keyWord,
                                      CallBackListener<List<AccountDetailInfo>> callBack) {
        return IMManager.getInstance().getUserImpl().searchAccount(keyWord, callBack);
    }

    @Override
    public Subscription syncDraftList(CallBackListener<List<DraftBean>> callBack) {
        // Draft operations go through getDraftImpl. A draft can be removed either with
        // deleteDraft, by bean, or with deleteDraftByConvId, by conversation id.
        return IMManager.getInstance().getDraftImpl().syncDraftList(callBack);
    }

    @Override
    public Subscription fetchDraftByConvId(long convId, CallBackListener<DraftBean> callBack) {
        return IMManager.getInstance().getDraftImpl().fetchDraftByConvId(convId, callBack);
    }

    @Override
    public Subscription insertOrUpdateDraft(DraftBean draft, CallBackListener<Boolean> callBack) {
        return IMManager.getInstance().getDraftImpl().insertOrUpdateDraft(draft, callBack);
    }

    @Override
    public Subscription deleteDraft(DraftBean draft, CallBackListener<Boolean> callBack) {
        return IMManager.getInstance().getDraftImpl().deleteDraft(draft, callBack);
    }

    @Override
    public Subscription deleteDraftByConvId(long convId, CallBackListener<Boolean> callBack) {
        return IMManager.getInstance().getDraftImpl().deleteDraftByConvId(convId, callBack);
    }

    @Override
    public Subscription fetchContacts(CallBackListener<ContactsInfo> callBack) {
        // Contacts operations go through getContactsImpl, fetched anew on each call.
        return IMManager.getInstance().getContactsImpl().fetchContacts(callBack);
    }

    @Override
    public Subscription searchContacts(String keyword, CallBackListener<ContactsSearchBean> callBack) {
        return IMManager.getInstance().getContactsImpl().searchContacts(keyword, callBack);
    }

    @Override
    public Subscription setFollowing(String ucId, int follow,
                                     CallBackListener<BaseResponseInfo> callBack) {
        return IMManager.getInstance().getContactsImpl().setFollowing(ucId, follow, callBack);
    }

    @Override
    public Subscription searchFollowStatus(List<String> ucIds,
                                           CallBackListener<Map<String, Boolean>> callBack) {
        // The result comes back as a Map from String to Boolean, delivered through the callback
        // rather than returned; the call itself returns only the Subscription.
        return IMManager.getInstance().getContactsImpl().searchFollowStatus(ucIds, callBack);
    }

    @Override
    public void registerLoginSignatureListener(LoginSignatureListener signatureListener) {
        // Unlike the other listener pairs, the unregister method below takes no argument, so from
        // this facade the login signature listener acts as a single slot.
        IMManager.getInstance().registerLoginSignatureListener(signatureListener);
    }

    @Override
    public void unregisterLoginSignatureListener() {
        IMManager.getInstance().unregisterLoginSignatureListener();
    }

    @Override
    public void setIMPushInfo(IMPushInfo info) {
        // Push info goes to IMManager directly and is forwarded unchanged.
        IMManager.getInstance().setIMPushInfo(info);
    }

}
