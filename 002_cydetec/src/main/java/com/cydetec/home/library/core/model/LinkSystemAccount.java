/*
 * String codes, one per account or message channel, held as constants; the values mix naming
 * styles and are fixed literals, so any comparison against them must match the text exactly.
 */
package com.cydetec.home.library.core.model;

public interface LinkSystemAccount {
	public static final String FANG_YUAN_DONG_TAI = "LINK_HOUSE_NEWS";
	public static final String LOU_PAN_ZI_DIAN = "REDS_MESSAGE";
	public static final String RU_SHI_DING_DAN = "LINK_SURVEY";
	public static final String YE_ZHU_DONG_TAI = "yezhudongtai_agent";
	public static final String KE_HU_YUE_KAN = "YueDaiKan";
	public static final String KE_YUAN_DONG_TAI = "CUSTOMER_MESSAGE";
	public static final String LOU_PAN_DONG_TAI = "NEWH_BUILD_DYNAMIC";//新房经纪人动态
	public static final String LIAN_JIA_SHANG_CHENG = "LMALL_ORDER";//链家商城
	public static final String NEWH_CUSTOMER_CYDETEC = "NEWH_CUSTOMER_CYDETEC"; //新房基础联家
	public static final String NEWH_AGENT_STATUS = "NEWH_AGENT_STATUS"; //新房体检
	public static final String YE_ZHU_WEI_TUO = "yezhuweituo";//业主委托动态
}
