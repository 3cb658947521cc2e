/*
 * Adapts a two-level list of DialogItemBean for the wheel picker: each top-level item is a
 * column-one entry, and its next list supplies column two. initViewData must run after
 * setOriginData. It rebuilds two parallel label lists in which index i of the child list belongs
 * to group i, and the getters return the beans behind those labels.
 */
package com.cydetec.home.customer.dialog;

import com.cydetec.home.customer.bean.DialogItemBean;
import com.cydetec.home.library.core.view.dialog.WheelDataWrapper;

import java.util.ArrayList;
import java.util.List;

public class CustomerWheelDataWrapper extends WheelDataWrapper<List<DialogItemBean>> {

    @Override
    public void setOriginData(List<DialogItemBean> dataList) {
        super.setOriginData(dataList);
    }

    public List<DialogItemBean> getGroupListBean() {
        return mOriginData;
    }

    public List<DialogItemBean> getChildListBean(int index) {
        return mOriginData.get(index).next;
    }

    @Override
    public void initViewData() {
        mGroupViewList=new ArrayList<>();
        mChildViewList=new ArrayList<>();
        List<DialogItemBean> originData=mOriginData;
        if(originData != null) {
            for (int i = 0; i < originData.size(); i++) {//遍历一级选项
                DialogItemBean options1 = originData.get(i);
                mGroupViewList.add(options1.value);// 添加一级选项
                ArrayList<String> options2Items_01 = new ArrayList<>();
                // Every group item needs a non-null next list for this loop.
                for (int j = 0; j < options1.next.size(); j++) {//遍历该选项下的所有二级选项
                    options2Items_01.add(options1.next.get(j).value);
                }
                mChildViewList.add(options2Items_01);
            }
        }
    }
}
