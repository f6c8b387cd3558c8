/*
 * Shows another member's ledger on the admin screen. Nothing loads until the search button is
 * tapped. The tap reads the member id from the text field, empties netWorkList, attaches a fresh
 * LedgerAdapter over it carrying that id, and calls loadData. loadData posts the user's body plus
 * member_id to Constants.MEMBER. netWorkList, adapter and userId are package-visible fields, and
 * the request and listener classes receive this fragment.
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
import android.widget.EditText;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.dalvirex.pune.R;
import com.dalvirex.pune.utils.DialogUtil;
import com.dalvirex.ujjain.adapter.LedgerAdapter;
import com.dalvirex.yavatmal.server.Constants;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The ledger of the member whose id the admin enters; a row opens its transactions.
 */
public class MemberFragment extends Fragment {
    // the offline dialog; its retry reloads the member
    Dialog dateDialog;
    /**
     * Set on each search from the text field exactly as typed; an empty field is sent as an empty
     * member_id.
     */
    String userId;
    ArrayList<JSONObject> netWorkList = new ArrayList<>();
    LedgerAdapter adapter;
    private RecyclerView list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.admin_member, container, false);
        EditText memberId = view.findViewById(R.id.member_id);
        list = view.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        view.findViewById(R.id.search).setOnClickListener(v -> {
            userId = memberId.getText().toString();
            // Cleared first, so the previous member's rows do not mix with the new member's.
            netWorkList.clear();
            // A new adapter on each search, so it carries the current member id.
            adapter = new LedgerAdapter(getActivity(), netWorkList, userId);
            list.setAdapter(adapter);
            loadData(userId);
        });
        return view;
    }

    /**
     * The parameter shadows the field of the same name; the search tap passes the field's new
     * value.
     */
    void loadData(String userId) {
        if (!Constants.CheckInternet(getActivity())) {
            dateDialog = DialogUtil.NoInternet(getActivity());
            dateDialog.findViewById(R.id.retry).setOnClickListener(new MemberFragmentCloseListener(this));
            return;
        }
        ProgressDialog progress = ProgressDialog.show(getActivity(), "", "Please wait...");
        JSONObject body = Constants.userBody(getActivity());
        try {
            // If the put fails, only the trace is printed and the request goes out without
            // member_id.
            body.put("member_id", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Volley.newRequestQueue(getActivity()).add(new MemberFragmentRequest(this, Request.Method.POST, Constants.MEMBER, body, new MemberFragmentResponseListener(this, progress), new MemberFragmentErrorListener(this, progress)));
    }
}
