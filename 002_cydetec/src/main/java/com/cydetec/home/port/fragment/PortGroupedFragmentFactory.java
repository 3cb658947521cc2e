/*
 * Enumerates the two port tabs, each carrying its tab label, a tag and a port type.
 * generateNewFragment builds PortMyMatritalFragment for MY_PORT_TYPE and PortAllMatritalFragment
 * for any other type, optionally passing initial option parameters.
 */
package com.cydetec.home.port.fragment;

import android.support.v4.app.Fragment;

import com.cydetec.home.port.fragment.allmatrital.PortAllMatritalFragment;
import com.cydetec.home.port.fragment.mymatrital.PortMyMatritalFragment;

import java.util.Collections;
import java.util.Map;

public enum PortGroupedFragmentFactory {
    PORT_HOUSE("所有素材", "port_grouped_tag_house", 0),
    PORT_MY("我的发布", "port_grouped_tag_my", 1);
    /**
     * These constants are also case labels in PortFilterFragment and must keep matching the 0 and
     * 1 passed to the enum constants above.
     */
    public static final int ALL_PORT_TYPE = 0;// 所有素材
    public static final int MY_PORT_TYPE = 1;// 我的发布
    private static final String GROUPED_TAG_HOUSE = "port_grouped_tag_house";
    private static final String GROUPED_TAG_MY = "port_grouped_tag_my";
    protected String tabText;
    protected String tag;
    protected int portType;

    PortGroupedFragmentFactory(String tabText, String tag, int portType) {
        this.tabText = tabText;
        this.tag = tag;
        this.portType = portType;
    }

    public String getTabText() {
        return tabText;
    }

    public int getType() {
        return portType;
    }

    String getTag() {
        return tag;
    }

    /**
     * The no-argument form passes an empty immutable map, so the created fragment starts with no
     * options.
     */
    public Fragment generateNewFragment() {
        return portType == MY_PORT_TYPE ? PortMyMatritalFragment.newInstance(portType, Collections.<String, String>emptyMap()) : PortAllMatritalFragment.newInstance(portType, Collections.<String, String>emptyMap());
    }

    public Fragment generateNewFragment(Map<String, String> optionParams) {
        return portType == MY_PORT_TYPE ? PortMyMatritalFragment.newInstance(portType, optionParams) : PortAllMatritalFragment.newInstance(portType, optionParams);
    }
}
