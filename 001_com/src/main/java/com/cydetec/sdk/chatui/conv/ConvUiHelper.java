/*
 * Static helpers shared by the conversation and contact lists. They work out the name to show for
 * a conversation, pick the other member of a conversation, load circular avatars, compare message
 * and draft times, and shorten long titles. Naming flows from getDisplayAgentName to
 * getPeerDisplayName to getPeerInfo. The current user's id comes from ChatUiSdk's business
 * dependency.
 */
package com.cydetec.sdk.chatui.conv;

import android.content.Context;
import android.support.annotation.DimenRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.cydetec.common.utils.device.DeviceUtil;
import com.cydetec.sdk.chatui.R;
import com.cydetec.sdk.chatui.conv.bean.MyInfoBean;
import com.cydetec.sdk.chatui.init.ChatUiSdk;
import com.cydetec.sdk.chatui.util.CydetecImageLoader;
import com.cydetec.sdk.im.bean.ConvBean;
import com.cydetec.sdk.im.net.response.ShortUserInfo;

public class ConvUiHelper {
    /**
     * One CircleCrop instance is shared by every avatar load.
     */
    private static final CircleCrop sCropCircleTransformation = new CircleCrop();

    /**
     * 获取会话最终显示的名称
     */
    public static String getDisplayAgentName(@NonNull Context context, @NonNull ConvBean convBean) {
        CharSequence agentName = null;
        // Type 2 uses the conversation's own name. Other types use the peer's remark or name, then
        // fall back to the conversation name. If members is empty, the conversation name is not
        // tried and the result is the unknown-user string.
        if (convBean.convType == 2) {
            agentName = convBean.name;
        } else {
            if (!convBean.members.isEmpty()) {
                agentName = getPeerDisplayName(getMyUserId(), convBean);

                if (TextUtils.isEmpty(agentName)) {
                    agentName = convBean.name;
                }
            }
        }
        if (TextUtils.isEmpty(agentName)) {
            agentName = context.getString(R.string.chatui_unknown_user);
        }
        return String.valueOf(agentName);
    }

    public static ShortUserInfo getPeerInfo(@Nullable String myUserId, @NonNull ConvBean convBean) {
        // Returns the first member whose ucid differs from myUserId, or the first member when
        // every ucid matches. For example, members [me, B] gives B, and [me] alone gives me.
        // Returns null when myUserId is empty or there are no members.
        if (!TextUtils.isEmpty(myUserId) && !convBean.members.isEmpty()) {
            for (ShortUserInfo memberBean : convBean.members) {
                if (!myUserId.equals(memberBean.ucid)) {
                    return memberBean;
                }
            }
            return convBean.members.get(0);
        }
        return null;
    }

    public static ShortUserInfo getPeerInfo(@NonNull ConvBean convBean) {
        return getPeerInfo(getMyUserId(), convBean);
    }

    @Nullable
    public static String getPeerDisplayName(@Nullable String myUserId, @NonNull ConvBean convBean) {
        ShortUserInfo peerInfo = getPeerInfo(myUserId, convBean);
        return getPeerDisplayName(peerInfo);
    }

    @Nullable
    public static String getPeerDisplayName(@Nullable ShortUserInfo peerInfo) {
        // A non-empty remark wins over the name, so remark "Boss" with name "Ann" shows "Boss".
        return peerInfo == null ? null : (TextUtils.isEmpty(peerInfo.remark) ? peerInfo.name : peerInfo.remark);
    }

    /**
     * 获取自己 userId
     */
    @Nullable
    public static String getMyUserId() {
        final MyInfoBean myInfo = ChatUiSdk.getBusinessDependency().getMyInfo();
        return myInfo != null ? myInfo.userId : null;
    }

    public static void loadAvatar(@NonNull Context context, @Nullable String url, @NonNull ImageView ivAvatar,
                                  @DimenRes int widthId, @DimenRes int heightId,
                                  boolean reusedViewHolder,
                                  @NonNull Object tag) {
        int placeholder = R.drawable.chatui_img_default_avatar;
        // With no URL the placeholder is set and no load starts. With a URL, a newly created row
        // gets the placeholder first, while a reused row keeps its current picture until the
        // loader replaces it.
        if (TextUtils.isEmpty(url)) {
            ivAvatar.setImageResource(placeholder);
        } else {
            // 复用的ViewHolder，已有图片时不再重复设置默认图片
            if (!reusedViewHolder) {
                ivAvatar.setImageResource(placeholder);
            }
            // The same default drawable is passed for both drawable arguments. The size comes from
            // the two dimension resources, and the tag goes to the loader unchanged.
            CydetecImageLoader.loadTransformResizeDimen(context, url, sCropCircleTransformation, placeholder, placeholder,
                    ivAvatar, widthId, heightId, tag);
        }
    }

    /**
     * 取最新消息时间与草稿时间中较晚者
     */
    public static long getLatestMsgTime(ConvBean convBean) {
        long latestMsgTime = 0;
        if (convBean != null) {
            if (convBean.latestMsg != null) {
                latestMsgTime = convBean.latestMsg.getSendTime();
            }
            if (convBean.draftBean != null) {
                // The time starts at 0, so latestMsg at 1000 and a draft at 1500 give 1500, and
                // with neither present the result stays 0.
                latestMsgTime = Math.max(latestMsgTime, convBean.draftBean.getTime());
            }
        }
        return latestMsgTime;
    }

    /**
     * title太长时，截断并添加省略符
     *
     * @param context           Context
     * @param paint             title TextView 的 TextPaint
     * @param str               原始 title
     * @param widthParentWeight title 可占屏幕宽度的比例
     * @return 截断后新的 title
     */
    @Nullable
    public static CharSequence truncateLongTitle(@NonNull Context context, @NonNull TextPaint paint, CharSequence str, float widthParentWeight) {
        if (!TextUtils.isEmpty(str)) {
            int screenWidth = DeviceUtil.getScreenWidth(context);
            // The allowed width is the weight times the screen width, for example 0.5 × 1080 px =
            // 540 px. Null or empty input is returned unchanged.
            str = TextUtils.ellipsize(str, paint, widthParentWeight * screenWidth, TextUtils.TruncateAt.END);
        }
        return str;
    }
}
