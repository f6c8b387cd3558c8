/*
 * Handles a click on the ledger fragment's date dialog by dismissing the dialog, clearing the
 * fragment's reference to it, and reloading the ledger data.
 */
package com.dalvirex.pune.fragment;

import android.view.View;

class LedgerFragmentCloseListener implements View.OnClickListener {
    final LedgerFragment fragment;

    LedgerFragmentCloseListener(LedgerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dateDialog.dismiss();
        fragment.dateDialog = null;
        fragment.loadData();
    }
}
