/*
 * Turns a two-level list of HouseApiEnumVo into the group and child string lists of a wheel
 * picker. Each top-level item supplies a group label, and its next list supplies that group's
 * child labels.
 */
package com.cydetec.home.house.view.add;

import com.cydetec.home.house.bean.add.HouseApiEnumVo;
import com.cydetec.home.library.core.view.dialog.WheelDataWrapper;

import java.util.ArrayList;
import java.util.List;

public class HouseDelegateSourceWheelWrapper extends WheelDataWrapper<List<HouseApiEnumVo>> {

    @Override
    public void setOriginData(List<HouseApiEnumVo> originData) {
        super.setOriginData(originData);
    }

    public List<HouseApiEnumVo> getGroupListBean() {
        return mOriginData;
    }

    /**
     * The index must be within the group list, and that group's next list is returned as it is.
     */
    public List<HouseApiEnumVo> getChildListBean(int groupIndex) {
        return mOriginData.get(groupIndex).next;
    }

    @Override
    public void initViewData() {
        // Both lists are rebuilt on every call, and null origin data leaves them empty.
        // mChildViewList.get(i) holds the children of group i, so indices line up across the two
        // lists.
        mGroupViewList = new ArrayList<>();
        mChildViewList = new ArrayList<>();
        List<HouseApiEnumVo> groupListBeen = getGroupListBean();
        if (groupListBeen != null) {
            for (int i = 0; i < groupListBeen.size(); i++) {
                HouseApiEnumVo houseApiEnumVo = groupListBeen.get(i);
                mGroupViewList.add(houseApiEnumVo.value);//add group value in group list
                ArrayList<String> options2Items_01 = new ArrayList<>();
                for (int j = 0; j < houseApiEnumVo.next.size(); j++) {
                    options2Items_01.add(houseApiEnumVo.next.get(j).value);
                }
                mChildViewList.add(options2Items_01);//add child list in child lists
            }
        }
    }

}
