package com.dalvirex.ujjain.fragment;

import com.dalvirex.pune.fragment.AppointmentFragment;
import android.view.View;

class AppointmentFragment$8
        implements View.OnClickListener {
    final AppointmentFragment fragment;

    AppointmentFragment$8(AppointmentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {

        // Dismiss first, then clear the reference, so the fragment does not keep a closed dialog.
        AppointmentFragment._access$1100(this.fragment).dismiss();
        AppointmentFragment._access$1102(this.fragment, null);
        AppointmentFragment._access$1200(this.fragment);
    }
}
