/*
 * Shows the signed-in user's ledger. onCreateView backs a RecyclerView with an empty list and a
 * LedgerAdapter, then calls loadData. loadData posts the user's body to Constants.LEDGER behind a
 * progress dialog, or shows the offline dialog when there is no connection. The request and
 * listener classes receive this fragment, whose transactionsDetail, adapter and dateDialog are
 * package-visible fields.
 */
package com.dalvirex.pune.fragment;

import android.app.Dialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.dalvirex.pune.R;
import com.dalvirex.pune.utils.DialogUtil;
import com.dalvirex.ujjain.adapter.LedgerAdapter;
import com.dalvirex.yavatmal.server.Constants;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The user's ledger rows; tapping one opens its transactions.
 */
public class LedgerFragment extends Fragment {
    ArrayList<JSONObject> transactionsDetail;
    LedgerAdapter adapter;
    Dialog dateDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ledger, container, false);
        transactionsDetail = new ArrayList<JSONObject>();
        // Passes null where MemberFragment passes the searched member's id.
        adapter = new LedgerAdapter(getActivity(), transactionsDetail, null);
        RecyclerView list = view.findViewById(R.id.ledger_list);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(adapter);
        loadData();
        return view;
    }

    void loadData() {
        // With no connection nothing is sent; the dialog's retry button gets
        // LedgerFragmentCloseListener instead of DialogUtil's plain dismiss.
        if (!Constants.CheckInternet(getActivity())) {
            dateDialog = DialogUtil.NoInternet(getActivity());
            dateDialog.findViewById(R.id.retry).setOnClickListener(new LedgerFragmentCloseListener(this));
            return;
        }
        ProgressDialog progress = ProgressDialog.show(getActivity(), "", "Loading...");
        // A new request queue per load; the progress dialog goes to both listeners so either can
        // close it.
        Volley.newRequestQueue(getActivity()).add(new LedgerFragmentRequest(this, Request.Method.POST, Constants.LEDGER, Constants.userBody(getActivity()), new LedgerFragmentResponseListener(this, progress), new LedgerFragmentErrorListener(this, progress)));
    }
}
