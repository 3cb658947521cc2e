/*
 * Stores and queries chat messages through greenDAO, taking the DAO from DaoSessionHelper on every
 * call. A row is found either by conversation plus local message id, or by a primary key that
 * MsgUtils builds from the conversation and server message id. Most list reads skip rows whose
 * Hidden column is not 0 and sort by newest SendTime first. Status changes read a row by key,
 * change it and write it back with insertOrReplace. queryStorageExpiredMsgs returns entities that
 * deleteMsgs can remove in one transaction.
 */
package com.cydetec.sdk.im.db.helper;

import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.common.utils.json.JsonTools;
import com.cydetec.sdk.im.bean.msg.MsgAttrBean;
import com.cydetec.sdk.im.db.table.Msg;
import com.cydetec.sdk.im.db.table.MsgDao;
import com.cydetec.sdk.im.util.CollectionUtils;
import com.cydetec.sdk.im.util.MsgUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * description：消息 db helper
 */
public class MsgDaoHelper {
    private static volatile MsgDaoHelper sInstance;

    private MsgDaoHelper() {
    }

    public static MsgDaoHelper getInstance() {
        if (sInstance == null) {
            synchronized (MsgDaoHelper.class) {
                if (sInstance == null) {
                    sInstance = new MsgDaoHelper();
                }
            }
        }
        return sInstance;
    }

    private MsgDao getMsgDao() {
        return DaoSessionHelper.getInstance().getDaoSession().getMsgDao();
    }


    /**
     * 插入本地消息
     */
    public void insertOrUpdateLocalMsg(Msg msg) {
        // Reusing the stored row's id makes insertOrReplace overwrite that row instead of adding a
        // second copy. Copying the stored filePath over the incoming one keeps the saved local
        // path. The caller's msg object is modified in place.
        Msg dbMsg = getLocalMsg(msg.getConvId(), msg.getLocalMsgId());
        if (dbMsg != null) {
            msg.setId(dbMsg.getId());
            msg.setFilePath(dbMsg.getFilePath());
        }
        getMsgDao().insertOrReplace(msg);
    }

    /**
     * 消息状态发生改变
     */
    public long updateLocalMsg(Msg msg) {
        // Returns the row id written by insertOrReplace. There is no lookup here, so the row
        // replaced is whichever one matches msg's own id.
        return getMsgDao().insertOrReplace(msg);
    }

    /**
     * 删除本地消息
     */
    public void deleteLocalMsg(Msg msg) {
        getMsgDao().delete(msg);
    }

    /**
     * 根据localMsgId查询消息
     */
    public Msg getLocalMsg(long convId, long localMsgId) {
        WhereCondition convIdCondition = MsgDao.Properties.ConvId.eq(convId);
        WhereCondition localMsgIdCondition = MsgDao.Properties.LocalMsgId.eq(localMsgId);
        List<Msg> list = getMsgDao().queryBuilder()
                .where(convIdCondition, localMsgIdCondition)
                .list();
        // Takes the first match instead of calling unique(), so duplicate rows for the same pair
        // do not throw.
        return CollectionUtils.isEmpty(list) ? null : list.get(0);
    }

    public Msg getMsgById(long convId, long msgId) {
        // The key comes from convId and msgId, so a lookup by server message id goes straight to
        // the primary key column.
        WhereCondition condition = MsgDao.Properties.Id.eq(MsgUtils.buildMsgUniqueId(convId, msgId));
        List<Msg> list = getMsgDao().queryBuilder()
                .where(condition)
                .list();
        return CollectionUtils.isEmpty(list) ? null : list.get(0);
    }

    public void insertMsgsList(List<Msg> list) {
        // A null or empty list returns without touching the database.
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        getMsgDao().insertOrReplaceInTx(list);
    }

    public List<Msg> getConvMsgList(long convId) {
        // A count of zero and a time of zero disable both the limit and the time bound, so every
        // visible message of the conversation is returned, newest first.
        return getConvMsgList(convId, 0, 0L);
    }

    /**
     * 获取会话下的消息列表
     */
    public List<Msg> getConvMsgList(long convId, int requestCount, long beforeTime) {
        WhereCondition convIdCondition = MsgDao.Properties.ConvId.eq(convId);
        WhereCondition hiddenCondition = MsgDao.Properties.Hidden.eq(0);

        QueryBuilder<Msg> builder = getMsgDao().queryBuilder()
                .where(convIdCondition, hiddenCondition)
                .orderDesc(MsgDao.Properties.SendTime);

        // The bound is exclusive. For example, passing the SendTime of the oldest message already
        // shown together with requestCount 20 yields the next 20 older messages without repeating
        // that one.
        if (beforeTime > 0) {
            WhereCondition timeCondition = MsgDao.Properties.SendTime.lt(beforeTime);
            builder.where(timeCondition);
        }
        if (requestCount > 0) {
            builder.limit(requestCount);
        }
        return builder.list();
    }

    public Msg getLatestMsg(long convId) {
        WhereCondition convIdCondition = MsgDao.Properties.ConvId.eq(convId);
        WhereCondition hiddenCondition = MsgDao.Properties.Hidden.eq(0);
        // limit(1) with a descending SendTime sort gives the newest visible message, or null for
        // an empty conversation.
        Query<Msg> query = getMsgDao().queryBuilder()
                .where(convIdCondition, hiddenCondition)
                .orderDesc(MsgDao.Properties.SendTime)
                .limit(1)
                .build();
        List<Msg> list = query.list();
        return CollectionUtils.isEmpty(list) ? null : list.get(0);
    }

    /**
     * 对方消息列表
     */
    public List<Msg> getOpposingMsgList(long convId) {
        WhereCondition convIdCondition = MsgDao.Properties.ConvId.eq(convId);
        WhereCondition hiddenCondition = MsgDao.Properties.Hidden.eq(0);
        // Rows sent by the user id that DaoSessionHelper currently holds are excluded, leaving
        // only messages from other participants.
        WhereCondition msgFromCondition = MsgDao.Properties.MsgFrom.notEq(DaoSessionHelper.getInstance().getUserId());
        Query<Msg> query = getMsgDao().queryBuilder()
                .where(convIdCondition, hiddenCondition, msgFromCondition)
                .orderDesc(MsgDao.Properties.SendTime)
                .build();
        return query.list();
    }


    /**
     * 获取会话中对方在readMsgId之后发送的带@信息的消息
     */
    public List<Msg> getGroupConvAtMsg(long convId, long readMsgId) {
        WhereCondition convIdCondition = MsgDao.Properties.ConvId.eq(convId);
        WhereCondition hiddenCondition = MsgDao.Properties.Hidden.eq(0);
        WhereCondition msgFromCondition = MsgDao.Properties.MsgFrom.notEq(DaoSessionHelper.getInstance().getUserId());
        // This condition compares MsgId, not SendTime, so only messages whose server id is greater
        // than readMsgId pass.
        WhereCondition sendTimeCondition = MsgDao.Properties.MsgId.gt(readMsgId);
        // Rows with a null attribute are filtered out in SQL, so only rows that carry attribute
        // JSON are parsed below.
        WhereCondition attrCondition = MsgDao.Properties.MsgAttr.isNotNull();

        Query<Msg> query = getMsgDao().queryBuilder()
                .where(convIdCondition, hiddenCondition, msgFromCondition, sendTimeCondition, attrCondition)
                .build();
        List<Msg> result = query.list();

        // Returns null when the query finds nothing, but an empty list when rows exist and none
        // carries an @ list. No sort is applied, so results come in the order the query returns
        // them.
        List<Msg> atMsgs = null;
        if (!CollectionUtil.isEmpty(result)) {
            atMsgs = new ArrayList<>(result.size());
            for (Msg msg : result) {
                // A row whose attribute JSON parses to null, or has an empty at list, is dropped.
                MsgAttrBean msgAttrBean = JsonTools.fromJson(msg.getMsgAttr(), MsgAttrBean.class);
                if (msgAttrBean != null && !CollectionUtil.isEmpty(msgAttrBean.at)) {
                    atMsgs.add(msg);
                }
            }
        }
        return atMsgs;
    }


    public Msg markMsgDelivered(long convId, long msgId) {
        // Writes status code 3 through updateMsgStatus. The result is null when the message is not
        // stored.
        return updateMsgStatus(convId, msgId, 3);
    }

    /**
     * 更新消息对应的已读状态
     */
    public Msg markMsgReaded(long convId, long msgId, long markReadedTime) {
        // The status and markReadedTime are saved in two separate writes of the same row.
        Msg msg = updateMsgStatus(convId, msgId, 5);
        if (msg != null) {
            msg.setMarkReadedTime(markReadedTime);
            getMsgDao().insertOrReplace(msg);
        }
        return msg;
    }

    public Msg updateMsgStatus(long convId, long msgId, int msgStatus) {
        // Read-modify-write: the returned entity already holds the new status, so callers need not
        // query again.
        Msg msg = getMsgById(convId, msgId);
        if (msg != null) {
            msg.setStatus(msgStatus);
            getMsgDao().insertOrReplace(msg);
        }
        return msg;
    }

    /**
     * 查询二手房卡片
     */
    public List<Msg> querySecondHandHouseCardMsg(long convId, String houseCode, long beginSendTime, long endSendTime) {
        // Uses message type 1, with houseCode applied as a substring filter on the content.
        return queryConvMsgs(convId, 1, houseCode, beginSendTime, endSendTime);
    }

    /**
     * 查询会话中指定类型的消息
     */
    public List<Msg> queryConvMsgs(long convId, int msgType, String keywords, long beginSendTime, long endSendTime) {
        WhereCondition convIdCondition = MsgDao.Properties.ConvId.eq(convId);
        WhereCondition hiddenCondition = MsgDao.Properties.Hidden.eq(0);
        WhereCondition msgTypeCondition = MsgDao.Properties.MsgType.eq(msgType);
        QueryBuilder<Msg> builder = getMsgDao().queryBuilder()
                .where(convIdCondition, hiddenCondition, msgTypeCondition)
                .orderDesc(MsgDao.Properties.SendTime);

        // Blank keywords skip the content filter, leaving only the type and time limits.
        if (!StringUtil.isBlanks(keywords)) {
            WhereCondition msgContentCondition = MsgDao.Properties.MsgContent.like("%" + keywords + "%");
            builder.where(msgContentCondition);
        }

        // The lower bound is exclusive and the upper one inclusive. For example, begin 100 and end
        // 200 keep messages with 100 < SendTime ≤ 200. A value of 0 or less disables that side.
        if (beginSendTime > 0) {
            WhereCondition timeCondition = MsgDao.Properties.SendTime.gt(beginSendTime);
            builder.where(timeCondition);
        }
        if (endSendTime > 0) {
            WhereCondition timeCondition = MsgDao.Properties.SendTime.le(endSendTime);
            builder.where(timeCondition);
        }

        return builder.list();
    }

    /**
     * 删除会话对应的所有消息
     */
    public void deleteConvMsgs(long convId) {
        // There is no Hidden filter here, so hidden messages of the conversation are deleted too.
        WhereCondition convIdCondition = MsgDao.Properties.ConvId.eq(convId);
        List<Msg> list = getMsgDao().queryBuilder()
                .where(convIdCondition)
                .list();
        if (!CollectionUtil.isEmpty(list)) {
            getMsgDao().deleteInTx(list);
        }
    }

    public List<Msg> searchMsgs(long convId, String keywords) {
        // Blank keywords return null rather than an empty list.
        if (StringUtil.isBlanks(keywords)) {
            return null;
        }
        QueryBuilder<Msg> builder = getMsgDao().queryBuilder();
        // A convId of 0 or less searches across all conversations.
        if (convId > 0) {
            WhereCondition convIdCondition = MsgDao.Properties.ConvId.eq(convId);
            builder.where(convIdCondition);
        }

        // Only type -1 messages are matched, and hidden rows are not excluded.
        WhereCondition msgTypeCondition = MsgDao.Properties.MsgType.eq(-1);
        WhereCondition msgContentCondition = MsgDao.Properties.MsgContent.like("%" + keywords + "%");

        return builder.where(msgTypeCondition, msgContentCondition)
                .orderDesc(MsgDao.Properties.SendTime)
                .list();
    }

    /**
     * 查询存储已经过期的消息
     */
    public List<Msg> queryStorageExpiredMsgs(long maxReceiptTime, long maxSendTime) {
        // Both bounds are inclusive and must hold together: a row needs ReceiptTime ≤
        // maxReceiptTime and SendTime ≤ maxSendTime.
        WhereCondition receiptTimeCondition = MsgDao.Properties.ReceiptTime.le(maxReceiptTime);
        WhereCondition sendTimeCondition = MsgDao.Properties.SendTime.le(maxSendTime);
        return getMsgDao().queryBuilder()
                .where(receiptTimeCondition, sendTimeCondition)
                .list();
    }

    public int deleteMsgs(List<Msg> msgs) {
        if (CollectionUtil.isEmpty(msgs)) {
            return 0;
        }
        getMsgDao().deleteInTx(msgs);
        // Reports the number of entities passed in, not a count confirmed by the database.
        return msgs.size();
    }
}
