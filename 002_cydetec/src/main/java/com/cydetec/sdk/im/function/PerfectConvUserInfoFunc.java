package com.cydetec.sdk.im.function;

import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.sdk.im.IMManager;
import com.cydetec.sdk.im.bean.ConvBean;
import com.cydetec.sdk.im.db.DBManager;
import com.cydetec.sdk.im.db.table.User;
import com.cydetec.sdk.im.net.response.ShortUserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.functions.Func1;

/**
 * 完善会话中用户的信息：members known only by ucid (no name) are fetched from the server, stored, and
 * replaced by the stored users; UpdateConvUserInfoListener hears of every completed conversation.
 * Blocking, so it runs on the io thread of the chain.
 */
public class PerfectConvUserInfoFunc implements Func1<ConvBean, ConvBean> {

    @Override
    public ConvBean call(ConvBean convBean) {
        // A failed detail fetch maps to null, which passes through.
        if (convBean == null) {
            return null;
        }
        Set<String> needUpdateUserIds = new HashSet<>();
        for (ShortUserInfo member : convBean.members) {
            if (StringUtil.isBlanks(member.name)) {
                needUpdateUserIds.add(member.ucid);
            }
        }
        if (needUpdateUserIds.isEmpty()) {
            return convBean;
        }
        IMManager.getInstance().getUserImpl().updateUsers(needUpdateUserIds);

        List<User> users = DBManager.getInstance().getUserDaoHelper().queryUsers(new ArrayList<>(needUpdateUserIds));
        if (CollectionUtil.isEmpty(users)) {
            return convBean;
        }
        Map<String, User> userMap = new HashMap<>(users.size());
        for (User user : users) {
            userMap.put(user.getUcId(), user);
        }
        boolean hasUpdated = false;
        // Replaced in place, so the member order stays as the server gave it.
        for (int i = 0; i < convBean.members.size(); i++) {
            User user = userMap.get(convBean.members.get(i).ucid);
            if (user != null && !StringUtil.isBlanks(user.getName())) {
                convBean.members.set(i, new ShortUserInfo(user));
                hasUpdated = true;
            }
        }
        if (hasUpdated) {
            IMManager.getInstance().notifyConvUserInfoUpdated(convBean);
        }
        return convBean;
    }
}
