/*
 * Collects the settings and host dependencies for the chat UI, then starts the common SDK, the
 * chat UI and the chat image loader in that order when doInit is called. initChatUiSdk must run
 * before doInit, because doInit rejects a missing business dependency. Common SDK setup either
 * builds a default dependency or, when turned off, takes the one the host already registered.
 */
package com.cydetec.sdk.chatui.init;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.cydetec.common.utils.CommonSdk;
import com.cydetec.common.utils.init.CommonSdkDependency;
import com.cydetec.common.utils.init.CommonSdkDependencyDefaultImpl;
import com.cydetec.common.utils.java.Objects;
import com.cydetec.sdk.chatui.dependency.IChatUiBusinessDependency;
import com.cydetec.sdk.chatui.dependency.IChatUiDependency;
import com.cydetec.sdk.chatui.net.ChatImageLoader;
import com.cydetec.sdk.im.param.IMParam;

public class ChatUiInitBuilder {
    @NonNull
    private IChatUiBusinessDependency mChatUiBusinessDependency;
    @Nullable
    private CommonSdkDependency mCommonSdkDependency;
    @NonNull
    private IMParam mImParam;
    private final Context mContext;
    /**
     * True by default; false means the host has already initialised the common SDK, and doInit
     * then reuses its dependency.
     */
    private boolean mNeedInitCommonSdk = true;
    private boolean mNeedInitPicasso = true;
    @NonNull
    private IChatUiDependency mChatUiDependency;

    private ChatUiInitBuilder(Context context) {
        mContext = context;
    }

    public static ChatUiInitBuilder with(@NonNull Context context) {
        return new ChatUiInitBuilder(context);
    }

    public ChatUiInitBuilder shouldInitCommonSdk(boolean shouldInit) {
        mNeedInitCommonSdk = shouldInit;
        return this;
    }

    public ChatUiInitBuilder shouldInitPicasso(boolean shouldInit) {
        mNeedInitPicasso = shouldInit;
        return this;
    }

    /**
     * 初始化common-sdk
     */
    public ChatUiInitBuilder initCommonSdk(@Nullable CommonSdkDependency commonSdkDependency) {
        mCommonSdkDependency = commonSdkDependency;
        // Passing a dependency turns common SDK setup back on, even after an earlier
        // shouldInitCommonSdk(false); a later shouldInitCommonSdk(false) would turn it off again
        // and the dependency passed here would be replaced by the host's.
        mNeedInitCommonSdk = true;
        return this;
    }

    /**
     * 初始化chatui
     */
    public ChatUiInitBuilder initChatUiSdk(@NonNull IChatUiDependency chatUiDependency,
                                           @NonNull IChatUiBusinessDependency chatUiBusinessDependency,
                                           @NonNull IMParam imParam) {
        // init chat
        Objects.requireNonNull(chatUiDependency);
        Objects.requireNonNull(chatUiBusinessDependency);
        Objects.requireNonNull(imParam);
        mChatUiDependency = chatUiDependency;
        mChatUiBusinessDependency = chatUiBusinessDependency;
        mImParam = imParam;
        return this;
    }

    public void doInit() {
        // Throws if initChatUiSdk was never called.
        Objects.requireNonNull(mChatUiBusinessDependency, "mChatUiBusinessDependency can not be null");

        // init common sdk
        if (mNeedInitCommonSdk) {
            if (mCommonSdkDependency == null) {
                // A null dependency from initCommonSdk, or none at all, falls back to the default
                // implementation.
                mCommonSdkDependency = new CommonSdkDependencyDefaultImpl();
            }
        } else {
            // 使用宿主的
            mCommonSdkDependency = CommonSdk.getDependency();
            // Throws when the host chose not to let this builder initialise the common SDK but has
            // not registered a dependency itself.
            Objects.requireNonNull(mCommonSdkDependency, "need init Common SDk");
        }

        if (mNeedInitCommonSdk) {
            CommonSdk.init(mContext, mCommonSdkDependency);
        }

        // init chat module
        // 初始化聊天模块
        ChatUiSdk.init(mContext, mChatUiDependency, mChatUiBusinessDependency, mNeedInitPicasso);
        // 初始化图片加载
        ChatImageLoader.init(mContext, mImParam);
    }
}
