/*
 * Shows one ledger row's transactions. onCreateView puts a TransactionSubFragment into the
 * container to hold the rows, and this fragment loads page 1 itself. Later pages are fetched by
 * the child, which calls request(page) on this parent, so every page's body is built the same way.
 * updateTransactionList writes the totals and passes the page count to the child, whose scroll
 * listener stops at it. The arguments must hold "type" and "data", a JSON string with an "id",
 * plus "user" for type 1.
 */
package com.dalvirex.pune.fragment;

import android.app.Dialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.dalvirex.pune.R;
import com.dalvirex.pune.utils.DialogUtil;
import com.dalvirex.yavatmal.server.Constants;
import com.dalvirex.yavatmal.utils.Session;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The transactions of one ledger row ("data"): the user's own (type 0), or those of the member
 * "user" (type 1, on the admin screen). The totals sit on top; the rows, page by page, below.
 */
public class TransactionFragment extends Fragment {
    Dialog dateDialog;
    boolean pagging_started;
    TransactionSubFragment transactionsDetail;
    private TextView totalText;
    private TextView pagesText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_transaction, container, false);
        totalText = view.findViewById(R.id.total_text);
        pagesText = view.findViewById(R.id.pages_text);
        transactionsDetail = new TransactionSubFragment();
        // The child is created before loadData, so transactionsDetail is never null when
        // updateTransactionList runs.
        getChildFragmentManager().beginTransaction().replace(R.id.transaction_container, transactionsDetail).commit();
        loadData();
        return view;
    }

    /** The body asking for one page of this ledger row's transactions. */
    JSONObject request(int page) throws JSONException {
        // Any type other than 1 uses the signed-in user's id from Session, so type 0 and unknown
        // types act alike; type 1 with user "42" sends user_id "42".
        String user = getArguments().getInt("type") == 1 ? getArguments().getString("user")
                : String.valueOf(Session.GetInstance(getActivity()).getUserDetail().getId());
        // Built from scratch rather than from Constants.userBody. Example: data {"id":"7"} and
        // page 3 give {"user_id":…, "ledger_id":"7", "page":3}; "data" that is not JSON or has no
        // "id" throws JSONException to the caller.
        return new JSONObject().put("user_id", user)
                .put("ledger_id", new JSONObject(getArguments().getString("data")).getString("id"))
                .put("page", page);
    }

    void loadData() {
        if (!Constants.CheckInternet(getActivity())) {
            dateDialog = DialogUtil.NoInternet(getActivity());
            dateDialog.findViewById(R.id.retry).setOnClickListener(new TransactionFragmentCloseListener(this));
            return;
        }
        ProgressDialog progress = ProgressDialog.show(getActivity(), "", "Loading...");
        try {
            // Only page 1 is requested here; TransactionSubFragment asks for page 2 onward.
            Volley.newRequestQueue(getActivity()).add(new TransactionFragmentRequest(this, Request.Method.POST, Constants.TRANSACTION, request(1), new TransactionFragmentResponseListener(this, progress), new TransactionFragmentErrorListener(this, progress)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads count, total and pages as ints. Example: count 25, total 5000 and pages 3 show "25
     * transactions, total 5000" and "3 pages" and let the child page up to 3; count 0 shows the
     * empty text. A missing or non-numeric key throws before the later lines run.
     */
    void updateTransactionList(JSONObject response) throws JSONException {
        totalText.setText(response.getInt("count") + " transactions, total " + response.getInt("total"));
        pagesText.setText(response.getInt("pages") + " pages");
        transactionsDetail.pages = response.getInt("pages");
        transactionsDetail.emptyResultText.setVisibility(response.getInt("count") == 0 ? View.VISIBLE : View.GONE);
    }
}
