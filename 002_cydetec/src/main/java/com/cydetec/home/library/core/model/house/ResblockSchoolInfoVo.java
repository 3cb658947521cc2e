/*
 * Serializable school info shown for a residential block. simpleName is the list label,
 * schoolFeature is the remark, and midSchoolNameList holds the linked middle schools.
 */
package com.cydetec.home.library.core.model.house;

import java.io.Serializable;
import java.util.List;

/**
 * 学校信息Vo
 */
public class ResblockSchoolInfoVo implements Serializable {
    private static final long serialVersionUID = -1871225543309561258L;
    public String name; //学校名称
    public String simpleName; //用作列表显示
    public String schoolFeature; // 学校特色，用作备注显示
    public String careersRule; // 入学规则
    public String alias; // 别名
    public String addr; // 地址
    public String countLimit; // 就读人数
    public String phone; // 联系电话
    public List<String> midSchoolNameList;    // 对口中学
}
