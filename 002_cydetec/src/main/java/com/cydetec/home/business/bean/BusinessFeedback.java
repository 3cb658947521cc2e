/*
 * Wraps a list of Serializable Feedback entries, each pairing a content text with an integer code.
 */
package com.cydetec.home.business.bean;

import java.io.Serializable;
import java.util.List;

public class BusinessFeedback {

    public static class Feedback implements Serializable{
        private static final long serialVersionUID = 1495628887157185208L;
        public String content;
        public int code;
    }
    public List<Feedback> listData;

}
