/*
 * Static helpers turn a fetched BusinessDetailBean into the forms used to add a house or a
 * customer, and into display strings for location, room counts and orientation. Each method reads
 * the bean's fields directly and builds a new object or string, with no shared state between
 * calls. The customer converters need a non-null towards list, and any price or area range they
 * receive must contain a comma.
 */
package com.cydetec.home.business;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.cydetec.home.business.bean.BusinessDetailBean;
import com.cydetec.home.customer.bean.CustomerAddPostBean;
import com.cydetec.home.customer.bean.CustomerAddSaveBean;
import com.cydetec.home.library.core.model.KeyVal;
import com.cydetec.home.library.core.model.house.HouseDelAddForm;
import com.cydetec.home.library.core.util.MathUtils;

import java.util.ArrayList;
import java.util.List;

public class BusinessModelConverter {
    /**
     * Construction always throws, so callers use the class only through its static methods.
     */
    public BusinessModelConverter() {
        throw new AssertionError("no instance");
    }

    /**
     * buyOrRent is copied into delType and also selects which price field gets filled.
     */
    public static HouseDelAddForm businessDetailToHouseDelAddForm(BusinessDetailBean detailBean, int buyOrRent) {
        HouseDelAddForm addForm = new HouseDelAddForm();
        addForm.delType = buyOrRent;
        addForm.businessOpportunityId = detailBean.shangjiId;
        addForm.businessOpportunityType = String.valueOf(detailBean.shangjiTypeCode);

        addForm.address = detailBean.communityName;
        // Null room counts become 0, so a bean with no bedroom count gives bedroomAmount 0 rather
        // than failing on unboxing.
        addForm.parlorAmount = detailBean.livingroomNum != null ? detailBean.livingroomNum : 0;
        addForm.bedroomAmount = detailBean.bedroomNum != null ? detailBean.bedroomNum : 0;
        addForm.cookroomAmount = 0;
        addForm.toiletAmount = detailBean.restroomNum != null ? detailBean.restroomNum : 0;

        addForm.buildSize = detailBean.floorSpaceValue;
        addForm.orientation = detailBean.towards;

        // 1: sale, 2: rent
        switch (buyOrRent) {
            case 1:
                // priceValue must be a parseable number, or parseDouble throws; for example "150"
                // becomes 150.0 before MathUtils maps it, and only the key of the returned KeyVal
                // is stored.
                addForm.sellPrice = MathUtils.getHousePriceKeyVal(1, Double.parseDouble(detailBean.priceValue)).key;
                break;
            case 2:
                // The rent price is copied as the raw string, without the conversion used for
                // sales; any other buyOrRent value leaves both prices unset.
                addForm.rentPrice = detailBean.priceValue;
                break;
            default:
                break;
        }

        addForm.ownerName = detailBean.contactsName;
        addForm.ownerMobilePhone = detailBean.contactsPhone;
        return addForm;
    }

    /**
     * Builds the customer form for saving; it shows orientation names, while the post bean sends
     * keys.
     */
    public static CustomerAddSaveBean businessDetailToCustomerAddSaveBean(BusinessDetailBean detailBean, int buyOrRent) {
        CustomerAddSaveBean addSaveBean = new CustomerAddSaveBean();
        addSaveBean.businessOpportunityId = detailBean.shangjiId;
        addSaveBean.businessOpportunityType = String.valueOf(detailBean.shangjiTypeCode);
        addSaveBean.name = detailBean.contactsName;
        addSaveBean.phone = detailBean.contactsPhone;
        addSaveBean.delegateType = String.valueOf(buyOrRent);
        if (detailBean.priceRangeValue != null) {
            // The range is "low,high", so "100,200" gives low "100" and high "200"; a value with
            // no comma makes index 1 throw.
            String[] rangePrice = detailBean.priceRangeValue.split(",");
            addSaveBean.expectedPriceLow = rangePrice[0];
            addSaveBean.expectedPriceHigh = rangePrice[1];
        }
        // The area range follows the same "low,high" rule as the price range.
        if (detailBean.floorSpaceRangeValue != null){
            String[] rangeArea = detailBean.floorSpaceRangeValue.split(",");
            addSaveBean.houseAreaLow = rangeArea[0];
            addSaveBean.houseAreaHigh = rangeArea[1];
        }
        StringBuilder orientations = new StringBuilder();
        // towards must be non-null. The names are joined with commas, so names A and B give "A,B",
        // and an empty list gives "".
        for (int i = 0, n = detailBean.towards.size(); i < n; i++) {
            orientations.append(detailBean.towards.get(i).value);
            if (i != n-1) {
                orientations.append(',');
            }
        }
        addSaveBean.orientations = orientations.toString();
        addSaveBean.remark = detailBean.descriptionDetail;

        return addSaveBean;
    }

    /**
     * Mirrors the save-bean conversion field for field, but sends orientation keys.
     */
    public static CustomerAddPostBean businessDetailToCustomerAddPostBean(BusinessDetailBean detailBean, int buyOrRent) {
        CustomerAddPostBean addPostBean = new CustomerAddPostBean();
        addPostBean.businessOpportunityId = detailBean.shangjiId;
        addPostBean.businessOpportunityType = String.valueOf(detailBean.shangjiTypeCode);
        addPostBean.name = detailBean.contactsName;
        addPostBean.phone = detailBean.contactsPhone;
        addPostBean.delegateType = String.valueOf(buyOrRent);
        // Same "low,high" split as the save bean, with the same need for a comma.
        if (detailBean.priceRangeValue != null) {
            String[] rangePrice = detailBean.priceRangeValue.split(",");
            addPostBean.expectedPriceLow = rangePrice[0];
            addPostBean.expectedPriceHigh = rangePrice[1];
        }
        if (detailBean.floorSpaceRangeValue != null){
            String[] rangeArea = detailBean.floorSpaceRangeValue.split(",");
            addPostBean.houseAreaLow = rangeArea[0];
            addPostBean.houseAreaHigh = rangeArea[1];
        }
        StringBuilder orientations = new StringBuilder();
        // Joins the keys, where the save bean shows the names.
        for (int i = 0, n = detailBean.towards.size(); i < n; i++) {
            orientations.append(detailBean.towards.get(i).key);
            if (i != n-1) {
                orientations.append(',');
            }
        }
        addPostBean.orientations = orientations.toString();
        addPostBean.remark = detailBean.descriptionDetail;

        return addPostBean;
    }

    /**
     * Never returns null; when all four parts are empty the result is "".
     */
    @NonNull
    public static String getLocationString(BusinessDetailBean detailBean) {
        List<String> locations = new ArrayList<>();
        // Only non-empty parts are collected, so the joining loop below inserts no doubled dashes.
        if (!TextUtils.isEmpty(detailBean.politicsDistrictName)) {
            locations.add(detailBean.politicsDistrictName);
        }
        if (!TextUtils.isEmpty(detailBean.businessDistrictName)) {
            locations.add(detailBean.businessDistrictName);
        }
        if (!TextUtils.isEmpty(detailBean.communityName)) {
            locations.add(detailBean.communityName);
        }
        if (!TextUtils.isEmpty(detailBean.locationDetail)) {
            locations.add(detailBean.locationDetail);
        }
        StringBuilder locationInfo = new StringBuilder();
        // Parts are joined with "-" in the order district, business district, community, detail;
        // for example district "A" and community "C" alone give "A-C".
        for (int i = 0, n = locations.size(); i < n; i++) {
            String str = locations.get(i);
            // Always true here, because empty strings were filtered out above.
            if (!TextUtils.isEmpty(str)) {
                locationInfo.append(str);
                if (i != n-1)
                    locationInfo.append("-");
            }
        }
        return locationInfo.toString();
    }

    /**
     * Skips counts that are null or zero; for example 3 bedrooms, 2 living rooms and a null
     * restroom count give "3室2厅", and all missing give "".
     */
    @NonNull
    public static String getHouseholdsString(BusinessDetailBean detailBean) {
        StringBuilder households = new StringBuilder();
        if (detailBean.bedroomNum != null && detailBean.bedroomNum != 0) {
            households.append(detailBean.bedroomNum)
                    .append("室");
        }
        if (detailBean.livingroomNum != null && detailBean.livingroomNum != 0) {
            households.append(detailBean.livingroomNum)
                    .append("厅");
        }
        if (detailBean.restroomNum != null && detailBean.restroomNum != 0) {
            households.append(detailBean.restroomNum)
                    .append("卫");
        }
        return households.toString();
    }

    /**
     * Returns only the first orientation's value, or null when the list is null or empty.
     */
    @Nullable
    public static String getTowardsString(BusinessDetailBean detailBean) {
        List<KeyVal> towards = detailBean.towards;
        String towardsString = null;
        if (towards != null && towards.size() != 0) {
            towardsString = towards.get(0).value;
        }
        return towardsString;
    }
}
