package com.dalvirex.pune.fragment;

import android.app.Dialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalvirex.pune.utils.DialogUtil;

/**
 * Volley error callback for a member request: shows a fixed error dialog on the fragment's
 * activity and then dismisses the loading dialog passed in.
 */
class MemberFragmentErrorListener implements Response.ErrorListener {
    final MemberFragment fragment;
    final Dialog dialog;

    MemberFragmentErrorListener(MemberFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The VolleyError itself is ignored; every failure shows the same text.
        DialogUtil.showWhoopsDialog(fragment.getActivity(), "Error on Call Request!");
        dialog.dismiss();
    }
}
