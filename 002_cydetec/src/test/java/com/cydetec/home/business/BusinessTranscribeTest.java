package com.cydetec.home.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cydetec.home.business.bean.BusinessDetailBean;
import com.cydetec.home.customer.bean.CustomerAddPostBean;
import com.cydetec.home.customer.bean.CustomerAddSaveBean;
import com.cydetec.home.house.api.HouseSourceApi;
import com.cydetec.home.library.core.model.KeyVal;
import com.cydetec.home.library.core.model.house.HouseDelAddForm;
import com.cydetec.home.library.core.service.ServiceGenerator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Job 31's conversion of a lead's detail (BusinessModelConverter, as the detail's transcribe
 * button calls it) into the add-house form and the add-customer form.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessTranscribeTest {

    @Before
    public void setUp() throws Exception {
        BusinessTests.setUp();
    }

    @Test
    public void saleLeadFillsTheHouseFormWithItsSellPrice() {
        BusinessDetailBean lead = detail(BusinessType.CHUSHOU, "30001");
        HouseDelAddForm form = BusinessModelConverter.businessDetailToHouseDelAddForm(lead, 1);
        assertEquals("580", form.sellPrice);
        assertNull(form.rentPrice);
        assertEquals("望京西园三区", form.address);
        assertEquals(2, form.bedroomAmount);
        assertEquals("30001", form.businessOpportunityId);
        assertEquals("13911112222", form.ownerMobilePhone);
        // its orientation is chosen in the house form: the form's options know its keys
        List<KeyVal> options = BusinessTests.call(ServiceGenerator.createService(HouseSourceApi.class).getAddHouseConfig(1)).data.houseFaceTypes;
        assertTrue(!form.orientation.isEmpty() && options.containsAll(form.orientation));
    }

    @Test
    public void wantedLeadGivesTheCustomerBothPricesAndItsArea() {
        BusinessDetailBean lead = detail(BusinessType.QIUGOU, "30006");
        CustomerAddSaveBean shown = BusinessModelConverter.businessDetailToCustomerAddSaveBean(lead, 1);
        CustomerAddPostBean posted = BusinessModelConverter.businessDetailToCustomerAddPostBean(lead, 1);
        assertEquals("300", shown.expectedPriceLow);
        assertEquals("400", shown.expectedPriceHigh);
        assertEquals("300", posted.expectedPriceLow);
        assertEquals("400", posted.expectedPriceHigh);
        assertEquals("60", shown.houseAreaLow);
        assertEquals("90", posted.houseAreaHigh);

        // an area given only as text ("不限") has no range to split
        CustomerAddSaveBean noRange = BusinessModelConverter.businessDetailToCustomerAddSaveBean(detail(BusinessType.QIUZU, "30009"), 2);
        assertEquals("6000", noRange.expectedPriceLow);
        assertNull(noRange.houseAreaLow);

        // the form shows the orientation by its name, and the customer is stored with its code
        BusinessDetailBean south = detail(BusinessType.QIUZU, "30008");
        assertEquals("南", BusinessModelConverter.businessDetailToCustomerAddSaveBean(south, 2).orientations);
        assertEquals(south.towards.get(0).key, BusinessModelConverter.businessDetailToCustomerAddPostBean(south, 2).orientations);
    }

    private static BusinessDetailBean detail(BusinessType type, String id) {
        return BusinessTests.call(BusinessTests.api().getBusinessDetail(String.valueOf(type.getTypeValue()), id)).data;
    }
}
