/*
 * Stores contacts through greenDAO, with one lazily created instance that fetches the user DAO
 * from DaoSessionHelper on each call. Users are looked up by ucId, searched by substring over
 * name, pinyin or user code, and fetched in batches when many ids are given. Field updates load
 * the row by ucId and write it back only when it exists.
 */
package com.cydetec.sdk.im.db.helper;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.sdk.im.db.table.User;
import com.cydetec.sdk.im.db.table.UserDao;
import com.cydetec.sdk.im.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;

/**
 * description：联系人db helper
 */
public class UserDaoHelper {
    /**
     * The largest number of ids in each IN query that queryUsers runs.
     */
    private static final int QUERY_PAGE_SIZE = 100;
    private static volatile UserDaoHelper sInstance;

    private UserDaoHelper() {
    }

    public static UserDaoHelper getInstance() {
        if (sInstance == null) {
            synchronized (UserDaoHelper.class) {
                if (sInstance == null) {
                    sInstance = new UserDaoHelper();
                }
            }
        }
        return sInstance;
    }

    private UserDao getUserDao() {
        return DaoSessionHelper.getInstance().getDaoSession().getUserDao();
    }

    public List<User> getUserList() {
        return getUserDao().loadAll();
    }

    public void insertUserList(List<User> list) {
        if (!CollectionUtils.isEmpty(list)) {
            getUserDao().insertOrReplaceInTx(list);
        }
    }

    public void insertOrUpdateUser(User user) {
        getUserDao().insertOrReplace(user);
    }

    public User getUserById(String ucId) {
        User user = null;
        // A null or empty ucId returns null without a query. Otherwise the first matching row is
        // taken, so duplicate rows do not throw.
        if (!TextUtils.isEmpty(ucId)) {
            WhereCondition condition = UserDao.Properties.UcId.eq(ucId);
            List<User> list = getUserDao().queryBuilder().where(condition).list();
            user = CollectionUtils.isEmpty(list) ? null : list.get(0);
        }
        return user;
    }

    /**
     * 更新备注
     */
    public void updateUserRemark(String ucId, String remark) {
        User user = getUserById(ucId);
        if (user != null) {
            user.setRemark(remark);
            // update() changes only an existing row, and an unknown ucId leaves the table
            // untouched.
            getUserDao().update(user);
        }
    }

    /**
     * 更新头像
     */
    public void updateUserAvatar(@NonNull String ucId, @NonNull String avatar) {
        User user = getUserById(ucId);
        if (user != null) {
            user.setAvatar(avatar);
            getUserDao().update(user);
        }
    }

    public List<User> searchUsers(String keywords) {
        // The conditions are joined by OR, so a match in any one of name, pinyin or user code is
        // enough. A null keywords becomes the text "null" inside each pattern.
        return getUserDao().queryBuilder()
                .whereOr(UserDao.Properties.Name.like("%" + keywords + "%"),
                        UserDao.Properties.NamePinyin.like("%" + keywords + "%"),
                        UserDao.Properties.UserCode.like("%" + keywords + "%"))
                .list();
    }

    /**
     * 按名称或拼音查询用户类型为3的账号
     */
    public List<User> searchAccounts(String keywords) {
        WhereCondition whereCondition = UserDao.Properties.UserType.eq(3);
        // where and whereOr are combined with AND: UserType must be 3, and either the name or the
        // pinyin must contain keywords.
        return getUserDao().queryBuilder()
                .where(whereCondition)
                .whereOr(UserDao.Properties.Name.like("%" + keywords + "%"),
                        UserDao.Properties.NamePinyin.like("%" + keywords + "%"))
                .list();
    }

    /**
     * 根据ucid 获取user
     */
    public List<User> queryUsers(List<String> userIds) {
        // Null or empty userIds give null, not an empty list.
        List<User> result = null;
        if (!CollectionUtil.isEmpty(userIds)) {
            result = new ArrayList<>(userIds.size());
            // 按QUERY_PAGE_SIZE分批查询
            List<String>[] splitIds = CollectionUtil.split(userIds, QUERY_PAGE_SIZE);
            // Each batch is one IN query, so with a page size of 100, 250 ids take three queries.
            // Ids with no stored user are simply absent, and the result follows batch order, not
            // input order.
            for (List<String> list : splitIds) {
                List<User> tempList = getUserDao().queryBuilder().where(UserDao.Properties.UcId.in(list)).list();
                if (!CollectionUtil.isEmpty(tempList)) {
                    result.addAll(tempList);
                }
            }
        }
        return result;
    }
}
