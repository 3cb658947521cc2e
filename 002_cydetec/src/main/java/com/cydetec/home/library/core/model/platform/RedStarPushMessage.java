/*
 * Push message payload that builds on ExtendMap and adds a title, type, image, share title, ucId,
 * send time and detail lines.
 */
package com.cydetec.home.library.core.model.platform;

import com.cydetec.home.library.core.model.ExtendMap;

import java.io.Serializable;
import java.util.List;

public class RedStarPushMessage extends ExtendMap implements Serializable {
    private static final long serialVersionUID = -685711544331891428L;

    /**
     * These four constants name the type values this class defines; compare them against type with
     * equals, not ==.
     */
    public static final String TYPE_AGENT_MEDAL_LIT = "AGENT_MEDAL_LIT";
    public static final String TYPE_AGENT_LEVEL_UP = "AGENT_LEVEL_UP";
    public static final String TYPE_AGENT_TASK_NOTIFY = "AGENT_TASK_NOTIFY";
    public static final String TYPE_AGENT_TASK_COMPLETED = "AGENT_TASK_COMPLETED";

    public String title;
    public String type;
    public String image;
    public String medalShareTitle;
    public String ucId;
    public String sendTime;
    public List<String> details;
}
