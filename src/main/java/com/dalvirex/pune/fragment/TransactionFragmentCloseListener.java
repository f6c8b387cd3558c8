/*
 * Handles a click on the transaction fragment's date dialog by dismissing it, clearing the
 * fragment's field, and reloading the transactions.
 */
package com.dalvirex.pune.fragment;

import android.view.View;

class TransactionFragmentCloseListener implements View.OnClickListener {
    final TransactionFragment fragment;

    TransactionFragmentCloseListener(TransactionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dateDialog.dismiss();
        fragment.dateDialog = null;
        fragment.loadData();
    }
}
