/*
 * Enum of two list variants, each pairing a tag string with a dealType of 1 or 2.
 * generateFragmentWithSelectItems converts the given items with
 * HouseSelectListVo.mapHouseSourceList(..., true) and builds a HouseSelectGroupedFragment with
 * this constant's dealType and the given option parameters.
 */
package com.cydetec.home.house.view.select;

import android.support.v4.app.Fragment;

import com.cydetec.home.library.core.model.house.HouseSelectListVo;
import com.cydetec.home.library.core.model.house.HouseSourceListVo;

import java.util.List;
import java.util.Map;

public enum HouseSelectGroupedFragmentFactory {

    AGENT_BUY("house_select_grouped_tag_buy", 1), //成交
    ANENT_RENT("house_select_grouped_tag_rent", 2); //出租

    private static final String GROUPED_TAG_BUY = "house_select_grouped_tag_buy";
    private static final String GROUPED_TAG_RENT = "house_select_grouped_tag_rent";

    protected String tag;
    protected int dealType;

    HouseSelectGroupedFragmentFactory(String tag, int dealType) {
        this.tag = tag;
        this.dealType = dealType;
    }

    /**
     * optionParams become the grouped fragment's outer parameters; a null map throws from the
     * HashMap copy inside newInstanceWithParameters.
     */
    public Fragment generateFragmentWithSelectItems(Map<String, String> optionParams,
            List<? extends HouseSourceListVo> selectItems) {
        List<HouseSelectListVo> list = HouseSelectListVo.mapHouseSourceList(selectItems, true);
        return HouseSelectGroupedFragment.newInstanceWithParameters(dealType, list, optionParams);
    }

}
