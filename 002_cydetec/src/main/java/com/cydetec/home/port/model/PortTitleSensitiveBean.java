/*
 * Holds a pass flag and the list of sensitive strings returned with it.
 */
package com.cydetec.home.port.model;

import java.util.List;

public class PortTitleSensitiveBean {

    /**
     * sensitive : ["法轮功"]
     * pass : false
     */

    public boolean pass;
    public List<String> sensitive;
}
