/*
 * Checks three behaviours of the chat UI and the IM plug-in. The first test starts a ChatSession,
 * with servers, the plug-in, the router, login and an open IM. It sets an account config that
 * folds one function account into the folder service and checks that a sticky conversation with
 * that account sorts into one folded item. It then checks that a registered message processor
 * affects a built message. The session is closed in finally, whether or not the assertions pass.
 * The other two tests build single views, the gallery adapter and the tab checkbox, with no
 * session.
 */
package com.cydetec.home.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.cydetec.common.ui.view.CommonTabCheckBox;
import com.cydetec.home.im.activity.ChatGalleryAdapter;
import com.cydetec.sdk.chatui.R;
import com.cydetec.sdk.chatui.conv.convlist.ConversationListHelper;
import com.cydetec.sdk.chatui.conv.convlist.listitem.ConvListFoldedAccountListItem;
import com.cydetec.sdk.chatui.conv.convlist.listitem.IConvListItem;
import com.cydetec.sdk.chatui.dependency.IChatMsgProcessor;
import com.cydetec.sdk.chatui.init.ChatUiSdk;
import com.cydetec.sdk.im.bean.ConvBean;
import com.cydetec.sdk.im.db.table.Msg;
import com.cydetec.sdk.im.function.MsgSendWrapper;
import com.cydetec.sdk.im.function.OfficialAccountConfigManager;
import com.cydetec.sdk.im.net.response.AccountCollapseInfo;
import com.cydetec.sdk.im.net.response.AccountCollapseListInfo;
import com.cydetec.sdk.im.net.response.AccountConfigInfo;
import com.cydetec.sdk.im.net.response.AccountInfo;
import com.cydetec.sdk.im.net.response.AccountListInfo;
import com.cydetec.sdk.im.net.response.ShortUserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The faults mended in the chat UI and the IM plug-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatSlipsTest {

    @Test
    public void foldedGroupWhoseFirstAccountIsStickyStaysInTheListAndProcessorsReachTheIm() throws IOException {
        ChatSession session = new ChatSession();
        try {
            session.loginAndOpenIM("13800000001", "agent001");
            // The config must be set before sorting, because it marks LINK_SURVEY as a function
            // account folded under service.
            OfficialAccountConfigManager.getInstance().updateAccountConfig(serviceFolderConfig("LINK_SURVEY"));
            ConvBean survey = new ConvBean();
            survey.convId = 300001;
            survey.convType = 3;
            // The conversation is sticky and has LINK_SURVEY as a member. The single folded item
            // asserted below shows that the folder, not the bare conversation, takes its place in
            // the list.
            survey.stickyTopStatus = 1;
            survey.members.add(user(ChatSession.A));
            survey.members.add(user("LINK_SURVEY"));

            List<IConvListItem> items = ConversationListHelper.getSortedConvList(Collections.singletonList(survey));
            assertEquals(1, items.size());
            assertTrue(items.get(0) instanceof ConvListFoldedAccountListItem);

            // a business message type the IM does not know, hidden by its processor
            ChatUiSdk.registerChatMsgProcessor(new IChatMsgProcessor() {
                @Override
                public boolean handleMsg(int msgType) {
                    // Only type 900 is claimed, and 900 is the type the message below is built
                    // with.
                    return msgType == 900;
                }

                @Override
                public int customMsgDisplay(@NonNull Msg msg) {
                    // The value 1 is the hidden flag expected on the built message.
                    return 1;
                }

                @Override
                public List<Msg> processStatusMsg(@NonNull Msg msg) {
                    return null;
                }
            });
            // A processor registered through ChatUiSdk is expected to reach the message builder of
            // the IM plug-in.
            assertEquals(1, new MsgSendWrapper(ChatSession.A).buildMsg(survey.convId, 900, "{}").getHidden());
        } finally {
            // Closing destroys the opened screens, shuts the IM down and stops the servers, so the
            // next test starts fresh.
            session.close();
        }
    }

    @Test
    public void galleryOfNoImagesHasNoPage() {
        // An empty image array gives a count of 0.
        assertEquals(0, new ChatGalleryAdapter(RuntimeEnvironment.getApplication(), new String[0], null, null).getCount());
    }

    @Test
    public void uncheckedTabTextKeepsItsOwnColourWhenTheCheckedFillIsSet() {
        CommonTabCheckBox tabs = new CommonTabCheckBox(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().addAttribute(R.attr.common_tb_checked_bg_color, "#ff0000").build());
        int[] ids = {R.id.tv_tab_checkbox_left, R.id.tv_tab_checkbox_middle, R.id.tv_tab_checkbox_right};
        int unchecked = 0;
        for (int id : ids) {
            int color = ((TextView) tabs.findViewById(id)).getCurrentTextColor();
            // No tab text may take the red fill colour.
            assertTrue(color != Color.RED);
            if (color == Color.parseColor("#00ae66")) {
                unchecked++;
            }
        }
        // Two of the three tabs are expected to show the colour #00ae66, and the third is the
        // checked one.
        assertEquals(2, unchecked);
    }

    private static ShortUserInfo user(String ucid) {
        ShortUserInfo user = new ShortUserInfo();
        user.ucid = ucid;
        return user;
    }

    /**
     * accountId is a function account, folded into the folder "service".
     */
    private static AccountConfigInfo serviceFolderConfig(String accountId) {
        // One function account is listed, and the folder service holds exactly that account's id,
        // so the sort sees it as folded.
        AccountInfo account = new AccountInfo();
        account.accountId = accountId;
        AccountConfigInfo config = new AccountConfigInfo();
        config.account = new AccountListInfo();
        config.account.function = new ArrayList<>(Collections.singletonList(account));
        AccountCollapseInfo folder = new AccountCollapseInfo();
        folder.key = "service";
        folder.list = new ArrayList<>(Collections.singletonList(accountId));
        config.collapsed = new AccountCollapseListInfo();
        config.collapsed.function = folder;
        return config;
    }
}
