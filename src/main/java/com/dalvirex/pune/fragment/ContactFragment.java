/*
 * Contact screen. onCreateView finds the four text views and calls loadData(). When online, that
 * posts the user body to Constants.CONTACT and hands a progress dialog to both listeners. Offline,
 * it shows the no-internet dialog and wires its retry button to ContactDismissClickListener. The
 * fields are package-private, and the static getDialog, setDialog and loadData let classes in this
 * package reach the dialog and repeat the load.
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

import org.json.JSONObject;

/**
 * Screen 6: the office's address, email, phone and opening hours.
 */
public class ContactFragment extends Fragment {
    /**
     * Package-private, like the three views below, so classes in this package can set their text.
     */
    TextView txt1;
    TextView email;
    TextView phone;
    TextView time;
    private Dialog dataDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact, container, false);
        txt1 = view.findViewById(R.id.txt1);
        email = view.findViewById(R.id.email);
        phone = view.findViewById(R.id.phone);
        time = view.findViewById(R.id.time);
        loadData();
        return view;
    }

    private void loadData() {
        if (!Constants.CheckInternet(getActivity())) {
            dataDialog = DialogUtil.NoInternet(getActivity());
            dataDialog.findViewById(R.id.retry).setOnClickListener(new ContactDismissClickListener(this));
            return;
        }
        // Shown with no title. The listeners receive this dialog so they can close it.
        ProgressDialog progress = ProgressDialog.show(getActivity(), null, "Loading...");
        JSONObject body = Constants.userBody(getActivity());
        Volley.newRequestQueue(getActivity()).add(new ContactRequest(this, Request.Method.POST, Constants.CONTACT, body,
                new ContactResponseListener(this, progress), new ContactErrorListener(this, progress)));
    }

    static Dialog getDialog(ContactFragment fragment) {
        return fragment.dataDialog;
    }

    static Dialog setDialog(ContactFragment fragment, Dialog dialog) {
        fragment.dataDialog = dialog;
        return dialog;
    }

    static void loadData(ContactFragment fragment) {
        fragment.loadData();
    }
}
