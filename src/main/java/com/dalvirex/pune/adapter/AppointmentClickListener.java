/*
 * Click handler for one list row: it keeps the adapter and the row's position and passes both to
 * AppointmentAdapter.confirm when that row's view is tapped.
 */
package com.dalvirex.pune.adapter;

import android.view.View;

class AppointmentClickListener implements View.OnClickListener {
    final AppointmentAdapter adapter;
    final int position;

    AppointmentClickListener(AppointmentAdapter paramAppointmentAdapter, int paramInt)
    {
        this.adapter = paramAppointmentAdapter;
        this.position = paramInt;
    }


    public void onClick(View paramView)
    {
        AppointmentAdapter.confirm(this.adapter, this.position);
    }
}
