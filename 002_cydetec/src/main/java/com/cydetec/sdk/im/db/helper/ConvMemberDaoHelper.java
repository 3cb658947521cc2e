/*
 * Manages conversation member rows in the ConvMemberDao of the current session. A conversation's
 * membership is either replaced wholesale by insertConvMemberList or edited one member at a time.
 * Single rows are found through an Id built by MsgUtils from convId and ucId. getMembersByUcId
 * gives the reverse lookup that ConvDaoHelper uses to find one-to-one chats.
 */
package com.cydetec.sdk.im.db.helper;

import android.support.annotation.NonNull;

import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.sdk.im.db.DBManager;
import com.cydetec.sdk.im.db.table.ConvMember;
import com.cydetec.sdk.im.db.table.ConvMemberDao;
import com.cydetec.sdk.im.util.MsgUtils;

import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;

public class ConvMemberDaoHelper {
    private static volatile ConvMemberDaoHelper sInstance;

    private ConvMemberDaoHelper() {
    }

    public static ConvMemberDaoHelper getInstance() {
        if (sInstance == null) {
            synchronized (ConvMemberDaoHelper.class) {
                if (sInstance == null) {
                    sInstance = new ConvMemberDaoHelper();
                }
            }
        }
        return sInstance;
    }

    public ConvMemberDao getConvMemberDao() {
        return DaoSessionHelper.getInstance().getDaoSession().getConvMemberDao();
    }

    /**
     * @return 所有的群成员
     */
    public List<ConvMember> getAllConvMemberList() {
        return getConvMemberDao().loadAll();
    }

    /**
     * @return 该会话的所有成员
     */
    public List<ConvMember> getMemberListByConvId(long convId) {
        WhereCondition whereCondition = ConvMemberDao.Properties.ConvId.eq(convId);
        return getConvMemberDao().queryBuilder().where(whereCondition).list();
    }

    /**
     * 整体替换会话成员，同一 ucId 只保留最后一个。
     *
     * @param memberList 该群的所有成员信息。如果为空则清空所有成员。
     */
    public void insertConvMemberList(long convId, @NonNull List<ConvMember> memberList) {
        // Old members are deleted first so the new list becomes the full membership; an empty list
        // leaves the conversation with no members.
        List<ConvMember> oldConvMembers = getMemberListByConvId(convId);
        if (CollectionUtil.isNotEmpty(oldConvMembers)) {
            getConvMemberDao().deleteInTx(oldConvMembers);
        }
        // Keyed by ucId, the LinkedHashMap keeps the last member for each ucId at the position of
        // its first appearance. Example: [A with nickname x, B, A with nickname y] stores A with
        // nickname y, then B.
        LinkedHashMap<String, ConvMember> convMembers = new LinkedHashMap<>();
        for (ConvMember convMember : memberList) {
            convMembers.put(convMember.getUcId(), convMember);
        }

        // Writes all members in one transaction, which is separate from the delete transaction
        // above.
        getConvMemberDao().insertOrReplaceInTx(convMembers.values());
    }

    /**
     * @param ucId 成员
     * @return 该成员所在的所有会话(单聊、自建群)
     */

    public List<ConvMember> getMembersByUcId(@NonNull String ucId) {
        WhereCondition whereCondition = ConvMemberDao.Properties.UcId.eq(ucId);
        return getConvMemberDao().queryBuilder().where(whereCondition).list();
    }

    /**
     * 新增会话成员
     *
     * @return 更新数据库是否成功
     */
    public synchronized boolean addConvMember(@NonNull ConvMember convMember) {
        // insertOrReplace returns the row id, and any value above 0 counts as success. The
        // synchronized keyword serializes only calls to this method on the singleton.
        return getConvMemberDao().insertOrReplace(convMember) > 0;
    }

    /**
     * 删除会话成员
     */
    public void deleteConvMember(long convId, String ucId) {
        ConvMember convMember = getConvMember(convId, ucId);
        if (convMember != null) {
            getConvMemberDao().delete(convMember);
        }
    }

    /**
     * 获取内用户所在的群里的相关信息，譬如用户的群内备注，群内昵称
     */
    public ConvMember getConvMember(long convId, String ucId) {
        // Matches on the Id column, so the row must have been stored with the Id that
        // MsgUtils.buildConvMemberUniqueId produces for this pair. unique() gives null when
        // nothing matches and throws if several rows match.
        WhereCondition whereCondition = ConvMemberDao.Properties.Id.eq(MsgUtils.buildConvMemberUniqueId(convId, ucId));
        return getConvMemberDao().queryBuilder().where(whereCondition).unique();
    }

    /**
     * 清空某个会话的成员
     */
    public void deleConvMembers(long convId) {
        // Reaches this same singleton through DBManager, then deletes all rows in one transaction;
        // it does nothing when the conversation has no members.
        List<ConvMember> convMembers = DBManager.getInstance().getConvMemberDaoHelper().getMemberListByConvId(convId);
        if (!CollectionUtil.isEmpty(convMembers)) {
            getConvMemberDao().deleteInTx(convMembers);
        }
    }
}
