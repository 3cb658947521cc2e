/*
 * Enumerates four tabs, each binding a tab label, a tag string and a BusinessType, and builds the
 * fragment for its tab. generateNewFragment adds the type's value under shangjiTypeCode to the
 * given params and passes them, with the type, to BusinessGroupFragment.newInstance.
 */
package com.cydetec.home.business.fragment;

import android.support.v4.app.Fragment;

import com.cydetec.home.business.BusinessType;
import com.cydetec.home.library.core.view.titlebar.TabsTitleBar;

import java.util.HashMap;
import java.util.Map;

public enum BusinessFragmentFactory {
    CHUSHOU("出售", "customer_chushou_tag", BusinessType.CHUSHOU),
    CHUZU("出租", "business_chuzu_tag", BusinessType.CHUZU),
    QIUGOU("求购", "customer_qiugou_tag", BusinessType.QIUGOU),
    QIUZU("求租", "customer_qiuzu_tag", BusinessType.QIUZU);


    private static final String CUSTOMER_CHUSHOU_TAG = "customer_chushou_tag";
    private static final String BUSINESS_CHUZU_TAG = "business_chuzu_tag";
    private static final String CUSTOMER_QIUSGOU_TAG = "customer_qiugou_tag";
    private static final String CUSTOMER_QIUZU_TAG = "customer_qiuzu_tag";

    protected String tabText;
    protected String tag;
    protected BusinessType businessType;
    /**
     * Mutable state on an enum constant: there is one instance per constant, so the holder set
     * here is shared by every user of that constant for the life of the process.
     */
    private TabsTitleBar.ViewHolder tabViewHolder;


    BusinessFragmentFactory(String tabText, String tag, BusinessType businessType) {
        this.tabText = tabText;
        this.tag = tag;
        this.businessType = businessType;
    }

    public String getTabText() {
        return tabText;
    }

    public String getTag() {
        return tag;
    }

    public BusinessType getType() {
        return businessType;
    }

    public TabsTitleBar.ViewHolder getTabViewHolder() {
        return tabViewHolder;
    }

    public void setTabViewHolder(TabsTitleBar.ViewHolder tabViewHolder) {
        this.tabViewHolder = tabViewHolder;
    }

    public Fragment generateNewFragment() {
        return generateNewFragment(new HashMap<String, String>());
    }

    public Fragment generateNewFragment(Map<String, String> optionParams) {
        // Writes into the caller's map, so a passed map is changed; the no-argument overload
        // passes a fresh HashMap instead.
        optionParams.put("shangjiTypeCode", String.valueOf(this.businessType.getTypeValue()));
        return BusinessGroupFragment.newInstance(this.businessType, optionParams);
    }
}
