/*
 * Loads the miqaat list for niyyat. onCreateView finds the list view and calls loadData, which
 * either shows the offline dialog or posts the user's body to Constants.MIQAAT_LIST behind a
 * progress dialog. DATA, adapter and listView are package-visible fields, and the request and
 * listener classes are each given this fragment.
 */
package com.dalvirex.pune.fragment;

import android.app.Dialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.dalvirex.pune.R;
import com.dalvirex.pune.utils.DialogUtil;
import com.dalvirex.ujjain.adapter.NiyyatAdapter;
import com.dalvirex.yavatmal.server.Constants;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The miqaats the user can give niyyat for; a tap opens NiyyatActivity.
 */
public class NiyyatFragment extends Fragment {
    ArrayList<JSONObject> DATA = new ArrayList<JSONObject>();
    NiyyatAdapter adapter;
    ListView listView;
    Dialog dataDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_niyyat, container, false);
        listView = view.findViewById(R.id.niyyat_list);
        loadData();
        return view;
    }

    void loadData() {
        // With no connection nothing is sent; the dialog's retry button gets
        // NiyyatFragmentCloseListener instead of DialogUtil's plain dismiss.
        if (!Constants.CheckInternet(getContext())) {
            dataDialog = DialogUtil.NoInternet(getContext());
            dataDialog.findViewById(R.id.retry).setOnClickListener(new NiyyatFragmentCloseListener(this));
            return;
        }
        ProgressDialog progress = ProgressDialog.show(getContext(), null, "Loading...");
        JSONObject body = Constants.userBody(getContext());
        // Both listeners share the progress dialog, so whichever one runs can close it.
        Volley.newRequestQueue(getContext()).add(new NiyyatFragmentRequest(this, Request.Method.POST, Constants.MIQAAT_LIST, body,
                new NiyyatFragmentResponseListener(this, progress), new NiyyatFragmentErrorListener(this, progress)));
    }
}
