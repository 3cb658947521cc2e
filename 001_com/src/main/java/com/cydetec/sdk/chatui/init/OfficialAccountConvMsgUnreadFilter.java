package com.cydetec.sdk.chatui.init;

import com.cydetec.sdk.chatui.conv.ConvUiHelper;
import com.cydetec.sdk.im.bean.ConvBean;
import com.cydetec.sdk.im.function.OfficialAccountConfigManager;
import com.cydetec.sdk.im.itf.ConvMsgUnreadFilter;
import com.cydetec.sdk.im.net.response.ShortUserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Only what the conversation list shows with its own count adds to the total: official account
 * conversations (type 3) whose account is in no account list are not shown, and folded accounts
 * are shown inside their folded row.
 */
public class OfficialAccountConvMsgUnreadFilter implements ConvMsgUnreadFilter {
    @Override
    public List<ConvBean> filterUnreadConvs(List<ConvBean> unreadConvs) {
        OfficialAccountConfigManager manager = OfficialAccountConfigManager.getInstance();
        String myUserId = ConvUiHelper.getMyUserId();
        List<ConvBean> result = new ArrayList<>(unreadConvs.size());
        for (ConvBean convBean : unreadConvs) {
            if (convBean.convType == 3) {
                ShortUserInfo peer = ConvUiHelper.getPeerInfo(myUserId, convBean);
                if (peer == null || !manager.isOfficialAccount(peer.ucid)
                        || manager.getFoldedUseIdMap().containsKey(peer.ucid)) {
                    continue;
                }
            }
            result.add(convBean);
        }
        return result;
    }
}
