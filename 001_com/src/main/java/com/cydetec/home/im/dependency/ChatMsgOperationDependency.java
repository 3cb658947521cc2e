/*
 * Handles taps, long presses, image clicks and text links on chat messages for the chat UI SDK.
 * Taps on URL cards, public and secret cards and files decode the message content to a URL and
 * funnel into one web-view helper. Long presses assemble a copy and/or withdraw menu from per-type
 * checks and route the chosen label back to an action. Image taps turn the browse list into
 * parallel arrays for the gallery screen, adding set and account ids when convType is 3. The ucid
 * given at construction is used only to look up the conversation peer.
 */
package com.cydetec.home.im.dependency;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.view.View;
import android.widget.TextView;

import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.common.ui.widget.MyAlertDialog;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.home.im.R;
import com.cydetec.home.im.activity.GalleryIMActivity;
import com.cydetec.home.im.util.HostUtil;
import com.cydetec.sdk.chatui.conv.ConvUiHelper;
import com.cydetec.sdk.chatui.conv.bean.ChatImageBrowseBean;
import com.cydetec.sdk.chatui.conv.bean.MyInfoBean;
import com.cydetec.sdk.chatui.dependency.IChatMsgOperationDependency;
import com.cydetec.sdk.chatui.init.ChatUiSdk;
import com.cydetec.sdk.chatui.util.CommonPatterns;
import com.cydetec.sdk.chatui.util.MsgContentUtils;
import com.cydetec.sdk.im.bean.ConvBean;
import com.cydetec.sdk.im.bean.msg.FileMsgBean;
import com.cydetec.sdk.im.bean.msg.ImageSetMsgBean;
import com.cydetec.sdk.im.bean.msg.PublicCardMsgBean;
import com.cydetec.sdk.im.bean.msg.SecretCardMsgBean;
import com.cydetec.sdk.im.bean.msg.UrlCardBean;
import com.cydetec.sdk.im.db.table.Msg;
import com.cydetec.sdk.im.function.OfficialAccountConfigManager;
import com.cydetec.sdk.im.net.response.ShortUserInfo;
import com.cydetec.sdk.im.net.response.UserSendImageBean;
import com.cydetec.sdk.im.param.MsgItemType;

import java.util.ArrayList;
import java.util.List;

public class ChatMsgOperationDependency implements IChatMsgOperationDependency {
    private static final String TAG = "ChatMsgOperationDependency";

    /**
     * Withdraw window in milliseconds: 2 * 60 * 1000 = 120000, i.e. two minutes after the send
     * time.
     */
    public static final int MAX_WITHDRAW_INTERVAL = 2 * 60 * 1000;
    /**
     * Own user's ucid, passed with each conversation to ConvUiHelper.getPeerInfo to find the other
     * party.
     */
    private String mUcid;

    public ChatMsgOperationDependency (String ucId){
        mUcid = ucId;
    }

    /**
     * Dispatches on message type; types other than URL card, public card, secret card and file do
     * nothing on tap. Each branch opens nothing when the decoded bean is null or its URL is blank.
     */
    @Override
    public void onMsgClick(@NonNull Context activityContext, @NonNull ConvBean convBean, @NonNull Msg msg, @NonNull View clickedView) {
        switch (msg.getMsgType()) {
            case MsgItemType.MESSAGE_URL_CARD: {
                // 卡片引入或跳转到webView
                urlCardClick(activityContext, msg);
                break;
            }
            case MsgItemType.MESSAGE_PUBLIC_EYE_PUBLIC_CARD: {
                // 卡片引入到webView
                publicCardClick(activityContext, convBean, msg);
                break;
            }
            case MsgItemType.MESSAGE_PUBLIC_EYE_SECRET_CARD: {
                // 卡片引入到webView
                secretCardClick(activityContext, msg);
                break;
            }
            case MsgItemType.MESSAGE_FILE: {
                // 文件引入到webView
                fileMsgClick(activityContext, msg);
                break;
            }
            default:
                break;
        }
    }


    /**
     * Decodes the public card and opens its url under the card title; a null bean or blank url
     * opens nothing.
     */
    private void publicCardClick(@NonNull Context context, @NonNull ConvBean convBean, @NonNull Msg msg) {
        ShortUserInfo peer = ConvUiHelper.getPeerInfo(mUcid, convBean);
        if ((peer != null && OfficialAccountConfigManager.getInstance().getSubscriptionUserIdMap().containsKey(peer.ucid))) {
            //链接打开webView
            PublicCardMsgBean cardBean = MsgContentUtils.getPublicCardBean(msg);
            if (cardBean != null && !StringUtil.isBlanks(cardBean.url)) {
                goToCommonWebviewActivity(context, cardBean.title, cardBean.url);
            }
            return;
        }

        //链接打开webView
        PublicCardMsgBean cardBean = MsgContentUtils.getPublicCardBean(msg);
        if (cardBean != null && !StringUtil.isBlanks(cardBean.url)) {
            goToCommonWebviewActivity(context, cardBean.title, cardBean.url);
        }
    }

    /**
     * The web view is titled with the secret_card string resource, not with anything from the card
     * bean.
     */
    private void secretCardClick(@NonNull Context context, @NonNull Msg msg) {
        SecretCardMsgBean cardBean = MsgContentUtils.getSecretCardMsgBean(msg);
        if (cardBean != null && !StringUtil.isBlanks(cardBean.url)) {
            goToCommonWebviewActivity(context, context.getString(R.string.secret_card),cardBean.url);
        }
    }

    /**
     * Opens the URL card's link titled with its card title; a null bean or blank url opens
     * nothing.
     */
    private void urlCardClick(@NonNull Context context, @NonNull Msg msg) {
        UrlCardBean cardBean = MsgContentUtils.getUrlCardBean(msg);
        if (cardBean != null && !StringUtil.isBlanks(cardBean.url)) {
            goToCommonWebviewActivity(context, cardBean.title, cardBean.url);
        }
    }

    /**
     * Files are shown through their previewUrl, titled by the file name; a file without a preview
     * URL opens nothing.
     */
    private void fileMsgClick(@NonNull Context context, @NonNull Msg msg) {
        FileMsgBean fileBean = MsgContentUtils.getFileBean(msg);
        if (fileBean != null && !StringUtil.isBlanks(fileBean.previewUrl)) {
            goToCommonWebviewActivity(context, fileBean.name, fileBean.previewUrl);
        }
    }

    /**
     * Single exit for every web-view jump in this class, so changing the host navigation here
     * affects cards, files and link taps alike.
     */
    private void goToCommonWebviewActivity(@NonNull Context context, @Nullable String title, @NonNull String url) {
        HostUtil.goToWebView(context, title, url);
    }

    /**
     * Builds the menu from the copy and withdraw checks, in that order, and shows the dialog only
     * when at least one entry qualifies. Someone else's text message gets only copy; any message
     * of mine older than two minutes gets copy only if it is text or auto reply; when neither
     * check passes no dialog appears.
     */
    @Override
    public void onMsgLongClick(@NonNull Context activityContext, @NonNull ConvBean convBean, @NonNull Msg msg, @NonNull View clickedView) {
        final List<CharSequence> menuList = new ArrayList<>();
        final String copy = activityContext.getString(R.string.copy);
        final String withdraw = activityContext.getString(R.string.withdraw);
        if (shouldAddCopyMenu(msg)) {
            menuList.add(copy);
        }
        if (shouldAddWithdrawMenu(msg)) {
            menuList.add(withdraw);
        }

        if (CollectionUtil.isNotEmpty(menuList)) {
            // The array is made from menuList in the same order, so the clicked index maps
            // straight back to the list entry.
            showMsgLongClickDialog(activityContext, menuList.toArray(new CharSequence[0]), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    CharSequence clicked = menuList.get(which);
                    // Entries are matched by their label text rather than by position, so the
                    // branch works whichever entries were added.
                    if (TextUtils.equals(copy, clicked)) { //复制
                        copyText(activityContext, msg.getMsgContent());
                    } else if (TextUtils.equals(withdraw, clicked)) {//撤回
                        withdrawMsg(activityContext, msg);
                    }
                }
            });
        }
    }

    /**
     * True for file, image, text, URL card, auto reply, group invitation card and public card
     * types, false for all others.
     */
    private boolean shouldAddTranspondmenu(Msg msg) {
        boolean hasTransponto;
        switch (msg.getMsgType()) {
            case MsgItemType.MESSAGE_FILE:
            case MsgItemType.MESSAGE_IMG:
            case MsgItemType.MESSAGE_TEXT:
            case MsgItemType.MESSAGE_URL_CARD:
            case MsgItemType.MESSAGE_AUTO_REPLY:
            case MsgItemType.MESSAGE_GROUP_INVITATION_CARD:
            case MsgItemType.MESSAGE_PUBLIC_EYE_PUBLIC_CARD: {
                hasTransponto = true;
                break;
            }
            default: {
                hasTransponto = false;
                break;
            }
        }
        return hasTransponto;
    }

    private boolean shouldAddWithdrawMenu(Msg msg) {
        boolean hasWithdraw;
        MyInfoBean myInfo = ChatUiSdk.getBusinessDependency().getMyInfo();
        if (System.currentTimeMillis() - msg.getSendTime() <= MAX_WITHDRAW_INTERVAL &&
                myInfo != null && TextUtils.equals(msg.getMsgFrom(), myInfo.userId)) {
            switch (msg.getMsgType()) {
                case MsgItemType.MESSAGE_UNKNOWN:
                case MsgItemType.MESSAGE_GROUP_INVITATION_CARD:
                case MsgItemType.MESSAGE_GROUP_CONV_CREATE:
                case MsgItemType.MESSAGE_GROUP_CONV_TRANSFER:
                case MsgItemType.MESSAGE_GROUP_CONV_ADD_MEMBERS:
                case MsgItemType.MESSAGE_GROUP_CONV_LEAVE:
                case MsgItemType.MESSAGE_GROUP_CONV_CHANGE_TITLE:
                case MsgItemType.MESSAGE_PUBLIC_EYE_IMAGE_SET:
                case MsgItemType.MESSAGE_PUBLIC_EYE_PUBLIC_CARD:
                case MsgItemType.MESSAGE_PUBLIC_EYE_SECRET_CARD:
                case MsgItemType.MESSAGE_CYDETEC_CRM:
                case 800:
                case MsgItemType.MESSAGE_WITHDRAW:
                case 999: {
                    hasWithdraw = false;
                    break;
                }
                default: {
                    hasWithdraw = true;
                    break;
                }
            }
        } else {
            hasWithdraw = false;
        }
        return hasWithdraw;
    }

    /**
     * Offers the entry only for plain text and auto-reply messages.
     */
    private boolean shouldAddUsefulExpressionsMenu(Msg msg) {
        boolean hasUsefulExpressions;
        switch (msg.getMsgType()) {
            case MsgItemType.MESSAGE_TEXT:
            case MsgItemType.MESSAGE_AUTO_REPLY:{
                hasUsefulExpressions = true;
                break;
            }
            default: {
                hasUsefulExpressions = false;
                break;
            }
        }
        return hasUsefulExpressions;
    }

    /**
     * Only text and auto-reply messages qualify; for them copyText places msg.getMsgContent() on
     * the clipboard.
     */
    private boolean shouldAddCopyMenu(Msg msg) {
        boolean hasCopy;
        switch (msg.getMsgType()) {
            case MsgItemType.MESSAGE_TEXT:
            case MsgItemType.MESSAGE_AUTO_REPLY:{
                hasCopy = true;
                break;
            }
            default: {
                hasCopy = false;
                break;
            }
        }
        return hasCopy;
    }

    /**
     * Wraps the caller's listener so the dialog is dismissed before the action runs; a null
     * listener just dismisses.
     */
    private void showMsgLongClickDialog(Context context, CharSequence[] menuArray, final DialogInterface.OnClickListener onClickListener) {
        MyAlertDialog hintDialog = new MyAlertDialog(context);
        hintDialog.setIcon(R.drawable.icon_alert_prompt)
                .setItems(
                        menuArray, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                if (onClickListener != null) {
                                    onClickListener.onClick(dialog, which);
                                }
                            }
                        }).
                show();
    }

    @SuppressLint("NewApi")
    private void copyText(Context activityContext, String text) {
        // API 11 and later use the content ClipboardManager; older versions fall back to the
        // android.text one. The NewApi suppression covers the first branch, which this version
        // check guards. The success toast appears in both cases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager clip = (ClipboardManager) activityContext.getSystemService(Context.CLIPBOARD_SERVICE);
            clip.setText(text);
        } else {
            android.text.ClipboardManager clip = (android.text.ClipboardManager) activityContext.getSystemService(Context.CLIPBOARD_SERVICE);
            clip.setText(text);
        }
        ToastUtil.toast(activityContext, R.string.copy_success);
    }

    /**
     * Asks for confirmation first; only the positive button calls ChatUiSdk.withdrawMsg, while the
     * negative one just dismisses.
     */
    private void withdrawMsg(Context acticityContext, final Msg msg) {
        MyAlertDialog dialog = new MyAlertDialog(acticityContext);
        dialog.setSubTitle(acticityContext.getString(R.string.withdraw_msg_dialog_title));
        dialog.setMessage(acticityContext.getString(R.string.withdraw_msg_dialog_msg));
        dialog.setPositiveButton(
                acticityContext.getString(R.string.withdraw_msg_dialog_confirm),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ChatUiSdk.withdrawMsg(msg);
                    }
                });
        dialog.setNegativeButton(
                acticityContext.getString(R.string.withdraw_msg_dialog_cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        dialog.show();
    }

    /**
     * For convType 3, image messages pass their bizId as the set id, plus the peer's ucid when the
     * peer is a subscription account; image-set messages pass only their bizId. Every other case
     * sends null ids. The gallery type string is chosen by the same convType test.
     */
    @Override
    public void onImageMsgClick(@NonNull Context activityContext, @NonNull ConvBean convBean, @NonNull Msg msg, @NonNull View clickedView, @NonNull List<ChatImageBrowseBean> imageList, int initialIndex) {
        String publicSetId = null;
        String ucId = null;
        long localMsgId = msg.getLocalMsgId();
        if (convBean.convType == 3) {
            switch (msg.getMsgType()) {
                case MsgItemType.MESSAGE_IMG: {
                    UserSendImageBean imageBean = MsgContentUtils.getImageBean(msg);
                    if (imageBean != null){
                        publicSetId = imageBean.bizId;
                    }
                    ShortUserInfo peer = ConvUiHelper.getPeerInfo(mUcid, convBean);
                    if ((peer != null && OfficialAccountConfigManager.getInstance().getSubscriptionUserIdMap().containsKey(peer.ucid))) {
                        ucId = peer.ucid;
                    }
                    break;
                }
                case MsgItemType.MESSAGE_PUBLIC_EYE_IMAGE_SET: {
                    ImageSetMsgBean imageSetBean = MsgContentUtils.getImageSetBean(msg);
                    if (imageSetBean != null){
                        publicSetId = imageSetBean.bizId;
                    }
                    break;
                }
                default:
                    break;
            }
        }
        // data and info are parallel arrays indexed like imageList, so initialIndex selects the
        // same picture in both.
        String[] data = transToGallaryImageBeans(imageList);
        boolean[] info = getImageIsSets(imageList);
        GalleryIMActivity.startActivity(activityContext,data,initialIndex, convBean.convType == 3 ? "gallery_type_public_set" : "gallery_type_msg_img",publicSetId,info,ucId,localMsgId);
    }
    /**
     * Copies each entry's origImgUrl in list order; an empty list yields an empty array.
     */
    private String[] transToGallaryImageBeans(List<ChatImageBrowseBean> imageList) {
        String[] imageUrls = new String[imageList.size()];
        int index = 0;
        for (ChatImageBrowseBean temp:imageList) {
            imageUrls[index++] = temp.origImgUrl;
        }
        return imageUrls;
    }
    /**
     * Same walk as transToGallaryImageBeans, recording per image whether it belongs to an image
     * set.
     */
    private boolean[] getImageIsSets(List<ChatImageBrowseBean> imageList) {
        boolean[] imageUrls = new boolean[imageList.size()];
        int index = 0;
        for (ChatImageBrowseBean temp:imageList) {
            imageUrls[index++] = temp.mIsInImageSet;
        }
        return imageUrls;
    }
    @Override
    public void onAddLinkToTextMsg(@NonNull TextView textView, boolean isMe) {
        Linkify.addLinks(textView, CommonPatterns.CHINESE_PHONE_NUMBER, "calllink://");
        Linkify.addLinks(textView, CommonPatterns.AUTOLINK_WEB_URL, "chatlink://");
    }


    /**
     * Blank URLs are dropped; others open in the web view with an empty title.
     */
    @Override
    public void onUrlClick(@NonNull Context context, String url) {
        if (!StringUtil.isBlanks(url)) {
            goToCommonWebviewActivity(context, "", url);
        }
    }

    /**
     * Hands the link, parsed as a Uri, to the system dialer via ACTION_DIAL, which does not place
     * the call itself.
     */
    @Override
    public void onTelLinkClick(@NonNull Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse(url);
        intent.setData(data);
        context.startActivity(intent);
    }
}
