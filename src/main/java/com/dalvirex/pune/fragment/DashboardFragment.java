/*
 * Home screen built from local storage. onCreateView reads the stored appointments and niyyat
 * through DatabaseHelper and adds one TextView line per row, formatted with string resources. The
 * rows are read only in onCreateView, so showing later changes needs a new view.
 */
package com.dalvirex.pune.fragment;

import android.app.Fragment;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvirex.pune.R;
import com.dalvirex.pune.utils.DatabaseHelper;

/**
 * The home screen: the appointments and niyyat kept on the device.
 */
public class DashboardFragment extends Fragment {
    public static DashboardFragment newInstance(Bundle bundle) {
        DashboardFragment fragment = new DashboardFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dashboard, container, false);
        DatabaseHelper helper = DatabaseHelper.getHelper(getActivity());
        LinearLayout appointments = view.findViewById(R.id.appointments);
        Cursor cursor = helper.getAppointment();
        // The cursor starts before its first row, so this visits each row once. An empty table
        // adds nothing.
        while (cursor.moveToNext())
            add(appointments, getString(R.string.dashboard_appointment, text(cursor, "role"), text(cursor, "date"),
                    text(cursor, "time"), text(cursor, "reason")));
        // Closed before the variable is reused for the niyyat query.
        cursor.close();
        LinearLayout niyyat = view.findViewById(R.id.niyyat);
        cursor = helper.getNyyat();
        while (cursor.moveToNext())
            add(niyyat, getString(R.string.dashboard_niyyat, text(cursor, "miqaat_name"), text(cursor, "date"),
                    text(cursor, "thaal"), text(cursor, "zabihat"), text(cursor, "contribution"),
                    getString(text(cursor, "status").equals("1") ? R.string.dashboard_confirmed : R.string.dashboard_pending)));
        cursor.close();
        return view;
    }

    private static String text(Cursor cursor, String column) {
        // The column must be in the query's result, because getColumnIndex returns -1 for an
        // unknown name.
        return cursor.getString(cursor.getColumnIndex(column));
    }

    private void add(LinearLayout list, String line) {
        TextView row = new TextView(getActivity());
        row.setText(line);
        // Padding is in pixels: 8 above and 8 below each line.
        row.setPadding(0, 8, 0, 8);
        list.addView(row);
    }
}
