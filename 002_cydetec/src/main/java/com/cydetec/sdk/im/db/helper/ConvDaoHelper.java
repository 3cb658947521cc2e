/*
 * Reads and writes conversation rows through the greenDAO ConvDao of the current user's session.
 * Conversations are hidden rather than removed: Hidden is 1 for hidden and 0 for shown, and the
 * visible, group and search queries filter on Hidden 0. ConvType 2 marks group conversations.
 * Server lists go through reviseConvs so that local hidden state, unread count and @ status
 * survive before insertConvList stores them. Marking a conversation read clears its counts and
 * cancels its notification.
 */
package com.cydetec.sdk.im.db.helper;

import android.app.NotificationManager;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.util.LongSparseArray;
import android.text.TextUtils;

import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.common.utils.json.JsonTools;
import com.cydetec.sdk.im.IMManager;
import com.cydetec.sdk.im.db.DBManager;
import com.cydetec.sdk.im.db.table.Conv;
import com.cydetec.sdk.im.db.table.ConvDao;
import com.cydetec.sdk.im.db.table.ConvMember;
import com.cydetec.sdk.im.db.table.Msg;
import com.cydetec.sdk.im.db.table.User;
import com.cydetec.sdk.im.util.CollectionUtils;

import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;

public class ConvDaoHelper {

    private static volatile ConvDaoHelper sInstance;

    private ConvDaoHelper() {
    }

    public static ConvDaoHelper getInstance() {
        if (sInstance == null) {
            synchronized (ConvDaoHelper.class) {
                if (sInstance == null) {
                    sInstance = new ConvDaoHelper();
                }
            }
        }
        return sInstance;
    }

    /**
     * The DAO is resolved on each call, so it follows whichever user's session DaoSessionHelper
     * holds now; before initDB the session is null and this throws NullPointerException.
     */
    public ConvDao getConvDao() {
        return DaoSessionHelper.getInstance().getDaoSession().getConvDao();
    }

    /**
     * 批量插入或替换会话。
     */
    public void insertConvList(List<Conv> convList) {
        if (!CollectionUtils.isEmpty(convList)) {
            // Replace semantics overwrite every column of a stored row with the same key, so
            // server lists should pass through reviseConvs first to keep the local fields.
            getConvDao().insertOrReplaceInTx(convList);
        }
    }

    /**
     * 修正服务器下发的会话。（隐藏状态和未读消息数不能以服务器为准。）
     */
    public List<Conv> reviseConvs(List<Conv> convs) {
        // Returns null, not an empty list, for null or empty input, so callers must check for
        // null.
        if (CollectionUtils.isEmpty(convs)) {
            return null;
        }

        List<Conv> oldConvs = getConvList();
        // With no local rows there is nothing to preserve, so the server list is returned
        // unchanged.
        if (CollectionUtil.isEmpty(oldConvs)) {
            return convs;
        }

        // The map is keyed by convId and holds the local rows; its capacity comes from the
        // incoming list, and if local rows repeat a convId the last one wins.
        LongSparseArray<Conv> oldConvsMap = new LongSparseArray<>(convs.size());
        for (Conv oldConv : oldConvs) {
            oldConvsMap.put(oldConv.getConvId(), oldConv);
        }

        // Mutates the given Conv objects in place and returns the same list. Example: local conv 7
        // has hidden 1 and unread 3, and server conv 7 has hidden 0 and unread 0; the result has
        // hidden 1 and unread 3. Conversations not stored locally keep the server's values.
        for (Conv conv : convs) {
            Conv oldConv = oldConvsMap.get(conv.getConvId());
            if (oldConv != null) {
                // 隐藏状态和未读消息数不能以服务器为准。
                conv.setHidden(oldConv.getHidden());
                conv.setUnreadMsgCount(oldConv.getUnreadMsgCount());
                // 跟服务器 Conv 没有对应，以本地为准。
                conv.setAtStatus(oldConv.getAtStatus());
            }
        }
        return convs;
    }

    /**
     * Does a linear scan comparing convId by value and returns the first match, or null if there
     * is none.
     */
    private Conv convListIndexOf(@NonNull List<Conv> convList, @NonNull Conv target) {
        Conv targetConv = null;
        for (Conv conv : convList) {
            if (conv.getConvId() == target.getConvId()) {
                targetConv = conv;
                break;
            }
        }
        return targetConv;
    }

    /**
     * 插入/更新单个会话。
     * <p>
     * 上线：
     * 1.新增会话：convId 不存在
     * 2.会话由隐藏到显示：convId 存在且原会话处于隐藏状态
     */
    public long insertOrUpdateConv(Conv conv) {
        // Returns -1 for null input; otherwise it returns the row id greenDAO reports for the
        // inserted or replaced row.
        if (conv == null) {
            return -1;
        }

        // Replace overwrites all columns, including hidden, unread count and @ status, with the
        // values carried in conv.
        return getConvDao().insertOrReplace(conv);
    }

    /**
     * 通过 convId 查询数据
     */
    public Conv getConvById(long convId) {
        final WhereCondition cond = ConvDao.Properties.ConvId.eq(convId);
        List<Conv> convList = getConvDao()
                .queryBuilder()
                .where(cond)
                .list();
        // An empty result gives null; if several rows matched, the first one in query order is
        // used.
        return CollectionUtils.isEmpty(convList) ? null : convList.get(0);
    }

    /**
     * 获取所有会话列表
     */
    public List<Conv> getConvList() {
        return getConvDao().loadAll();
    }

    /**
     * Conversations whose id is not stored are simply absent, and with no ORDER BY the result
     * order is not tied to the order of ids.
     */
    public List<Conv> getConvList(@NonNull List<Long> ids) {
        return getConvDao().queryBuilder()
                .where(ConvDao.Properties.ConvId.in(ids))
                .list();

    }

    /**
     * 获取显示的会话列表
     */
    public List<Conv> getVisibleConvList() {
        // Hidden 0 is the shown state, the same value that updateConvDisplayType writes for
        // display.
        final WhereCondition displayCond = ConvDao.Properties.Hidden.eq(0);
        return getConvDao()
                .queryBuilder()
                .where(displayCond)
                .list();
    }

    /**
     * 获取本地隐藏的会话列表
     */
    public List<Conv> getInvisibleConvList() {
        final WhereCondition displayCond = ConvDao.Properties.Hidden.eq(1);
        return getConvDao()
                .queryBuilder()
                .where(displayCond)
                .list();
    }

    /**
     * 更新会话最新的消息已读msgId。
     * 同时清空会话的未读数量。
     */
    public void updateConvReadMsgId(long convId, long readMsgId) {
        // 1.取出现有 Conv，如果已读 msgId 变大，则
        // 2.更新已读msgId
        // 3.清空未读消息数
        Conv oldConv = getConvById(convId);
        // Only a larger readMsgId changes anything, so a stale or repeated read event cannot move
        // the marker backward. Example: with 100 stored, a call with 90 does nothing, while a call
        // with 120 stores 120 and resets unread and @ status to 0.
        if (oldConv != null && oldConv.getReadedMsgId() < readMsgId) {
            oldConv.setReadedMsgId(readMsgId);
            oldConv.setUnreadMsgCount(0);
            oldConv.setAtStatus(0);
            getConvDao().update(oldConv);

            Context context = IMManager.getInstance().getContext();
            if (context != null) {
                // Cancels the notification posted with tag equal to the convId as text and id 1;
                // any other tag or id is not removed. This step is skipped when IMManager has no
                // context.
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.cancel(String.valueOf(convId), 1);
            }
        }
    }

    /**
     * @return 是否删除成功。
     */
    public boolean deleteConv(long convId) {
        // 逻辑删除会话
        return updateConvDisplayType(convId, 1);
    }

    /**
     * @param displayType 显示状态，：1 隐藏，0 显示。
     * @return 是否更新成功。
     */
    public boolean updateConvDisplayType(long convId, int displayType) {
        Conv oldConv = getConvById(convId);
        return updateConvDisplayType(oldConv, displayType);
    }

    /**
     * 更新会话隐藏状态。
     *
     * @param displayType 显示状态，：1 隐藏，0 显示。
     * @return 是否更新成功。
     */
    public boolean updateConvDisplayType(Conv conv, int displayType) {
        // A null conv, for example from an unknown convId in the overload, writes nothing and
        // returns false.
        if (conv != null) {
            conv.setHidden(displayType);
            getConvDao().update(conv);
            return true;
        }
        return false;
    }

    /**
     * @param userId 用户 id
     * @return 返回和某人的非群会话。找不到则返回空。
     */
    public Conv queryConvByUserId(String userId) {
        // 不能自己跟自己聊天
        if (TextUtils.equals(userId, DaoSessionHelper.getInstance().getUserId())) {
            return null;
        }
        // The member table is keyed by the user's ucId, not by the userId passed in, so the User
        // row must exist locally.
        User user = DBManager.getInstance().getUserDaoHelper().getUserById(userId);
        if (user == null) {
            return null;
        }
        List<ConvMember> members = DBManager.getInstance().getConvMemberDaoHelper().getMembersByUcId(user.getUcId());

        if (CollectionUtil.isEmpty(members)) {
            return null;
        }
        Conv conv = null;
        // Walks every conversation the user belongs to and returns the first one whose type is not
        // 2 (group), in member-query order. unique() throws if more than one row matches a convId.
        for (ConvMember member : members) {
            conv = getConvDao().queryBuilder()
                    .where(ConvDao.Properties.ConvType.notEq(2), ConvDao.Properties.ConvId.eq(member.getConvId()))
                    .unique();
            if (conv != null) {
                break;
            }
        }
        return conv;
    }

    /**
     * 获取所有群会话列表
     */
    public List<Conv> getGroupConvList() {
        // Only shown group conversations are listed; hidden ones are left out.
        final WhereCondition condConvType = ConvDao.Properties.ConvType.eq(2);
        final WhereCondition displayCond = ConvDao.Properties.Hidden.eq(0);
        return getConvDao()
                .queryBuilder()
                .where(condConvType, displayCond)
                .list();
    }

    /**
     * 获取单个群会话
     */
    public Conv getGroupConvByConvId(long convId) {
        // Returns null when the conversation is hidden, is not a group, or does not exist.
        return getConvDao()
                .queryBuilder()
                .where(ConvDao.Properties.ConvType.eq(2),
                        ConvDao.Properties.Hidden.eq(0),
                        ConvDao.Properties.ConvId.eq(convId))
                .unique();
    }

    /**
     * 更新群名称
     */
    public void updateConvTitle(long convId, String convTilte) {
        Conv conv = getConvById(convId);
        if (conv != null) {
            conv.setConvTitle(convTilte);
            getConvDao().update(conv);
        }
    }

    /**
     * 更新群管理员
     */
    public void updateConvAdmin(long convId, String admin) {
        Conv conv = getConvById(convId);
        if (conv != null) {
            conv.setAdmin(admin);
            getConvDao().update(conv);
        }
    }

    /**
     * Only sets disturb status 1 on the listed conversations, in one transaction. Conversations
     * not listed keep their status, and unknown ids are ignored.
     */
    public void updateDisturbConvs(List<Long> convIds) {
        if (!CollectionUtil.isEmpty(convIds)) {
            WhereCondition cond = ConvDao.Properties.ConvId.in(convIds);
            List<Conv> convList = getConvDao()
                    .queryBuilder()
                    .where(cond)
                    .list();
            if (!CollectionUtil.isEmpty(convList)) {
                for (Conv conv : convList) {
                    conv.setDisturbStatus(1);
                }
                getConvDao().updateInTx(convList);
            }
        }
    }

    /**
     * 免打扰设置
     */
    public void updateConvDisturbStatus(long convId, int disturbStatus) {
        Conv conv = getConvById(convId);
        if (conv != null) {
            conv.setDisturbStatus(disturbStatus);
            getConvDao().update(conv);
        }
    }

    /**
     * 置顶聊天
     */
    public void updateStickyTopConvs(List<Long> convIds) {
        // Like updateDisturbConvs, this only sets sticky-top status 1 and never clears it on
        // conversations missing from the list.
        if (!CollectionUtil.isEmpty(convIds)) {
            WhereCondition cond = ConvDao.Properties.ConvId.in(convIds);
            List<Conv> convList = getConvDao()
                    .queryBuilder()
                    .where(cond)
                    .list();
            if (!CollectionUtil.isEmpty(convList)) {
                for (Conv conv : convList) {
                    conv.setStickyTopStatus(1);
                }
                getConvDao().updateInTx(convList);
            }
        }
    }

    /**
     * 搜索群聊
     */
    public List<Conv> searchGroupConvByName(String name) {
        return searchConvByName(2, name);
    }

    /**
     * The name is placed inside a LIKE pattern as is, so % and _ in it act as wildcards, and a
     * null name becomes the text null. Example: ab gives %ab%. Only shown conversations of the
     * given type match.
     */
    public List<Conv> searchConvByName(int convType, String name) {
        return getConvDao()
                .queryBuilder()
                .where(ConvDao.Properties.ConvType.eq(convType), ConvDao.Properties.Hidden.eq(0), ConvDao.Properties.ConvTitle.like("%" + name + "%"))
                .list();
    }

    /**
     * 更新会话的最新一条消息
     */
    public void updateConvLatestMsg(@NonNull Msg msg) {
        // Overwrites latestMsg with the whole message as JSON each time it is called, so the last
        // caller wins whatever the message order.
        Conv conv = getConvById(msg.getConvId());
        if (conv != null) {
            conv.setLatestMsg(JsonTools.toJson(msg));
            getConvDao().update(conv);
        }
    }
}
