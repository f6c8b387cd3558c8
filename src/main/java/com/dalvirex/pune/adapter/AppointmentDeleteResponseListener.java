/*
 * Success callback for the appointment delete call. It closes the progress dialog first. When the
 * result is "1" it removes the row from the local database, moves the adapter onto a freshly
 * queried cursor and puts a new DashboardFragment in MainActivity's first fragment slot. The
 * server's message is then shown for any result string.
 */
package com.dalvirex.pune.adapter;

import android.app.Dialog;
import android.os.Bundle;

import com.android.volley.Response;
import com.dalvirex.pune.MainActivity;
import com.dalvirex.pune.fragment.DashboardFragment;
import com.dalvirex.pune.utils.DatabaseHelper;
import com.dalvirex.pune.utils.DialogUtil;

import org.json.JSONObject;

class AppointmentDeleteResponseListener implements Response.Listener<JSONObject> {
    final AppointmentAdapter adapter;
    final Dialog localDialog;

    AppointmentDeleteResponseListener(AppointmentAdapter paramAppointmentAdapter, Dialog paramDialog)
    {
        this.adapter = paramAppointmentAdapter;
        this.localDialog = paramDialog;
    }

    public void onResponse(JSONObject paramJSONObject)
    {
        this.localDialog.dismiss();
        try
        {
            // If "result" or "message" is missing, getString throws JSONException. The catch below
            // only prints it, so the user sees no message in that case.
            String str = paramJSONObject.getString("result");
            if (str.equals("1"))
            {
                DatabaseHelper localDatabaseHelper = DatabaseHelper.getHelper(AppointmentAdapter.getContext(this.adapter));

                // The id is read from column 0 at whatever row the cursor currently points to.
                localDatabaseHelper.deleteAppointment(this.adapter.cursor.getInt(0));
                // The cursor is closed and reloaded after the delete so the adapter shows only the
                // remaining rows.
                this.adapter.cursor.close();
                this.adapter.cursor = localDatabaseHelper.getAppointment();
                this.adapter.notifyDataSetChanged();
                // Slot 0 of MainActivity's fragment array gets a new dashboard instance built with
                // an empty Bundle.
                MainActivity.fragment[0] = DashboardFragment.newInstance(new Bundle());
            }

            DialogUtil.showWhoopsDialog(AppointmentAdapter.getContext(this.adapter), paramJSONObject.getString("message"));
        }
        catch (Exception localException)
        {
            localException.printStackTrace();
        }
    }
}
