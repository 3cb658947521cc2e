/*
 * List item for selecting houses. It extends the plain house list item with an isChecked flag.
 * Equality and hashing look only at houseID, so two items with the same ID match in sets, maps and
 * list lookups whatever their checked state. The static mappers turn any HouseSourceListVo, or a
 * list of them, into selectable copies.
 */
package com.cydetec.home.library.core.model.house;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏过滤条件筛选列表的对象
 */
public class HouseSelectListVo extends HouseSourceListVo {
    private static final long serialVersionUID = 7058380534945937147L;

    /**
     * isChecked is left out of equals and hashCode, so toggling it does not change an item's
     * identity in a HashSet.
     */
    public boolean isChecked;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        HouseSelectListVo that = (HouseSelectListVo) o;
        // houseID must be non-null on this object, or the equals call throws a
        // NullPointerException.
        return houseID.equals(that.houseID);
    }

    @Override
    public int hashCode() {
        // This is consistent with equals because both use houseID alone. A null houseID throws
        // here too.
        return houseID.hashCode();
    }

    /**
     * Copies each base field listed here by assignment. The tags and labelNames lists are shared
     * with the source, not duplicated. Fields that a subclass of vo adds, such as HouseCard.title,
     * are not carried over.
     */
    public static HouseSelectListVo mapHouseSourceListVo(HouseSourceListVo vo, boolean isChecked) {
        HouseSelectListVo selectListVo = new HouseSelectListVo();
        selectListVo.houseID = vo.houseID;
        selectListVo.name = vo.name;
        selectListVo.status = vo.status;
        selectListVo.bedroomCount = vo.bedroomCount;
        selectListVo.parlorCount = vo.parlorCount;
        selectListVo.kitchenCount = vo.kitchenCount;
        selectListVo.toiletCount = vo.toiletCount;
        selectListVo.area = vo.area;
        selectListVo.floor = vo.floor;
        selectListVo.totalFloor = vo.totalFloor;
        selectListVo.floorInfo = vo.floorInfo;
        selectListVo.orientation = vo.orientation;
        selectListVo.tags = vo.tags;
        selectListVo.createTime = vo.createTime;
        selectListVo.totalPrice = vo.totalPrice;
        selectListVo.price = vo.price;
        selectListVo.delType = vo.delType;
        selectListVo.imgUrl = vo.imgUrl;
        selectListVo.priceTrend = vo.priceTrend;
        selectListVo.showingCount = vo.showingCount;
        selectListVo.mUrl = vo.mUrl;
        selectListVo.bookShowInfo = vo.bookShowInfo;
        selectListVo.isFocus = vo.isFocus;
        selectListVo.sharePermission = vo.sharePermission;
        selectListVo.recentVisitTime = vo.recentVisitTime;
        selectListVo.holderName = vo.holderName;
        selectListVo.holderId = vo.holderId;
        selectListVo.systemStart = vo.systemStart;
        selectListVo.labelNames = vo.labelNames;
        selectListVo.isVrImage = vo.isVrImage;

        // Every copy gets the same checked state given by the caller, whatever the source held.
        selectListVo.isChecked = isChecked;
        return selectListVo;
    }

    /**
     * The result keeps input order and duplicates. The list must be non-null, and a null element
     * fails when its fields are read.
     */
    public static ArrayList<HouseSelectListVo> mapHouseSourceList(List<? extends HouseSourceListVo> list, boolean isChecked) {
        ArrayList<HouseSelectListVo> selectListVoList = new ArrayList<>();
        for (HouseSourceListVo vo : list) {
            selectListVoList.add(mapHouseSourceListVo(vo, isChecked));
        }
        return selectListVoList;
    }
}
