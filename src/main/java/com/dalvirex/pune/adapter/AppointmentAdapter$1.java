package com.dalvirex.pune.adapter;

import android.view.View;

/**
 * Click handler. It keeps the row position captured when the view was bound and passes it on.
 */
class AppointmentAdapter$1 implements View.OnClickListener {
    final AppointmentAdapter this$0;
    final int val$position;

    AppointmentAdapter$1(AppointmentAdapter paramAppointmentAdapter, int paramInt)
    {
        this.this$0 = paramAppointmentAdapter;
        this.val$position = paramInt;
    }


    public void onClick(View paramView)
    {
        AppointmentAdapter.confirm(this.this$0, this.val$position);
    }
}
