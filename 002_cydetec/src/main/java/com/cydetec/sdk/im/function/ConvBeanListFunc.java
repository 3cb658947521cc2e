/*
 * Turns stored Conv rows into the display list of ConvBeans, adding drafts and member user info
 * from the local database. Drafts, members and users are each loaded once into maps keyed by
 * conversation id or ucid, and every conversation is then resolved against those maps.
 * Conversations with neither a latest message nor a draft are dropped. Pinned conversations come
 * first and unpinned ones follow, each group sorted newest first by the later of last send time
 * and draft time.
 */
package com.cydetec.sdk.im.function;

import android.support.v4.util.ArrayMap;
import android.support.v4.util.LongSparseArray;

import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.sdk.im.bean.ConvBean;
import com.cydetec.sdk.im.bean.DraftBean;
import com.cydetec.sdk.im.db.DBManager;
import com.cydetec.sdk.im.db.table.Conv;
import com.cydetec.sdk.im.db.table.ConvMember;
import com.cydetec.sdk.im.db.table.Draft;
import com.cydetec.sdk.im.db.table.User;
import com.cydetec.sdk.im.net.response.ShortUserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.functions.Func1;

public class ConvBeanListFunc implements Func1<List<Conv>, List<ConvBean>> {

    @Override
    public List<ConvBean> call(List<Conv> convs) {
        // Returns null, not an empty list, when the input is null or empty, so callers have to
        // handle null.
        if (CollectionUtil.isEmpty(convs)) {
            return null;
        }
        // 获取所有草稿
        List<Draft> draftList = DBManager.getInstance().getDraftDaoHelper().getDraftList();
        if (draftList == null) {
            draftList = Collections.emptyList();
        }
        // If two drafts share a conversation id, the later one in the list replaces the earlier
        // one.
        LongSparseArray<Draft> draftMap = new LongSparseArray<>(draftList.size());
        for (Draft draft : draftList) {
            draftMap.put(draft.getConvId(), draft);
        }

        // 获取所有会话成员
        List<ConvMember> convMembers = DBManager.getInstance().getConvMemberDaoHelper().getAllConvMemberList();
        if (convMembers == null) {
            convMembers = Collections.emptyList();
        }

        LongSparseArray<List<ConvMember>> memberMap = new LongSparseArray<>();
        for (ConvMember convMember : convMembers) {
            // Get-or-create: the first member seen for a conversation id starts a new list, and
            // later members are appended to that same list.
            List<ConvMember> convMemberList = memberMap.get(convMember.getConvId());
            if (convMemberList == null) {
                convMemberList = new ArrayList<>();
            }
            convMemberList.add(convMember);

            memberMap.put(convMember.getConvId(), convMemberList);
        }

        // 获取所有用户
        List<User> users = DBManager.getInstance().getUserDaoHelper().getUserList();
        if (users == null) {
            users = Collections.emptyList();
        }
        ArrayMap<String, User> userMap = new ArrayMap<>();
        for (User user : users) {
            // Users are keyed by ucid, and a duplicate ucid keeps the last user.
            userMap.put(user.getUcId(), user);
        }

        List<ConvBean> convBeanList = new ArrayList<>();
        List<ConvBean> stickyTopConvBeanList = new ArrayList<>();
        List<ConvBean> noStickyTopConvBeanList = new ArrayList<>();
        for (Conv conv : convs) {
            ConvBean convBean = new ConvBean(conv);
            Draft draft = draftMap.get(conv.getConvId());
            if (draft != null) {
                convBean.draftBean = new DraftBean(draft);
            }
            // A conversation with no latest message and no draft is skipped entirely, so it never
            // appears in the result.
            if (convBean.latestMsg != null || convBean.draftBean != null) {
                // 为会话追加成员
                List<ConvMember> members = memberMap.get(conv.getConvId());
                if (CollectionUtil.isNotEmpty(members)) {
                    for (ConvMember member : members) {
                        // Members with no local User row are left out of the bean.
                        User user = userMap.get(member.getUcId());
                        if (user != null) {
                            convBean.members.add(new ShortUserInfo(user));
                        }
                    }
                }
                // Only a stickyTopStatus of exactly 1 counts as pinned, and any other value goes
                // to the unpinned group.
                if (convBean.stickyTopStatus == 1) {
                    stickyTopConvBeanList.add(convBean);
                } else {
                    noStickyTopConvBeanList.add(convBean);
                }
            }

        }
        // 最后发送消息时间降序
        Collections.sort(stickyTopConvBeanList, mConvBeanComparator);
        Collections.sort(noStickyTopConvBeanList, mConvBeanComparator);

        // Pinned beans are added before unpinned ones, so even an old pinned conversation stays
        // above a newer unpinned one.
        convBeanList.addAll(stickyTopConvBeanList);
        convBeanList.addAll(noStickyTopConvBeanList);

        return convBeanList;
    }

    /**
     * Compares by each bean's latest activity time: the last message's send time, raised to the
     * draft time if a draft is later. For example, a message sent at 100 with a draft at 150 gives
     * 150, and a bean with neither gives 0.
     */
    private Comparator<ConvBean> mConvBeanComparator = new Comparator<ConvBean>() {
        private long getMaxTime(ConvBean convBean) {
            long maxTime = 0;
            if (convBean.latestMsg != null) {
                maxTime = convBean.latestMsg.getSendTime();
            }
            if (convBean.draftBean != null) {
                maxTime = Math.max(maxTime, convBean.draftBean.getTime());
            }
            return maxTime;
        }

        @Override
        public int compare(ConvBean lhs, ConvBean rhs) {
            // Subtracting lhs from rhs gives descending order. For example, lhs at 100 and rhs at
            // 200 give signum(100) = 1, so lhs sorts after rhs.
            return Long.signum(getMaxTime(rhs) - getMaxTime(lhs));
        }
    };
}
