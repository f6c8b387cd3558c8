/*
 * Handles a click on the niyyat fragment's dataDialog by dismissing it, clearing the fragment's
 * field, and reloading the data.
 */
package com.dalvirex.pune.fragment;

import android.view.View;

class NiyyatFragmentCloseListener implements View.OnClickListener {
    final NiyyatFragment fragment;

    NiyyatFragmentCloseListener(NiyyatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dataDialog.dismiss();
        fragment.dataDialog = null;
        fragment.loadData();
    }
}
