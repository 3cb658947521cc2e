/*
 * Shared string keys for intent extras, bundles and request parameters in the customer screens,
 * plus one placeholder text. The nested Params group holds request field names.
 */
package com.cydetec.home.customer.utils;

public interface Constants {
    String SHOWING_ID = "showingId";
    String BROKER_UC_ID = "brokerUcId";//UC分配的唯一id
    String USER_ID_C = "user_id_c";
    String PHONE_NUMBER = "phone_number";
    /**
     * CustomerDetailBaseCard shows this text in place of an empty customer code, delegate time or
     * last service time.
     */
    String DEFAULT_VALUE = "无";

    String PAGE_INDEX = "pageIndex";
    String PAGE_SIZE = "pageSize";

    String SEARCH_KEY_C = "key";
    String DELEGATE_TYPE_C = "delegate_type_c";
    String SEARCH_TYPE_C = "search_type_c";
    String SELECT_TYPE_C = "select_type_c";
    String SHOW_DATA_BEAN = "show_data_bean";
    String POST_DATA_BEAN = "post_data_bean";
    String APPLY_STATE_PARAM = "applyState";
    String APPLY_STATE = "state";

    interface Params {
        String DELEGATE_TYPE = "delegateType";
        String SHOWING_DATE = "showingDate";

        String START_TIME = "startTime";
        String END_TIME = "endTime";

        String CUSTOMER_ID = "customerId";
        String HOUSE_JSON = "houseJson";
    }
}
