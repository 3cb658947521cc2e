/*
 * Holds the choices for the new-customer form from getInsertOptions. Most lists are DialogItemBean
 * items, which can nest choices through next, while floors, orientations, buildingAges and
 * decorationTypes use KeyVal pairs; the picked keys fill the matching fields of
 * CustomerAddPostBean.
 */
package com.cydetec.home.customer.bean;

import com.cydetec.home.library.core.model.KeyVal;

import java.util.List;

/**
 * Description: 新建客户的option
 */

public class InsertOptionsBean {
    public List<DialogItemBean> firstDelegates;
    public List<DialogItemBean> delegates;
    public List<DialogItemBean> buyHouseTypes;
    public List<KeyVal> floors;
    public List<KeyVal> orientations;
    public List<KeyVal> buildingAges;
    public List<DialogItemBean> bedRooms;
    public List<KeyVal> decorationTypes;
    public List<DialogItemBean> payMentTypes;
    public List<DialogItemBean> tenancys;
    public List<DialogItemBean> delegatePurposes;
    public List<DialogItemBean> useType;
    public List<DialogItemBean> willings;
}
