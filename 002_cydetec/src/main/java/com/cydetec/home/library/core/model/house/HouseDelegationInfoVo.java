/*
 * Serializable details of a house delegation: its type, deadline, prices, remark, time, code and
 * attached images.
 */
package com.cydetec.home.library.core.model.house;

import java.io.Serializable;
import java.util.List;

public class HouseDelegationInfoVo implements Serializable {
    private static final long serialVersionUID = 1L;

    public String delegateType;//融合 推荐码
    public String deadLineType;//时间类型  委托、诚意金
    public float price;//价格
    public float depositPrice;//售价 = 价格 + 诚意金
    public String deadLineTime;//时间
    public String remark;
    public long time;//时间
    public String id;//推荐码
    public List<Image> imgList;


    /**
     * One attached image, with a thumbnail address and a high-definition address.
     */
    public static class Image implements Serializable {
        public String thumbnail;
        public String hd;
    }
}
