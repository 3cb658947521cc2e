package com.cydetec.sdk.im.itf;

import android.content.Context;
import android.support.annotation.NonNull;

import com.cydetec.sdk.im.bean.IMSearchBean;
import com.cydetec.sdk.im.callback.CallBackListener;
import com.cydetec.sdk.im.param.IMParam;

import rx.Subscription;

/**
 * IM类库，对外的api
 */
public interface IIM {

    /**
     * IM基础组件初始化，用于IM登录前一些初始化工作
     *
     * @param context
     * @param appKey
     */
    void initCoreProcess(@NonNull Context context, @NonNull String appKey);

    /**
     * 在该类中初始化IM类库
     *
     * @param context
     * @param imParam
     */
    void initIM(Context context, IMParam imParam);

    /**
     * 关闭
     */
    void closeIM();


    /**
     * IM消息推送监听，比如可在通知栏提示收到IM消息
     *
     * @param pushIMListener
     */
    void registerIMPushListener(IMPushListener pushIMListener);

    /**
     * 接口回调在后台线程中调用
     *
     * @param imPushListener
     */
    void unregisterIMPushListener(IMPushListener imPushListener);


    /**
     * 会话监听，监听会话新增、会话更新、会话删除
     *
     * @param convListener
     */
    void registerConvListener(ConvListener convListener);

    /**
     * 接口回调在后台线程中调用
     *
     * @param convListener
     */
    void unregisterConvListener(ConvListener convListener);

    /**
     * 消息和消息状态监听
     * 1、新消息回调在UI线程中调用
     * 2、消息状态回调在后台线程中调用
     *
     * @param msgListener
     */
    void registerMsgListener(MsgListener msgListener);

    /**
     * 接口回调在后台线程中调用
     *
     * @param imMsgListener
     */
    void unregisterMsgListener(MsgListener imMsgListener);


    /**
     * 消息未读数量监听，不同会话、会话消息免打扰，未读数不算在总未读数量了
     * 1、接口回调在后台线程中调用
     * 2、注册该监听后，会立即回调一次总消息数量变更接口
     *
     * @param msgUnreadListener
     */
    void registerMsgUnreadListener(MsgUnreadListener msgUnreadListener);

    /**
     * 接口回调在后台线程中调用
     *
     * @param msgUnreadListener
     */
    void unregisterMsgUnreadListener(MsgUnreadListener msgUnreadListener);


    /**
     * 更新会话用户信息监听
     *
     * @param updateConvUserInfoListener
     */
    void registerUpdateConvUserInfoListener(UpdateConvUserInfoListener updateConvUserInfoListener);

    /**
     * 在后台线程中调用
     *
     * @param updateConvUserInfoListener
     */
    void unregisterUpdateConvUserInfoListener(UpdateConvUserInfoListener updateConvUserInfoListener);


    /**
     * IM搜索，并接收搜索回调
     *
     * @param query
     */
    Subscription search(String query, final CallBackListener<IMSearchBean> callBackListener);


    /**
     * 设置会话消息未读过滤条件，过滤后的回调接口
     *
     * @param convMsgFilter
     */
    void setConvMsgUnreadFilter(ConvMsgUnreadFilter convMsgFilter);


    /**
     * 设置发送消息区消息自定义处理
     *
     * @param msgProcessor
     */
    void setMsgCustomProcessor(MsgCustomProcessor msgProcessor);


}
