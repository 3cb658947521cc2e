/*
 * Binds customer rows for a list view, keeping one CustomerListViewHolder per row view in its tag
 * so the view lookups happen once per view. The delegate type and the load-more flag are passed
 * along on every bind.
 */
package com.cydetec.home.customer.adapter;

import android.content.Context;
import android.view.View;

import com.cydetec.home.R;
import com.cydetec.home.customer.bean.CustomerItemBean;
import com.cydetec.home.library.core.base.ResourceListAdapter;

public class CustomerListAdapter extends ResourceListAdapter<CustomerItemBean.ListBean> {

    private int mDelegateType;
    private boolean mMore;

    public CustomerListAdapter(Context context, int delegateType) {
        super(context, R.layout.customer_list_item);
        this.mDelegateType = delegateType;
    }

    public void setCanLoadMore(boolean more) {
        this.mMore = more;
    }

    @Override
    public void bindView(View convertView, int position, CustomerItemBean.ListBean item) {
        // A fresh view has no tag, so the cast yields null and a holder is created and stored.
        CustomerListViewHolder customerViewHolder = (CustomerListViewHolder) convertView.getTag();
        if (convertView.getTag() == null) {
            customerViewHolder = new CustomerListViewHolder(mContext, convertView);
            convertView.setTag(customerViewHolder);
        }
        customerViewHolder.setData(mData, item, position, mDelegateType, mMore);
    }
}
