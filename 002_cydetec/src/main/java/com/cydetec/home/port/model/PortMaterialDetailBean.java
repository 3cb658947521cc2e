/*
 * Plain data holder for one material's detail: room counts, floor, price and area fields, an agent
 * phone, and a list of ProspectListBean image entries, plus a separate HouseDetailRoleVOSBean
 * shape describing a person's role.
 */
package com.cydetec.home.port.model;

import java.util.List;

public class PortMaterialDetailBean {

    public int bathroomAmount;
    public String fitmentStatusStr;
    public String floorStr;
    public String keys;
    public String resblockName;
    public String agentPhone;
    public String delegationHouseCode;
    public String houseOrientation;
    public int floorNum;
    public int livingRoomAmount;
    public String createTime;
    public int kitchenAmount;
    public double houseArea;
    public String lastShowingTime;
    public int showingNum;
    public int bedroomAmount;
    public String houseGrade;
    /**
     * The id is a long, like MaterialBean.houseDelegationId, while MatrialInfoListVo keeps its id
     * as a String.
     */
    public long houseDelegationId;
    public int totalFloor;
    public double housePrice;
    public List<ProspectListBean> prospectList;
    public int showingNum7Days;
    public int hasReward;

    public static class ProspectListBean {

        public String imgUrl;
        public String title;
        public String createTimeStr;
        public String userName;
        public String roomType;
    }

    public static class HouseDetailRoleVOSBean {

        public String roleType;
        public String userName;
        public String userImage;
        public String orgCode;
        public String orgCodeName;
        public String phone;
        public String roleDesc;
    }
}
