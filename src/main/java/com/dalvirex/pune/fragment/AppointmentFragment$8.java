package com.dalvirex.pune.fragment;

import android.view.View;

class AppointmentFragment$8
        implements View.OnClickListener {
    final AppointmentFragment fragment;

    AppointmentFragment$8(AppointmentFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Dismisses the dialog, then clears the field holding it, so later code sees no dialog before
     * the last call runs.
     */
    public void onClick(View view) {
        AppointmentFragment._access$1100(this.fragment).dismiss();
        AppointmentFragment._access$1102(this.fragment, null);
        AppointmentFragment._access$1200(this.fragment);
    }
}
