/*
 * Server answer to adding a house. permit, code and reason give the verdict, and the other fields
 * carry layout, option lists and deletion history for the next step.
 */
package com.cydetec.home.house.bean.add;

import com.cydetec.home.library.core.model.MapInfoVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加楼盘信息
 */
public class HouseAddInfoVo {
    //已添加到旧系统-1101
    public static final int CODE_501101 = 501101;
    //未达到推荐人在人力状态
    public static final int CODE_501105 = 501105;
    //已拒绝，超过v/s/d/x判定周期内不能再次推荐
    public static final int CODE_501179 = 501179;
    //已添加到旧系统-1109
    public static final int CODE_501109 = 501109;

    public boolean permit;
    /**
     * Compared with the CODE_5011xx constants above; a value matching none of them has no named
     * meaning in this class.
     */
    public int code;
    public String reason;
    public FrameInfoVo frameInfoVo;
    public boolean isNeedBigProprietor;
    public HouseApiEnumListVo houseApiEnumListVo;
    // 该楼盘先前删除的类型
    public ArrayList<Integer> deniedDelTypes;
    // 该楼盘的删除历史
    public List<MapInfoVo<Integer, String>> delHistory;
    // 注册时间
    public String registerTime;
}
