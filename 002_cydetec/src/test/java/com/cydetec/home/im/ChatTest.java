/*
 * Drives the chat UI end to end under Robolectric through a ChatSession, which holds the app, a
 * phone harness that runs pending work until a condition holds, and the servers. Each test logs
 * one user in and opens IM, reaches screens through Router links, acts on views, then logs the
 * other user in on the same session and checks what arrived, reading conversation state from
 * DBManager's local store. Both users share one session, so the order of the loginAndOpenIM calls
 * decides whose data the screens and the store show. Private helpers wrap sending, waiting for
 * unread counts and reading rows of the conversation list and the chat list.
 */
package com.cydetec.home.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cydetec.home.im.activity.ChatDetailActivity;
import com.cydetec.home.im.activity.MessageActivity;
import com.cydetec.router2.Router;
import com.cydetec.sdk.IM;
import com.cydetec.sdk.Phone;
import com.cydetec.sdk.chatui.R;
import com.cydetec.sdk.chatui.conv.chat.ChatAdapter;
import com.cydetec.sdk.chatui.conv.group.detail.GroupConvDetailActivity;
import com.cydetec.sdk.chatui.util.MsgContentUtils;
import com.cydetec.sdk.im.bean.ConvCreateBean;
import com.cydetec.sdk.im.db.DBManager;
import com.cydetec.sdk.im.db.table.Conv;
import com.cydetec.sdk.im.db.table.Msg;
import com.cydetec.sdk.im.param.MsgItemType;
import com.cydetec.sdk.im.service.IMService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Jobs 42 and 43: the message centre and the chat, between user A (agent 10001) and user B
 * (manager 10002) on one phone, against the replacement IM server.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    /**
     * A fresh session per test, built in setUp and closed in tearDown, so no login, store or
     * server state carries over from one test to the next.
     */
    private ChatSession mSession;

    @Before
    public void setUp() throws IOException {
        mSession = new ChatSession();
    }

    @After
    public void tearDown() {
        mSession.close();
    }

    @Test
    public void aWritesTextImageAndStickerBSeesThemUnreadInTheMessageCentreOpensAndAnswers() throws IOException {
        mSession.loginAndOpenIM("13800000001", "agent001");
        Router.create("lianjiahome://mine/message").navigate(mSession.app);
        MessageActivity centre = mSession.startedActivity(MessageActivity.class);
        // The centre starts with no conversation rows, so the single row B sees later can only be
        // the conversation A creates in this test.
        assertEquals(0, convRows(centre));

        // A starts the chat with B (the conversation is created on the server) and writes.
        Router.create("lianjiahome://mine/feedback").with("userId", ChatSession.B).call();
        ChatDetailActivity chat = mSession.startedActivity(ChatDetailActivity.class);
        send(chat, "明天十点看房");
        sendImage(chat);
        sendSticker(chat);
        List<Msg> msgs = adapter(chat).getDatas();
        assertEquals(3, msgs.size());
        assertEquals(2, msgs.get(0).getStatus());
        assertEquals(-2, msgs.get(1).getMsgType());
        assertEquals(2, msgs.get(1).getStatus());
        assertTrue(MsgContentUtils.getImageBean(msgs.get(1)).url.startsWith(mSession.servers.baseUrl()));
        assertEquals(2, msgs.get(2).getStatus());
        // The conversation id is taken from a sent message so that B's side can be checked against
        // the same conversation after the user switch.
        final long convId = msgs.get(0).getConvId();

        // B: the message centre lists the conversation with A and its three unread messages.
        mSession.loginAndOpenIM("13800000002", "manager002");
        // Waits until B's store holds 3 unread, one per message sent, before the centre opens;
        // opening earlier could list the conversation with a smaller count or not at all.
        awaitUnread(convId, 3);
        Router.create("lianjiahome://mine/message").navigate(mSession.app);
        centre = mSession.startedActivity(MessageActivity.class);
        assertEquals(1, convRows(centre));
        View row = convRow(centre, 0);
        assertEquals("王芳", text(row, R.id.tv_agent_name));
        // The badge shows the unread count as text: "3" for the text, the image and the sticker.
        assertEquals("3", text(row, R.id.tv_unread_count_or_do_not_disturb));

        // B opens it, sees the three messages, has read them, and answers.
        row.performClick();
        chat = mSession.startedActivity(ChatDetailActivity.class);
        msgs = adapter(chat).getDatas();
        assertEquals(3, msgs.size());
        assertEquals("明天十点看房", msgs.get(0).getMsgContent());
        assertEquals(-2, msgs.get(1).getMsgType());
        assertEquals(MsgItemType.MESSAGE_EMOTICON_GIF, msgs.get(2).getMsgType());
        // Opening the chat resets the stored unread count of the conversation to zero.
        assertEquals(0, DBManager.getInstance().getConvDaoHelper().getConvById(convId).getUnreadMsgCount());
        send(chat, "好的");
        assertEquals(4, adapter(chat).getCount());
        // Index 3 is B's reply, appended after A's three messages, and it must reach the same
        // status A's sent messages reached.
        assertEquals(2, adapter(chat).getItem(3).getStatus());
    }

    @Test
    public void blankTextIsNotSent() throws IOException {
        mSession.loginAndOpenIM("13800000001", "agent001");
        Router.create("lianjiahome://mine/feedback").with("userId", ChatSession.B).call();
        ChatDetailActivity chat = mSession.startedActivity(ChatDetailActivity.class);

        // Input of spaces only adds no message, and the input field is left empty afterwards.
        send(chat, "   ");
        assertEquals(0, adapter(chat).getCount());
        assertEquals("", ((EditText) chat.findViewById(R.id.chatui_input_edit_text)).getText().toString());
    }

    /**
     * A withdraws a message B has received, within the two minutes (long press, withdraw,
     * confirm); B's chat, opened as an IM push's click opens it (route im/chat), shows it
     * withdrawn.
     */
    @Test
    public void messageWithdrawnByAShowsWithdrawnInBsChat() throws IOException {
        mSession.loginAndOpenIM("13800000001", "agent001");
        Router.create("lianjiahome://mine/feedback").with("userId", ChatSession.B).call();
        send(mSession.startedActivity(ChatDetailActivity.class), "发错了");
        // Only one conversation exists in this test, so the first entry of A's conversation list
        // is the one just written to.
        final long convId = DBManager.getInstance().getConvDaoHelper().getConvList().get(0).getConvId();
        mSession.loginAndOpenIM("13800000002", "manager002");
        // B must have synced the message before A withdraws it, so the withdraw acts on a message
        // B already holds.
        awaitUnread(convId, 1);

        mSession.loginAndOpenIM("13800000001", "agent001");
        Router.create("lianjiahome://im/chat").with("convId", convId).call();
        final ChatDetailActivity chat = mSession.startedActivity(ChatDetailActivity.class);
        // getView builds a row without a layout pass, which is enough to reach the bubble and fire
        // its long press.
        View row = adapter(chat).getView(0, null, (ListView) chat.findViewById(R.id.chat_list_view));
        row.findViewById(R.id.chatui_chat_item_bubble).performLongClick();
        ListView menu = (ListView) ShadowDialog.getLatestDialog().findViewById(com.cydetec.home.library.core.R.id.lv_content);
        // Position 1 of the long-press menu must be the withdraw entry; the click on position 1
        // below depends on this order.
        assertEquals("撤回", menu.getAdapter().getItem(1).toString());
        menu.performItemClick(null, 1, 1);
        // After the menu click the confirm dialog is the newest dialog; its sure button sends the
        // withdraw.
        ShadowDialog.getLatestDialog().findViewById(com.cydetec.home.library.core.R.id.btn_sure).performClick();
        // Keeps running pending work until A's chat holds exactly one item of type 802, so the one
        // message has been replaced rather than joined by the notice.
        mSession.phone.runUntil("the withdraw notice", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return adapter(chat).getCount() == 1 && adapter(chat).getItem(0).getMsgType() == 802;
            }
        });

        mSession.loginAndOpenIM("13800000002", "manager002");
        Router.create("lianjiahome://im/chat").with("convId", convId).call();
        ChatDetailActivity chatOfB = mSession.startedActivity(ChatDetailActivity.class);
        // B's chat shows only the notice; the withdrawn message itself is gone.
        assertEquals(1, adapter(chatOfB).getCount());
        View notice = adapter(chatOfB).getView(0, null, (ListView) chatOfB.findViewById(R.id.chat_list_view));
        assertEquals("对方撤回了一条消息", text(notice, R.id.chatui_chat_item_notice));
    }

    /**
     * The chat of a group opens its detail: the members, and a new title set on the IM server.
     */
    @Test
    public void groupDetailShowsMembersAndChangesTheTitle() throws IOException {
        mSession.loginAndOpenIM("13800000001", "agent001");
        Phone.Result<ConvCreateBean> created = new Phone.Result<>();
        // Creates a conversation with B as the only other member and type 2; await blocks on the
        // result to get the id the server assigned.
        IM.getInstance().createConv(new ArrayList<>(Collections.singletonList(ChatSession.B)), 2, created);
        final long convId = mSession.phone.await(created).data.convId;
        Router.create("lianjiahome://im/chat").with("convId", convId).call();
        ChatDetailActivity chat = mSession.startedActivity(ChatDetailActivity.class);
        View notice = adapter(chat).getView(0, null, (ListView) chat.findViewById(R.id.chat_list_view));
        // The first item of the new group chat is a creation notice, not a message.
        assertEquals("王芳创建了群聊", text(notice, R.id.chatui_chat_item_notice));

        chat.findViewById(com.cydetec.home.im.R.id.tv_chat_detail).performClick();
        Activity detail = mSession.startedActivity(GroupConvDetailActivity.class);
        LinearLayout members = (LinearLayout) detail.findViewById(R.id.chatui_group_detail_members);
        // Two member views, one for A and one for B, matching the count in the title.
        assertEquals(2, members.getChildCount());
        assertEquals("群成员(2)", ((TextView) detail.findViewById(R.id.chatui_group_detail_members_title)).getText().toString());

        detail.findViewById(R.id.chatui_group_detail_name_row).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup custom = (ViewGroup) dialog.findViewById(com.cydetec.home.library.core.R.id.ll_view_container);
        ((EditText) custom.getChildAt(0)).setText("看房群");
        dialog.findViewById(com.cydetec.home.library.core.R.id.btn_sure).performClick();
        // settle lets the rename request finish, so the detail screen's name field shows the new
        // title.
        mSession.phone.settle();
        assertEquals("看房群", ((TextView) detail.findViewById(R.id.chatui_group_detail_name)).getText().toString());
        // the change comes back with the next sync, as when the chat is shown again
        IMService.sendSyncMsgBroadcastReceiver(mSession.app);
        mSession.phone.runUntil("the new title on the phone", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "看房群".equals(DBManager.getInstance().getConvDaoHelper().getConvById(convId).getConvTitle());
            }
        });
    }

    /** A dozen group messages reach B in one sync; B's row shows the one A sent last. */
    @Test
    public void groupRowShowsTheMessageSentLast() throws IOException {
        mSession.loginAndOpenIM("13800000001", "agent001");
        Phone.Result<ConvCreateBean> created = new Phone.Result<>();
        IM.getInstance().createConv(new ArrayList<>(Collections.singletonList(ChatSession.B)), 2, created);
        long convId = mSession.phone.await(created).data.convId;
        Router.create("lianjiahome://im/chat").with("convId", convId).call();
        ChatDetailActivity chat = mSession.startedActivity(ChatDetailActivity.class);
        // Twelve texts follow the creation notice, so B's count below is 13.
        for (int i = 1; i <= 12; i++) {
            send(chat, "第" + i + "组");
        }

        mSession.loginAndOpenIM("13800000002", "manager002");
        // 13 is the creation notice plus the twelve messages, which proves all of them arrived
        // before the centre opens.
        awaitUnread(convId, 13);
        Router.create("lianjiahome://mine/message").navigate(mSession.app);
        MessageActivity centre = mSession.startedActivity(MessageActivity.class);
        // "王芳: 第12组", or "第12组" when B's conversation list (its summary names no sender) is stored after the sync
        String content = text(convRow(centre, 0), R.id.tv_chat_content);
        // endsWith accepts both summary forms, with or without a sender prefix; content is the
        // failure message.
        assertTrue(content, content.endsWith("第12组"));
    }

    /**
     * Polls the local store through runUntil until the conversation exists and holds exactly the
     * given unread count; the null check covers the time before a sync has stored it.
     */
    private void awaitUnread(final long convId, final int unread) {
        mSession.phone.runUntil(unread + " unread", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Conv conv = DBManager.getInstance().getConvDaoHelper().getConvById(convId);
                return conv != null && conv.getUnreadMsgCount() == unread;
            }
        });
    }

    /**
     * Types into the input and taps send, then settle runs the send through, so callers can check
     * the adapter at once.
     */
    private void send(Activity chat, String text) {
        ((EditText) chat.findViewById(R.id.chatui_input_edit_text)).setText(text);
        chat.findViewById(R.id.chatui_input_send_btn).performClick();
        mSession.phone.settle();
    }

    /**
     * Picks an image through the "+" panel's photo button, as the gallery would answer.
     */
    private void sendImage(Activity chat) {
        // Registers a few bytes under a content URI, so the chat reads them as the picked image
        // when the gallery result comes back.
        Uri image = Uri.parse("content://media/external/images/media/7");
        shadowOf(chat.getContentResolver()).registerInputStream(image,
                new ByteArrayInputStream(new byte[]{(byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) 0xd9}));
        chat.findViewById(R.id.chatui_input_more_btn).performClick();
        mSession.phone.settle();
        GridView functions = (GridView) chat.findViewById(R.id.chatui_function_grid);
        // Item 0 of the function grid is the photo button; it must start an ACTION_PICK activity
        // for result, which is answered with RESULT_OK and the registered URI as data.
        functions.performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(image));
        mSession.phone.settle();
    }

    /** Taps the first sticker of the sticker panel. */
    private void sendSticker(Activity chat) {
        chat.findViewById(R.id.chatui_input_emoticon_btn).performClick();
        mSession.phone.settle();
        // The sticker pager's first child is the grid of the first page; item 0 is its first
        // sticker.
        GridView stickers = (GridView) ((ViewGroup) chat.findViewById(R.id.vp_face)).getChildAt(0);
        stickers.performItemClick(null, 0, 0);
        mSession.phone.settle();
    }

    /**
     * The chat list's adapter holds the messages shown; tests read it instead of laid-out rows.
     */
    static ChatAdapter adapter(Activity chat) {
        return (ChatAdapter) ((ListView) chat.findViewById(R.id.chat_list_view)).getAdapter();
    }

    /**
     * Counts only items of view type 0, so an empty view or a loading row never counts as a
     * conversation.
     */
    private static int convRows(MessageActivity centre) {
        RecyclerView list = (RecyclerView) centre.findViewById(R.id.chatui_conv_list_recycler_view);
        int rows = 0;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // type 0: a conversation; the empty view and the loading row are not
            if (list.getAdapter().getItemViewType(i) == 0) {
                rows++;
            }
        }
        return rows;
    }

    private static View convRow(MessageActivity centre, int position) {
        RecyclerView list = (RecyclerView) centre.findViewById(R.id.chatui_conv_list_recycler_view);
        // The RecyclerView makes no view holders until it is measured and laid out, here at 1080
        // by 1920; without this the holder lookup below returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        return holder.itemView;
    }

    /**
     * Fails when the field is GONE, so a hidden view's leftover text cannot pass as a shown value.
     */
    private static String text(View row, int id) {
        TextView textView = (TextView) row.findViewById(id);
        assertFalse(textView.getVisibility() == View.GONE);
        return textView.getText().toString();
    }
}
