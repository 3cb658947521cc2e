/*
 * Defines two tab kinds, each with a display text, a fragment tag and a delegate type (1 or 2)
 * that generateNewFragment passes to a new CustomerBothFragment.
 */
package com.cydetec.home.customer.fragment;

import android.support.v4.app.Fragment;

public enum CustomerFragmentFactory  {
    BUY_SELL("买卖", "customer_buy_sell", 1),
    RENT("租赁", "customer_rent", 2);
    protected String mTabText;
    protected String mTag;
    protected int mType;

    /**
     * The arguments are stored in order as tab text, tag and type.
     */
    CustomerFragmentFactory(String s, String customerBuyRent, int type) {
        mTabText = s;
        mTag = customerBuyRent;
        mType = type;
    }

    public String getTabText() {
        return mTabText;
    }

    public String getTag() {
        return mTag;
    }

    public Fragment generateNewFragment() {
        return CustomerBothFragment.newInstance(mType);
    }

    private static final String CUSTOMER_BUY_SELL = "customer_buy_sell";
    private static final String CUSTOMER_RENT = "customer_rent";
}
