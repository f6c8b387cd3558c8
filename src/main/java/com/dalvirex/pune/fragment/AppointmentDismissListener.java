/*
 * Retry button of the no-internet dialog. It closes that dialog, clears the fragment's reference
 * to it and calls load() again, which may show a new one.
 */
package com.dalvirex.pune.fragment;

import android.view.View;

class AppointmentDismissListener
        implements View.OnClickListener {
    final AppointmentFragment fragment;

    AppointmentDismissListener(AppointmentFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        AppointmentFragment.getDialog(this.fragment).dismiss();
        AppointmentFragment.setDialog(this.fragment, null);
        AppointmentFragment.load(this.fragment);
    }
}
