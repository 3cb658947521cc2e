/*
 * Public-field holder for one row of the paged list that MineAddressFragment requests and hands to
 * its adapter. It has no logic, and processState is an int kept beside a separate string field.
 */
package com.cydetec.home.mine.bean;

public class MineAddressBean {
    public String address;
    public String applyTimeStr;
    public String beforeSubmitEvidencesTimeStr;
    public String auditTimeStr;
    public String preAuditTimeStr;
    public String invalidTimeStr;
    public String processId;
    public int processState;
    public String processStateStr;
    public int reminder;
    public String rentHouseDelegationId;
    public String sellHouseDelegationId;

}
