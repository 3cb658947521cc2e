/*
 * Keeps settings for the logged-in user in an SPManager store whose name comes from that user's
 * id, which it reads through SpInfoUtils.getUserInfo. getInstance caches the object only once a
 * user is known. Before login, each call builds a new object whose store is null, and every
 * accessor then does nothing or returns null. Keys are an IPersonalConfigKey prefix plus an
 * optional caller suffix. The identity checks read the stored user info directly rather than this
 * store.
 */
package com.cydetec.home.library.core.storage;

import com.cydetec.home.library.core.model.house.HouseDelAddForm;
import com.cydetec.home.library.core.model.login.UserInfo;

/**
 * 个人配置
 */
public class PersonalConfigSP {

    private static final String TAG = "PersonalConfigSP";

    // 实例
    private static PersonalConfigSP _INSTANCE = null;
    // 登录连接配置信息
    private static final String LINK_LOGIN_INFO_KEY = "com.torneza.config.LINK_LOGIN_INFO_KEY_212";

    /**
     * Null when no user info was stored at construction; every accessor checks it before touching
     * the store.
     */
    private SPManager mPersonalConfigSPM;

    private PersonalConfigSP() {
        UserInfo loginResultInfo = SpInfoUtils.getUserInfo();
        if (loginResultInfo != null) {
            // One store per user: a user with id 42 gets "personal_info_42", so drafts and filters
            // of different accounts never share keys.
            String spName = "personal_info_" + loginResultInfo.id;
            mPersonalConfigSPM = SPManager.getInstance(spName);
        }
    }

    /**
     * Double-checked creation under the class lock, so concurrent first calls after login build at
     * most one cached object.
     */
    public static PersonalConfigSP getInstance() {

        if (_INSTANCE == null) {
            synchronized (PersonalConfigSP.class) {
                if (_INSTANCE == null) {
                    PersonalConfigSP tmp = new PersonalConfigSP();
                    // 未登录时不缓存实例
                    if (tmp.getPersonalConfigSPM() == null) {
                        // Returning the uncached object lets a later call, made after login, try
                        // again and bind to the real user's store.
                        return tmp;
                    } else {
                        _INSTANCE = tmp;
                    }
                }
            }
        }

        return _INSTANCE;
    }

    /**
     * Must be called when the logged-in user changes, otherwise the cached object keeps reading
     * and writing the previous user's store.
     */
    public static void clear() {
        _INSTANCE = null;
    }

    public SPManager getPersonalConfigSPM() {
        return mPersonalConfigSPM;
    }

    /**
     * Description 通过houseSearchConfig+类型 保存
     **/
    public void setHouseSearchConfigByDealType(String type, String json) {
        if (mPersonalConfigSPM != null) {
            // The type is appended with no separator, so type "2" is stored under
            // "houseSearchConfig2".
            mPersonalConfigSPM.save(IPersonalConfigKey.houseSearchConfig + type, json);
        }
    }

    /**
     * Description 通过houseSearchConfig+类型 获取
     **/
    public String getHouseSearchConfigByType(String type) {
        return mPersonalConfigSPM != null ? mPersonalConfigSPM.getString(IPersonalConfigKey.houseSearchConfig + type, null) : null;
    }

    /**
     * 边录边看添加盘
     */
    public void saveCustomerAddInfo(String json) {
        if (mPersonalConfigSPM != null) {
            mPersonalConfigSPM.save(IPersonalConfigKey.CUSTOMER_ADD_INFO, json);
        }
    }

    public String getCustomerAddInfo() {
        return mPersonalConfigSPM != null ? mPersonalConfigSPM.getString(IPersonalConfigKey.CUSTOMER_ADD_INFO, null) : null;
    }

    /**
     * 边录边看配盘
     */

    public void saveCustomerPostInfo(String json) {
        if (mPersonalConfigSPM != null) {
            mPersonalConfigSPM.save(IPersonalConfigKey.CUSTOMER_ADD_POST_INFO, json);
        }
    }

    public String getCustomerPostInfo() {
        return mPersonalConfigSPM != null ? mPersonalConfigSPM.getString(IPersonalConfigKey.CUSTOMER_ADD_POST_INFO, null) : null;
    }


    public void saveHouseAddModel(int from, HouseDelAddForm model) {
        if (mPersonalConfigSPM != null) {
            // One draft is kept per entry point of the add-house screen (its "from" value), e.g.
            // from 1 is stored under "houseAddModel_1".
            mPersonalConfigSPM.save(IPersonalConfigKey.houseAddModel + from, model);
        }
    }

    public HouseDelAddForm getHouseAddModel(int from) {
        return mPersonalConfigSPM != null ? mPersonalConfigSPM.getObject(IPersonalConfigKey.houseAddModel + from, HouseDelAddForm.class) : null;
    }

    public void deleteHouseAddModel(int from) {
        if (mPersonalConfigSPM != null) {
            // Removes only the draft for this entry point; drafts saved with other from values
            // stay.
            mPersonalConfigSPM.delete(IPersonalConfigKey.houseAddModel + from);
        }
    }

    public void savePortUpdateListTime(String json) {
        if (mPersonalConfigSPM != null) {
            mPersonalConfigSPM.save(IPersonalConfigKey.portListTime, json);
        }
    }

    public String getPortUpdateListTime() {
        return mPersonalConfigSPM != null ? mPersonalConfigSPM.getString(IPersonalConfigKey.portListTime, null) : null;
    }

    /**
     * Description 用户身份
     **/
    public boolean isManagerIdentity() {
        // False when no user info is stored; the info is read twice, once for the null check and
        // once for the type.
        return SpInfoUtils.getUserInfo() != null && UserIdentity.MANAGER == SpInfoUtils.getUserInfo().identityType;
    }

    public boolean isOrdinaryIdentity() {
        return SpInfoUtils.getUserInfo() != null && UserIdentity.ORDINARY == SpInfoUtils.getUserInfo().identityType;
    }

    public interface IPersonalConfigKey {

        String houseSearchConfig = "houseSearchConfig";//通过houseSearchConfig+类型

        String CUSTOMER_ADD_INFO = "customer_add_info";//边录边看添加盘
        String CUSTOMER_ADD_POST_INFO = "customer_add_post_info";//边录边看配盘

        String houseAddModel = "houseAddModel_";
        String portListTime = "portListTime"; //跟进端口删除房源
    }

    //个人身份
    public interface UserIdentity {
        /**
         * Values compared against UserInfo.identityType by the two identity checks above.
         */
        int NO_IDENTITY = 0;
        int ORDINARY = 1;
        int MANAGER = 2;

    }
}
