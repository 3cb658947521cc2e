/*
 * Backs the chat ListView with a plain list of Msg. Each message is given one of three built-in
 * view types or one of a pair of types per business handler from ExternalMsgHandlerManager.
 * getView inflates a layout per type, then binds in a fixed order: time line, then sender, then
 * status, then content (built-in or the handler's), then clicks. Conversation and presenter come
 * from the shared ChatContext and are read on each bind or tap, so rows follow whichever
 * conversation ChatConvCreator has entered. Image taps are posted as ChatImageClickEvent on the
 * default EventBus; onChatImageClicked takes such an event and gathers every image message for the
 * browser.
 */
package com.cydetec.sdk.chatui.conv.chat;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cydetec.common.utils.json.JsonTools;
import com.cydetec.sdk.chatui.R;
import com.cydetec.sdk.chatui.conv.ConvUiHelper;
import com.cydetec.sdk.chatui.conv.bean.ChatImageBrowseBean;
import com.cydetec.sdk.chatui.conv.bean.MyInfoBean;
import com.cydetec.sdk.chatui.conv.chat.event.ChatImageClickEvent;
import com.cydetec.sdk.chatui.conv.chat.listitem.ExternalMsgHandlerManager;
import com.cydetec.sdk.chatui.conv.chat.listitem.IExternalMsgHandler;
import com.cydetec.sdk.chatui.init.ChatUiSdk;
import com.cydetec.sdk.chatui.net.ChatImageLoader;
import com.cydetec.sdk.chatui.util.ChatDateUtil;
import com.cydetec.sdk.chatui.util.MsgContentUtils;
import com.cydetec.sdk.im.bean.ConvBean;
import com.cydetec.sdk.im.bean.msg.GifEmoticonMsgBean;
import com.cydetec.sdk.im.db.table.Msg;
import com.cydetec.sdk.im.net.response.ShortUserInfo;
import com.cydetec.sdk.im.net.response.UserSendImageBean;
import com.cydetec.sdk.im.param.MsgItemType;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The messages of the chat, oldest first. Messages of others are on the left with their avatar
 * (and name in a group), the user's own on the right with their state; group and withdraw
 * notices are centred. A time line heads a message sent more than five minutes after the one
 * before.
 */
public class ChatAdapter extends BaseAdapter {
    /**
     * Five minutes as 300000 ms. The gap is taken between getSendTime values, so it means five
     * minutes only if those values are in milliseconds.
     */
    private static final long TIME_LINE_INTERVAL = 5 * 60 * 1000L;
    /**
     * Built-in types fill 0..TYPE_COUNT-1 and handler types follow them, because ListView needs
     * every type to lie in 0..getViewTypeCount()-1.
     */
    private static final int TYPE_LEFT = 0;
    private static final int TYPE_RIGHT = 1;
    private static final int TYPE_NOTICE = 2;
    private static final int TYPE_COUNT = 3;
    /**
     * Prefixes of the URLSpans the business adds to text messages. routeLinks strips them before
     * handing the target on.
     */
    private static final String CALL_SCHEME = "calllink://";
    private static final String CHAT_SCHEME = "chatlink://";

    private final Context mContext;
    private final LayoutInflater mInflater;
    private final ChatContext mChatContext;
    /**
     * Not final: setDatas keeps the caller's list itself rather than a copy, so getDatas and add
     * then read and change that same list.
     */
    private List<Msg> mDatas = new ArrayList<>();

    public ChatAdapter(@NonNull Context context, @NonNull ChatContext chatContext) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mChatContext = chatContext;
    }

    /**
     * Appends at the end, which keeps the list oldest first only if the new message is the newest.
     * The whole list is then refreshed.
     */
    public void add(@NonNull Msg msg) {
        mDatas.add(msg);
        notifyDataSetChanged();
    }

    @NonNull
    public List<Msg> getDatas() {
        return mDatas;
    }

    public void setDatas(List<Msg> datas) {
        // Null becomes an empty list, so getCount and getItem never meet a null list.
        mDatas = datas == null ? new ArrayList<Msg>() : datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Msg getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change when messages are inserted before a row.
        return position;
    }

    /**
     * Each business handler has a left and a right view type after the built-in ones.
     */
    @Override
    public int getViewTypeCount() {
        // Example: with 2 handlers there are 3 + 4 = 7 types, 0..6. ListView reads this when the
        // adapter is set, so the handler count must stay fixed while the adapter is attached.
        return TYPE_COUNT + 2 * ExternalMsgHandlerManager.getInstance().getHandlerCount();
    }

    @Override
    public int getItemViewType(int position) {
        Msg msg = getItem(position);
        // Notices are checked first, so a notice type never reaches a business handler.
        if (isNotice(msg.getMsgType())) {
            return TYPE_NOTICE;
        }
        boolean isMe = isMe(msg);
        // A handler may exist for one side only. The other side then falls back to the built-in
        // left or right type.
        if (ExternalMsgHandlerManager.getInstance().getHandler(msg.getMsgType(), isMe) != null) {
            int index = ExternalMsgHandlerManager.getInstance().indexOfType(msg.getMsgType());
            // Example: handler index 1 and the user's own message gives 3 + 2*1 + 1 = 6; someone
            // else's message gives 5. indexOfType must lie in 0..getHandlerCount()-1 to stay under
            // getViewTypeCount.
            return TYPE_COUNT + 2 * index + (isMe ? 1 : 0);
        }
        return isMe ? TYPE_RIGHT : TYPE_LEFT;
    }

    private static boolean isNotice(int msgType) {
        switch (msgType) {
            case MsgItemType.MESSAGE_WITHDRAW:
            case MsgItemType.MESSAGE_SYSTEM_NOTICE:
            case MsgItemType.MESSAGE_GROUP_CONV_CREATE:
            case MsgItemType.MESSAGE_GROUP_CONV_TRANSFER:
            case MsgItemType.MESSAGE_GROUP_CONV_ADD_MEMBERS:
            case MsgItemType.MESSAGE_GROUP_CONV_LEAVE:
            case MsgItemType.MESSAGE_GROUP_CONV_CHANGE_TITLE:
                return true;
            default:
                return false;
        }
    }

    private static boolean isMe(Msg msg) {
        // Own means the sender equals ConvUiHelper's current user id. TextUtils.equals treats two
        // nulls as equal.
        return TextUtils.equals(msg.getMsgFrom(), ConvUiHelper.getMyUserId());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Msg msg = getItem(position);
        int viewType = getItemViewType(position);
        ViewHolder holder;
        // Taken before convertView is replaced, so bindSender can tell loadAvatar whether the view
        // is a reused one.
        boolean reused = convertView != null;
        if (convertView == null) {
            // Handler rows use the plain left or right layout. Its bubble is then refilled with
            // the handler's view.
            int layout = viewType == TYPE_NOTICE ? R.layout.chatui_item_chat_notice
                    : (isMe(msg) ? R.layout.chatui_item_chat_msg_right : R.layout.chatui_item_chat_msg_left);
            convertView = mInflater.inflate(layout, parent, false);
            holder = new ViewHolder(convertView);
            // Handler content is created only once per inflated row. Reused rows of the same type
            // keep their externalView, which is why each handler needs view types of its own.
            if (viewType >= TYPE_COUNT) {
                IExternalMsgHandler handler = ExternalMsgHandlerManager.getInstance().getHandler(msg.getMsgType(), isMe(msg));
                holder.externalView = handler.onCreateContentView(mContext, holder.bubble);
                // The handler gets the bubble as parent for creating its view. Only afterwards is
                // the bubble emptied and the handler's view added as its only child.
                holder.bubble.removeAllViews();
                holder.bubble.addView(holder.externalView);
            }
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The time line is bound for every type, notices included. Notices then return before
        // sender, status, content and clicks.
        bindTimeLine(holder, position);
        if (viewType == TYPE_NOTICE) {
            holder.notice.setText(MsgContentUtils.getMsgDisplayText(mContext, msg));
            return convertView;
        }
        bindSender(holder, msg, reused);
        bindStatus(holder, msg);
        if (viewType >= TYPE_COUNT) {
            ExternalMsgHandlerManager.getInstance().getHandler(msg.getMsgType(), isMe(msg))
                    .onBindContentView(holder.externalView, msg);
        } else {
            bindContent(holder, msg);
        }
        bindClicks(holder, msg);
        return convertView;
    }

    private void bindTimeLine(ViewHolder holder, int position) {
        long sendTime = getItem(position).getSendTime();
        // Compares with the previous message in list order. Example: 10:00:00 then 10:06:00 is
        // 360000 ms > 300000, so the second row shows a time; a gap of exactly five minutes shows
        // none.
        boolean show = position == 0 || sendTime - getItem(position - 1).getSendTime() > TIME_LINE_INTERVAL;
        // Visibility is set both ways because the row may be reused from a message that showed a
        // time.
        holder.time.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            holder.time.setText(ChatDateUtil.formatChatTime(sendTime));
        }
    }

    private void bindSender(ViewHolder holder, Msg msg, boolean reused) {
        // Avatar and name stay null when the user's info is missing or the sender is not among the
        // conversation's members. loadAvatar then gets a null url.
        String avatar = null;
        String name = null;
        if (isMe(msg)) {
            MyInfoBean myInfo = ChatUiSdk.getBusinessDependency().getMyInfo();
            avatar = myInfo == null ? null : myInfo.avatar;
        } else {
            ShortUserInfo sender = findMember(msg.getMsgFrom());
            if (sender != null) {
                avatar = sender.avatar;
                name = ConvUiHelper.getPeerDisplayName(sender);
            }
        }
        ConvUiHelper.loadAvatar(mContext, avatar, holder.avatar, R.dimen.chatui_chat_avatar_size,
                R.dimen.chatui_chat_avatar_size, reused, mContext);
        ConvBean convBean = mChatContext.getConvBean();
        // Names appear only for others' messages in convType 2. setText runs anyway, so a reused
        // row never keeps an old name.
        boolean showName = convBean != null && convBean.convType == 2 && !isMe(msg);
        holder.name.setVisibility(showName ? View.VISIBLE : View.GONE);
        holder.name.setText(name);
    }

    /**
     * Linear search of the conversation's members by user id, run on every bind. It returns null
     * with no conversation or no match, and it needs convBean.members to be non-null.
     */
    private ShortUserInfo findMember(String userId) {
        ConvBean convBean = mChatContext.getConvBean();
        if (convBean != null) {
            for (ShortUserInfo member : convBean.members) {
                if (TextUtils.equals(member.ucid, userId)) {
                    return member;
                }
            }
        }
        return null;
    }

    /**
     * The user's messages tell whether they are being sent, failed (tap to send again) or, in a
     * single chat, read.
     */
    private void bindStatus(ViewHolder holder, final Msg msg) {
        // A layout with no status view leaves this field null from findViewById, and such rows
        // skip status.
        if (holder.status == null) {
            return;
        }
        // The listener and clickability are reset first, so a reused row does not keep the resend
        // action of an earlier failed message.
        holder.status.setOnClickListener(null);
        holder.status.setClickable(false);
        ConvBean convBean = mChatContext.getConvBean();
        // Any status other than 1 or 4 takes the default branch. That branch shows read or unread
        // in convType 1 and clears the text otherwise.
        switch (msg.getStatus()) {
            case 1:
                holder.status.setText(R.string.chatui_chat_msg_status_sending);
                break;
            case 4:
                holder.status.setText(R.string.chatui_chat_msg_status_failed);
                holder.status.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The presenter is read at tap time, not at bind time. A tap after the
                        // conversation changed therefore goes to the current presenter, or to
                        // none.
                        if (mChatContext.getPresenter() != null) {
                            mChatContext.getPresenter().resendMsg(msg);
                        }
                    }
                });
                break;
            default:
                if (convBean != null && convBean.convType == 1) {
                    // Read means getMarkReadedTime above zero; zero or less shows unread.
                    holder.status.setText(msg.getMarkReadedTime() > 0
                            ? R.string.chatui_chat_msg_status_read : R.string.chatui_chat_msg_status_unread);
                } else {
                    holder.status.setText(null);
                }
                break;
        }
    }

    private void bindContent(ViewHolder holder, Msg msg) {
        String imageUrl = null;
        // Only image and gif messages carry an image url. For a gif, a null parse result leaves
        // the url null.
        switch (msg.getMsgType()) {
            case MsgItemType.MESSAGE_IMG:
                imageUrl = getImageUrl(msg);
                break;
            case MsgItemType.MESSAGE_EMOTICON_GIF: {
                GifEmoticonMsgBean gif = JsonTools.fromJson(msg.getMsgContent(), GifEmoticonMsgBean.class);
                imageUrl = gif == null ? null : gif.emoticonRemoteUrl;
                break;
            }
            default:
                break;
        }
        // Text and image views are toggled on every bind because one layout serves both kinds of
        // content.
        boolean isImage = msg.getMsgType() == MsgItemType.MESSAGE_IMG || msg.getMsgType() == MsgItemType.MESSAGE_EMOTICON_GIF;
        holder.text.setVisibility(isImage ? View.GONE : View.VISIBLE);
        holder.image.setVisibility(isImage ? View.VISIBLE : View.GONE);
        if (isImage) {
            // Both bounds use the same dimension, so images are sized to fit a square of
            // chatui_chat_image_max_size pixels.
            int size = mContext.getResources().getDimensionPixelSize(R.dimen.chatui_chat_image_max_size);
            ChatImageLoader.loadResizeCenterInside(imageUrl, R.drawable.chatui_icon_gridview_picture_normal,
                    R.drawable.chatui_icon_gridview_picture_normal, holder.image, size, size, mContext, null);
            return;
        }
        // Only text and auto-reply messages get links. Every other built-in type still shows its
        // display text, but the movement method left from a reused row is cleared.
        boolean isText = msg.getMsgType() == MsgItemType.MESSAGE_TEXT || msg.getMsgType() == MsgItemType.MESSAGE_AUTO_REPLY;
        holder.text.setText(MsgContentUtils.getMsgDisplayText(mContext, msg));
        if (isText) {
            // The business adds its URLSpans first. routeLinks must run after it to replace them.
            ChatUiSdk.getBusinessDependency().onAddLinkToTextMsg(holder.text, isMe(msg));
            routeLinks(holder.text);
        } else {
            holder.text.setMovementMethod(null);
        }
    }

    /**
     * An image message shows its uploaded image, or its local file while it is being sent.
     */
    private static String getImageUrl(Msg msg) {
        // A missing bean or an empty url falls back to the file path, which may itself be null.
        UserSendImageBean image = MsgContentUtils.getImageBean(msg);
        if (image != null && !TextUtils.isEmpty(image.url)) {
            return image.url;
        }
        return msg.getFilePath();
    }

    /**
     * The links the business added go back to it when tapped: phone numbers ("calllink://") to
     * the dialer, web addresses ("chatlink://") to the web page.
     */
    private void routeLinks(TextView textView) {
        // Text set as a plain String has no spans to reroute, so the view is left unchanged.
        if (!(textView.getText() instanceof Spannable)) {
            return;
        }
        Spannable text = (Spannable) textView.getText();
        // getSpans returns an array, so spans can be removed and added inside the loop.
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            final String url = span.getURL();
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            // Each URLSpan is swapped for a ClickableSpan over the same range. A tap then hands
            // the target to the business instead of the default URL handling.
            text.removeSpan(span);
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (url.startsWith(CALL_SCHEME)) {
                        ChatUiSdk.getBusinessDependency().onTelLinkClick(widget.getContext(), "tel:" + url.substring(CALL_SCHEME.length()));
                    } else {
                        String address = url.startsWith(CHAT_SCHEME) ? url.substring(CHAT_SCHEME.length()) : url;
                        if (!address.startsWith("http://") && !address.startsWith("https://")) {
                            address = "http://" + address;
                        }
                        ChatUiSdk.getBusinessDependency().onUrlClick(widget.getContext(), address);
                    }
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // LinkMovementMethod is what lets the ClickableSpans in a TextView react to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void bindClicks(ViewHolder holder, final Msg msg) {
        // On image rows the image takes the click; otherwise the whole bubble does. Both listeners
        // are cleared first, so the other view keeps no stale listener from reuse.
        final View content = holder.image.getVisibility() == View.VISIBLE ? holder.image : holder.bubble;
        holder.bubble.setOnClickListener(null);
        holder.image.setOnClickListener(null);
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Image taps go out as an event. Other taps reach the business only while a
                // conversation is set.
                if (msg.getMsgType() == MsgItemType.MESSAGE_IMG) {
                    EventBus.getDefault().post(new ChatImageClickEvent(msg, v));
                } else if (mChatContext.getConvBean() != null) {
                    ChatUiSdk.getBusinessDependency().onMsgClick(mContext, mChatContext.getConvBean(), msg, v);
                }
            }
        });
        View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mChatContext.getConvBean() != null) {
                    ChatUiSdk.getBusinessDependency().onMsgLongClick(mContext, mChatContext.getConvBean(), msg, v);
                }
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        };
        // The listener is set on all three views, so a long press on the text or the image, not
        // only on the bubble, reaches the business.
        holder.bubble.setOnLongClickListener(longClickListener);
        holder.text.setOnLongClickListener(longClickListener);
        holder.image.setOnLongClickListener(longClickListener);
    }

    /**
     * A row left the screen: its image load is no longer needed.
     */
    public void recycleView(View view) {
        // Only rows made by this adapter carry a ViewHolder tag; other views are ignored.
        Object tag = view.getTag();
        if (tag instanceof ViewHolder && ((ViewHolder) tag).image != null) {
            Glide.with(mContext.getApplicationContext()).clear(((ViewHolder) tag).image);
        }
    }

    /**
     * Opens the image browser on the tapped image, with all images of the chat in list order.
     */
    public void onChatImageClicked(ChatImageClickEvent event) {
        ConvBean convBean = mChatContext.getConvBean();
        if (convBean == null) {
            return;
        }
        // The tapped message is matched by reference, so the event must carry the very Msg held in
        // mDatas. With no match, index stays 0 and the browser opens at the first image. Example:
        // [text, image A, gif, image B] tapped on B gives [A, B] with index 1, since gifs are left
        // out.
        List<ChatImageBrowseBean> images = new ArrayList<>();
        int index = 0;
        for (Msg msg : mDatas) {
            if (msg.getMsgType() != MsgItemType.MESSAGE_IMG) {
                continue;
            }
            if (msg == event.msg) {
                index = images.size();
            }
            // Every entry is marked as not belonging to an image set.
            images.add(new ChatImageBrowseBean(getImageUrl(msg), false));
        }
        ChatUiSdk.getBusinessDependency().onImageMsgClick(mContext, convBean, event.msg, event.clickedView, images, index);
    }

    private static class ViewHolder {
        final TextView time;
        final ImageView avatar;
        final TextView name;
        final ViewGroup bubble;
        final TextView text;
        final ImageView image;
        final TextView status;
        final TextView notice;
        /**
         * Only handler rows set this, once, when the row is inflated.
         */
        View externalView;

        ViewHolder(View itemView) {
            // A view missing from the layout leaves its field null, and only status is checked for
            // that. Non-notice layouts therefore need every view but status, and notice layouts
            // need time and notice.
            time = (TextView) itemView.findViewById(R.id.chatui_chat_item_time);
            avatar = (ImageView) itemView.findViewById(R.id.chatui_chat_item_avatar);
            name = (TextView) itemView.findViewById(R.id.chatui_chat_item_name);
            bubble = (ViewGroup) itemView.findViewById(R.id.chatui_chat_item_bubble);
            text = (TextView) itemView.findViewById(R.id.chatui_chat_item_text);
            image = (ImageView) itemView.findViewById(R.id.chatui_chat_item_image);
            status = (TextView) itemView.findViewById(R.id.chatui_chat_item_status);
            notice = (TextView) itemView.findViewById(R.id.chatui_chat_item_notice);
        }
    }
}
