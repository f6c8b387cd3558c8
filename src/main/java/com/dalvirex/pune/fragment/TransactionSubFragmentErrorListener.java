package com.dalvirex.pune.fragment;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalvirex.pune.utils.DialogUtil;

/**
 * Reports a failed page request, hides the loading indicator and steps back to the failed page,
 * so the next scroll asks for it again.
 */
class TransactionSubFragmentErrorListener implements Response.ErrorListener {
    final TransactionSubFragment fragment;

    TransactionSubFragmentErrorListener(TransactionSubFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Fixed text; the error's details are not shown.
        DialogUtil.showWhoopsDialog(fragment.getActivity(), "Error on Call Request!");
        fragment.moreAtProgressBar.setVisibility(View.INVISIBLE);
        fragment.page--;
    }
}
