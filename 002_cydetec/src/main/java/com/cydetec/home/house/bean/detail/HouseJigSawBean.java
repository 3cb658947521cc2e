package com.cydetec.home.house.bean.detail;

import java.util.List;

/**
 * price is an int, so the JSON must carry a whole number; area allows decimals.
 */
public class HouseJigSawBean {
    //户型图地址
    public List<String> frameImagePaths;
    //楼盘名称
    public String resblockName;
    //联系人姓名
    public String ucName;
    //门店名称
    public String orgName;
    //联系人电话
    public String phone;
    //委托类型
    public int delegationType;
    //招牌地址
    public String iframe;
    public String companyName;
    //配置图片地址列表
    public List<String> houseImagePaths;
    //户型面积
    public double area;
    //出售价，出租价
    public int price;
    //公司logo
    public String companyLogo;


}
