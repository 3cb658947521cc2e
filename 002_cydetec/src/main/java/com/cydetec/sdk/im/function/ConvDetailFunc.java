/*
 * Turns a conversation-detail response into a ConvBean and saves the conversation, its member
 * links and the member users to the database along the way. call only checks and unwraps the
 * response, while getConvBean does the saving and member building and is shared with
 * ConvCreateFunc. Member sources are tried in order: the response's peer plus the current user,
 * then the server's member list when the bean still has no members.
 */
package com.cydetec.sdk.im.function;

import com.cydetec.common.log.Logg;
import com.cydetec.common.utils.json.JsonTools;
import com.cydetec.sdk.im.IMManager;
import com.cydetec.sdk.im.bean.ConvBean;
import com.cydetec.sdk.im.db.DBManager;
import com.cydetec.sdk.im.db.table.Conv;
import com.cydetec.sdk.im.db.table.ConvMember;
import com.cydetec.sdk.im.db.table.User;
import com.cydetec.sdk.im.net.response.ConvDetailResponse;
import com.cydetec.sdk.im.net.response.ConvResult;
import com.cydetec.sdk.im.net.response.ShortUserInfo;
import com.cydetec.sdk.im.util.MsgUtils;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

public class ConvDetailFunc implements Func1<ConvDetailResponse, ConvBean> {

    private static final String TAG = ConvDetailFunc.class.getSimpleName();

    @Override
    public ConvBean call(ConvDetailResponse convDetailResponse) {
        // Returns null and logs the whole response unless errno is 0 and data is present.
        if (convDetailResponse != null && convDetailResponse.errno == 0 && convDetailResponse.data != null) {
            ConvResult convResult = convDetailResponse.data;
            return getConvBean(convResult);
        } else {
            Logg.i(TAG, "fetchConvDetail failed,convDetailResponse = " + JsonTools.toJson(convDetailResponse));
        }
        return null;
    }

    /**
     * Expects a non-null result. The conversation is saved before the bean is built, so it is
     * already stored even if the member steps later fail.
     */
    public ConvBean getConvBean(ConvResult convResult) {
        // 保存会话
        Conv conv = convResult.buildConv();
        DBManager.getInstance().getConvDaoHelper().insertOrUpdateConv(conv);

        ConvBean convBean = convResult.buildConvBean();

        // 构造会话成员
        if (convResult.peer != null) {
            convBean.members.add(convResult.peer);
            User myself = DBManager.getInstance().getUserDaoHelper().getUserById(IMManager
                    .getInstance().getIMParam().ucid);
            if (myself != null) {
                convBean.members.add(new ShortUserInfo(myself));
            }
        }
        // The server member list is used only when neither the peer step nor buildConvBean
        // supplied any members.
        if (convBean.members.isEmpty()) {
            List<ShortUserInfo> members = IMManager.getInstance()
                    .getConvImpl().getConvMemberListFromServer(convBean.convId);
            convBean.members.addAll(members);
        }


        // 保存会话与成员的关联关系，并保存会话成员
        List<ConvMember> convMembers = new ArrayList<>(convBean.members.size());
        List<User> users = new ArrayList<>(convBean.members.size());
        for (ShortUserInfo memberBean : convBean.members) {
            // Each link's unique id is built from the conversation id and the ucid, so the same
            // member in the same conversation always gets the same id.
            ConvMember convMember = new ConvMember(MsgUtils.buildConvMemberUniqueId(convBean.convId, memberBean.ucid),
                    convBean.convId, memberBean.ucid);
            convMembers.add(convMember);
            User user = memberBean.buildUser();
            users.add(user);
        }
        // Member links are saved under this conversation id, and then each member's User row is
        // saved so later lookups by ucid can find it.
        DBManager.getInstance().getConvMemberDaoHelper().insertConvMemberList(convBean.convId, convMembers);
        // 保存成员信息
        DBManager.getInstance().getUserDaoHelper().insertUserList(users);

        return convBean;
    }
}
