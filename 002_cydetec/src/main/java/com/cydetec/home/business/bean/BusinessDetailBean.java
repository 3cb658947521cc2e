/*
 * Plain data holder for one record's detail, with public mutable fields and no logic: contact
 * details, image URLs, price and area values, location, room counts, descriptive text, two boolean
 * flags and a type code. Fields stay null, zero or false until something assigns them.
 */
package com.cydetec.home.business.bean;

import com.cydetec.home.library.core.model.KeyVal;

import java.util.List;

public class BusinessDetailBean {
    public String contactsName;// 联系人姓名
    public String contactsPhone;// 联系人电话
    public List<String> imgUrlList;
    public String priceOrRange;// 租售金额
    public String priceValue;
    public String priceRangeValue;
    public String houseHighlight;//亮点
    public String houseType;
    public String floorSpaceOrRange;// 使用面积/ 建筑面积
    public String floorSpaceValue;// 使用面积/ 建筑面积
    public String floorSpaceRangeValue;// 面积区间
    public String locationDetail;// 区域
    public String businessDistrictName;//商圈
    public String communityName;// 小区名字
    public String dealRightBelong;//产权
    public String decoration;// 装修
    public String rentRequire;// 租售要求
    public String houseModel;//户型
    public String houseFurniture;//家具
    public String rentPayType;//付款方式
    public String shangjiId;//商机id
    public String webSourceDesc;//信息来源
    public String postTitle;
    public String descriptionDetail;
    public String otherInfo;
    public boolean isAbleToContact;
    public boolean isAbleToTransfer;
    public String updateTime;// 更新时间
    public String checkTime;
    public String propertyRightAge;//产权年限
    public String politicsDistrictName;//政区
    public List<KeyVal> towards;//朝向

    /**
     * These counts are boxed Integers, so a missing count stays null rather than 0, and callers
     * must check for null before unboxing.
     */
    public Integer bedroomNum;
    public Integer livingroomNum;
    public Integer restroomNum;
    public String floorDesc;
    public String browseCount;
    public String contactCount;

    public int shangjiTypeCode;
}
