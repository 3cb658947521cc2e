/*
 * A list dialog for BaseDialogBean rows: the type BaseDialog is built around, fed its rows by
 * SimpleDialogListAdapter through initAdapter. Each constructor passes the data and index
 * unchanged to BaseDialog, with no title, a title resource id, or a title string.
 */
package com.cydetec.home.library.core.view.dialog;

import android.content.Context;

import com.cydetec.home.library.core.model.BaseDialogBean;

import java.util.ArrayList;

public class SimpleDialog extends BaseDialog<BaseDialogBean> {
	public SimpleDialog(Context context, ArrayList<BaseDialogBean> data, int index) {
		super(context, data, index);
	}

	public SimpleDialog(Context context, int dialogTitleId, ArrayList<BaseDialogBean> data, int index) {
		super(context, dialogTitleId, data, index);
	}

	public SimpleDialog(Context context, String dialogTitle, ArrayList<BaseDialogBean> data, int index) {
		super(context, dialogTitle, data, index);
	}

	@Override
	protected BaseDialogListAdapter<BaseDialogBean> initAdapter() {
		// A new adapter is created on every call, built from the dialog's own context.
		return new SimpleDialogListAdapter(getContext());
	}
}
