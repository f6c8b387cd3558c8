/*
 * Holds the paged transaction rows for its parent TransactionFragment. DATA backs the
 * TransactionAdapter, page counts the pages asked for so far, and pages is set by the parent from
 * the first response. When the list can no longer scroll down and pages remain, loadMore
 * increments page and posts the parent's body for it. It must sit inside a TransactionFragment,
 * because loadMore casts getParentFragment().
 */
package com.dalvirex.pune.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.dalvirex.pune.R;
import com.dalvirex.pune.adapter.TransactionAdapter;
import com.dalvirex.yavatmal.server.Constants;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The list of TransactionFragment's rows; scrolling to its end loads the next page.
 */
public class TransactionSubFragment extends Fragment {
    ArrayList<JSONObject> DATA = new ArrayList<JSONObject>();
    TransactionAdapter adapter = new TransactionAdapter(DATA);
    ProgressBar moreAtProgressBar;
    TextView emptyResultText;
    /**
     * Starts at 1 because the parent has already fetched page 1.
     */
    int page = 1;
    /**
     * Zero until the parent sets it, so page < pages fails and no paging happens before the first
     * response.
     */
    int pages;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_transaction_sub, container, false);
        moreAtProgressBar = view.findViewById(R.id.more_progress);
        emptyResultText = view.findViewById(R.id.empty_result);
        RecyclerView list = view.findViewById(R.id.transaction_list);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The bar shows while a page loads, so one page is asked for at a time.
                if (page < pages && moreAtProgressBar.getVisibility() != View.VISIBLE && !recyclerView.canScrollVertically(1))
                    loadMore();
            }
        });
        return view;
    }

    /**
     * Example with pages 3: reaching the end after page 1 asks for page 2, then page 3; at page 3
     * the check 3 < 3 fails and no further request is sent.
     */
    void loadMore() {
        moreAtProgressBar.setVisibility(View.VISIBLE);
        // Incremented before the body is built, so request(page) asks for the next page.
        page++;
        try {
            // The listeners get this child rather than a progress dialog; the more_progress bar
            // plays that part here.
            Volley.newRequestQueue(getActivity()).add(new TransactionSubFragmentRequest(this, Request.Method.POST, Constants.TRANSACTION, ((TransactionFragment) getParentFragment()).request(page), new TransactionSubFragmentResponseListener(this), new TransactionSubFragmentErrorListener(this)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
