/*
 * Serializable details of a sale. Most numeric and flag fields are boxed, so a value missing from
 * the data stays null instead of turning into 0 or false. The image fields hold lists of strings.
 */
package com.cydetec.home.library.core.model.house;

import java.io.Serializable;
import java.util.List;

/**
 *  仅出售信息
 */
public class MaintainInfoVo implements Serializable {
    private static final long serialVersionUID = 1L;
    public String rentDeadline;
    public String reason;
    public String state;                // 是否有抵押
    /**
     * When this is null, no guide price was given; it is not a price of zero.
     */
    public Integer guidePrice; // 指导价
    public String paymentType;          // 付款方式
    public Float originalPrice;         // 原价
    /**
     * These times are Long timestamps, and each can be null.
     */
    public Long purchaseTime;           // 购房时间(时间戳)
    public Long registTime;             // 登记时间(时间戳)
    public Long deedTime;               // 立契时间(时间戳)
    /**
     * These flags have three states: true, false, or null for unknown.
     */
    public Boolean isUnique;           // 是否唯一住房
    public Boolean isLimitBuy;         // 是否限购
    public Boolean isSharing;          // 是否共享产权
    public String marryState;           // 婚姻状况
    public String paymentMode;
    public String houseHold;            //户籍
    public String lookTime;             // 可带看时间
    public String specialRemark;        // 特殊约定
    public String rentType;             // 租赁方式
    public String fitment;              //装修情况
    public String houseUsage;
    public List<String> purchaseImgs;   // 购房资格证
    public List<String> registerImgs;   // 登记证明
    public List<String> deedImgs;       // 契税发票
    public String guarantyInfo;         // 保证材料
    public String specialMention;       // 需要特别注意的其他事项
}
