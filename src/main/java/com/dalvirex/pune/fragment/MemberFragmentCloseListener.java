/*
 * Handles a click on the member fragment's date dialog by dismissing it, clearing the fragment's
 * field, and reloading data for the fragment's current userId.
 */
package com.dalvirex.pune.fragment;

import android.view.View;

class MemberFragmentCloseListener implements View.OnClickListener {
    final MemberFragment fragment;

    MemberFragmentCloseListener(MemberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dateDialog.dismiss();
        fragment.dateDialog = null;
        fragment.loadData(fragment.userId);
    }
}
