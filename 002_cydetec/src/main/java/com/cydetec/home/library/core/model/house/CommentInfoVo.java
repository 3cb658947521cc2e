package com.cydetec.home.library.core.model.house;

import java.io.Serializable;

/**
 * One comment on a house, as the house detail carries it in commentInfoList.
 */
public class CommentInfoVo implements Serializable {
    private static final long serialVersionUID = 1L;
}
