/*
 * An enum whose three constants each hold a tab label, a fragment-manager tag and a deal type (1
 * buy, 2 rent, 3 new house), and build the content fragment for that tab. The no-argument
 * generateNewFragment sends deal type 3 to Factory.queryObject with the "newlink" name and
 * NEW_HOUSE_LIST_PATH, casting the result to Fragment. Deal types 1 and 2 get a
 * HouseSourceGroupedFragment built from the deal type and an empty map. The overload taking a map
 * builds a HouseSourceGroupedFragment for every constant, deal type 3 included.
 */
package com.cydetec.home.house.view.source;

import android.support.v4.app.Fragment;

import com.cydetec.i.Factory;

import java.util.Collections;
import java.util.Map;

/**
 * 房源分组Fragment 工厂类
 */

public enum HouseGroupedFragmentFactory {

    AGENT_BUY("买卖", "house_source_grouped_tag_buy", 1) {

        @Override
        String getTabText() {
            return tabText;
        }

        @Override
        String getTag() {
            return tag;
        }
    },
    ANENT_RENT("租赁", "house_source_grouped_tag_rent", 2) {

        @Override
        String getTabText() {
            return tabText;
        }

        @Override
        String getTag() {
            return tag;
        }
    },
    ANENT_NEWHOUSE("新房", "house_source_grouped_tag_newhouse", 3) {

        @Override
        String getTabText() {
            return tabText;
        }

        @Override
        String getTag() {
            return tag;
        }

    }
    ;

    private static final String GROUPED_TAG_RENT = "house_source_grouped_tag_rent";
    private static final String GROUPED_TAG_BUY = "house_source_grouped_tag_buy";
    private static final String GROUPED_TAG_NEWHOUSE = "house_source_grouped_tag_newhouse";

    /**
     * Fully qualified class name handed to Factory.queryObject when the new-house fragment is
     * created.
     */
    public static final String NEW_HOUSE_LIST_PATH = "com.torneza.newlink.ui.app.houses.fragment.NewHouseListInfoFragment";
    protected String tabText;
    protected String tag;
    /**
     * Passed to HouseSourceGroupedFragment as its deal type; only the value 3 takes the
     * Factory.queryObject path instead.
     */
    protected int dealType;

    HouseGroupedFragmentFactory(String tabText, String tag, int dealType) {
        this.tabText = tabText;
        this.tag = tag;
        this.dealType = dealType;
    }

    /**
     * Gets fragment tab text.
     *
     */
    abstract String getTabText();

    /**
     * Gets fragment tag.
     *
     */
    abstract String getTag();

    /**
     * Generate new fragment fragment.
     *
     */
    public Fragment generateNewFragment() {
        if(dealType == 3){
            return (Fragment) Factory.queryObject("newlink", NEW_HOUSE_LIST_PATH);
        } else {
            // With an empty map, the grouped fragment gets only the deal type.
            return HouseSourceGroupedFragment.newInstanceWithParameters(this.dealType, Collections.<String, String>emptyMap());
        }
    }

    public Fragment generateNewFragment(Map<String, String> optionParams) {
        return HouseSourceGroupedFragment.newInstanceWithParameters(this.dealType, optionParams);
    }

}
