/*
 * Closes the fragment's dialog, drops the fragment's reference to it, then calls
 * AppointmentFragment.load.
 */
package com.dalvirex.ujjain.fragment;

import com.dalvirex.pune.fragment.AppointmentFragment;
import android.view.View;

class AppointmentDismissListener
        implements View.OnClickListener {
    final AppointmentFragment fragment;

    AppointmentDismissListener(AppointmentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {

        AppointmentFragment.getDialog(this.fragment).dismiss();
        // Cleared only after dismiss, so the fragment stops holding a dialog that is already
        // closed.
        AppointmentFragment.setDialog(this.fragment, null);
        AppointmentFragment.load(this.fragment);
    }
}
