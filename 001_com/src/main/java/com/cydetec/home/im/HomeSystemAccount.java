/*
 * Holds the string ids of the home app's system message accounts, plus alliance and NewH message
 * ids and the daily-picture id and feed type; SYSTEM_ACCOUNT gathers nine of them.
 */
package com.cydetec.home.im;

/**
 * Fields of an interface are implicitly public static final; SYSTEM_ACCOUNT repeats the literals
 * of the nine constants below instead of referencing them, so renaming one of those ids means
 * editing the array too.
 */
public interface HomeSystemAccount {
    //系统消息
    String SYSTEM_ACCOUNT[] = {"LINK_HOUSE_NEWS", "CUSTOMER_MESSAGE", "yezhudongtai_agent", "yezhuweituo", "YueDaiKan", "LINK_SURVEY", "NEWH_BUILD_DYNAMIC", "REDS_MESSAGE", "LMALL_ORDER"};
    //房源动态
    String FANG_YUAN_DONG_TAI = "LINK_HOUSE_NEWS";
    //客源动态
    String KE_YUAN_DONG_TAI = "CUSTOMER_MESSAGE";
    //链家商城
    String LIAN_JIA_SHANG_CHENG = "LMALL_ORDER";
    //业主委托
    String YE_ZHU_WEI_TUO = "yezhuweituo";
    //客户约看
    String KE_HU_YUE_KAN = "YueDaiKan";
    //如实定单
    String RU_SHI_DING_DAN = "LINK_SURVEY";
    //楼盘动态
    String LOU_PAN_DONG_TAI = "NEWH_BUILD_DYNAMIC";
    // 楼盘字典
    String LOU_PAN_ZI_DIAN = "REDS_MESSAGE";
    //业主动态
    String YE_ZHU_DONG_TAI = "yezhudongtai_agent";
    // 联盟体系消息
    // 楼盘动态
    String ALLIANCE_LOU_PAN_DONG_TAI = "ALLIANCE_BUILD_DYNAMIC";
    // 房源动态
    String ALLIANCE_FANG_YUAN_DONG_TAI = "ALLIANCE_FANGYUAN";
    // 客源动态
    String ALLIANCE_KE_YUAN_DONG_TAI = "ALLIANCE_KEYUAN";
    // 如实定单
    String ALLIANCE_RU_SHI_DING_DAN = "ALLIANCE_RUSHI";
    // NewH顾问助理绑定变更消息
    String ALLIANCE_NEWH_CUSTOMER_CYDETEC = "ALLIANCE_CUSTOMER_CYDETEC";
    /**
     * The alliance and NewH ids from here down to MEI_RI_YI_TU are not in SYSTEM_ACCOUNT.
     */
    String ALLIANCE_NEWH_AGENT_STATUS = "ALLIANCE_AGENT_STATUS";

    String NEWH_AGENT_STATUS = "NEWH_AGENT_STATUS";
    String NEWH_CUSTOMER_CYDETEC = "NEWH_CUSTOMER_CYDETEC";

    // 每日一图
    String MEI_RI_YI_TU = "PROPERTY_GUIDE";
    /**
     * Numeric id kept beside the string id of the daily picture account.
     */
    int OAID_MEI_RI_YI_TU = 10004;
    // 每日一图类型
    interface FeedType {
        int PIC_CLICK = 6;
    }
}
