package com.cydetec.home.library.core.model.house;

import com.cydetec.home.library.core.model.KeyVal;

import java.io.Serializable;
import java.util.List;

/**
 * 房源新增、修改用的模型,这个不是网络交互模型
 */
public class HouseDelAddForm implements Serializable {
    /**
     * Fixed UID so forms kept through Java serialization keep loading after compatible edits.
     */
    private static final long serialVersionUID = -5822108028203436176L;

    public String houseAddressApplyProcessId;

    /**
     * Each choice like this is kept three ways, code, index and display value; keep them in step.
     */
    public String houseGradle;//0=平层,1=复式,2=错层,3=跃层
    public int houseGradleIndex;
    public String houseGradleValue;

    public String houseState;//整体、精装、简装、毛坯
    public int houseStateIndex;
    public String houseStateValue;

    public String address;

    public List<KeyVal> orientation;//朝向

    /**
     * Room counts stay 0 until set.
     */
    public int bedroomAmount;//卧室
    public int parlorAmount;//客厅
    public int cookroomAmount;//厨房
    public int toiletAmount;//卫生间

    public String checkinTime;//入住时间 0 = 空房自住(一年以上), 1 = 尽快入住, 2 = 一年以上, 3 = 六个月以上, 4 = 三个月以上, 5 = 己售, 6 = 出租, 7 = 到期可售。
    public String checkinTimeValue;

    public String buildSize;//建筑面积

    public String sellPrice;//录入的售价

    public String rentPrice;//租价

    public String rentStyle;//租赁方式 1 = 整租, 2 = 合租",
    public int rentStyleIndex;
    public String rentStyleValue;

    public String ownerHomePhone;//户主电话

    public String ownerMobilePhone;//户主手机

    public String ownerName;//户主姓名

    public String businessOpportunityId;

    public String businessOpportunityType;

    public String standardHouseId;// 输入标准房源地址后系统会根据小区名称,栋座,房号返回一个楼盘ID给你了

    //发现房源类型(1 入市跟进、2 转佣跟进、3 委托跟进、4 发现房源)
    public int delType = -1;
    /**
     * delType above starts at -1, outside the listed 1 to 4, so an unset type can be told apart.
     */
    public String delSourceFirstValue;//整体、精装、简装、毛坯，对应1、2、3、4
    public String delSourceSecondValue;//0=已出售(含租 转 售)顾客提供,1=顾客自住,2=正待出售,3=自住并出租,4=已换新房不打算出售,5=业主方提供，空房,6=业主方提供，空房，有家电,7=业主方提供，空房，出租中,8=其他（与重点跟进反馈中顾客不要清单中是否卖的一致）
    public String delSourceSup;
    public String delSourceSub;
    public int[] delSourceIndex;
}
