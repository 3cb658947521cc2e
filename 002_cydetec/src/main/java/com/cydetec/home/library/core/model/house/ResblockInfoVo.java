/*
 * Serializable bundle of a residential block's base info and its list of school info.
 */
package com.cydetec.home.library.core.model.house;

import java.io.Serializable;
import java.util.List;

/**
 * 小区信息，包括学校信息和基本信息
 */
public class ResblockInfoVo implements Serializable {
    private static final long serialVersionUID = 1L;
    public List<ResblockSchoolInfoVo> schoolInfoList;   // 学校信息
    public ResblockBaseInfoVo resblockInfo; // 小区基本信息
}
