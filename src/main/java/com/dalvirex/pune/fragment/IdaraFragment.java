/*
 * Shows the committee list fetched from the server. onCreateView builds a two-line list over an
 * empty in-memory list and calls loadData. loadData either shows the offline dialog or posts the
 * user's body to Constants.IDARA behind a progress dialog. The request and its listener objects
 * are handed this fragment, and the static package-private accessors below are how other classes
 * in the package reach its private list, adapter, list view and dialog.
 */
package com.dalvirex.pune.fragment;

import android.app.Dialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.dalvirex.pune.R;
import com.dalvirex.pune.utils.DialogUtil;
import com.dalvirex.yavatmal.server.Constants;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Screen 5: the idara (the committee), one row per member with designation and phone.
 */
public class IdaraFragment extends Fragment {
    private ArrayList<JSONObject> list;
    private ArrayAdapter<JSONObject> adapter;
    private ListView listView;
    private Dialog dataDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_idara, container, false);
        listView = view.findViewById(R.id.list);
        list = new ArrayList<>();
        // super.getView inflates the two-line row and puts the item's toString in text1; the
        // override then overwrites text1 with "name" and text2 with "designation, mobile".
        // Example: {"name":"A","designation":"Secretary","mobile":"123"} shows "A" above
        // "Secretary, 123". optString gives "" for a missing key, so a row with no designation
        // shows ", 123".
        adapter = new ArrayAdapter<JSONObject>(getActivity(), android.R.layout.simple_list_item_2, android.R.id.text1, list) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                JSONObject item = getItem(position);
                ((TextView) row.findViewById(android.R.id.text1)).setText(item.optString("name"));
                ((TextView) row.findViewById(android.R.id.text2)).setText(item.optString("designation") + ", " + item.optString("mobile"));
                return row;
            }
        };
        listView.setAdapter(adapter);
        loadData();
        return view;
    }

    private void loadData() {
        // With no connection no request is sent; the stored dialog's retry button gets
        // IdaraDismissClickListener in place of DialogUtil's plain dismiss.
        if (!Constants.CheckInternet(getActivity())) {
            dataDialog = DialogUtil.NoInternet(getActivity());
            dataDialog.findViewById(R.id.retry).setOnClickListener(new IdaraDismissClickListener(this));
            return;
        }
        ProgressDialog progress = ProgressDialog.show(getActivity(), null, "Loading...");
        JSONObject body = Constants.userBody(getActivity());
        // The same progress dialog is handed to both listeners, so whichever one runs has it to
        // close.
        Volley.newRequestQueue(getActivity()).add(new IdaraRequest(this, Request.Method.POST, Constants.IDARA, body,
                new IdaraResponseListener(this, progress), new IdaraErrorListener(this, progress)));
    }

    static ArrayList<JSONObject> getList(IdaraFragment fragment) {
        return fragment.list;
    }

    static ArrayAdapter<JSONObject> getAdapter(IdaraFragment fragment) {
        return fragment.adapter;
    }

    static ListView getListView(IdaraFragment fragment) {
        return fragment.listView;
    }

    static Dialog getDialog(IdaraFragment fragment) {
        return fragment.dataDialog;
    }

    /**
     * Returns the dialog it stored, so a caller can assign and use it in one expression.
     */
    static Dialog setDialog(IdaraFragment fragment, Dialog dialog) {
        fragment.dataDialog = dialog;
        return dialog;
    }

    /**
     * Lets other classes in the package call the private loadData.
     */
    static void loadData(IdaraFragment fragment) {
        fragment.loadData();
    }
}
