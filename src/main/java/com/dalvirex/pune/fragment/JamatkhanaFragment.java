/*
 * Lets the user book a jamatkhana. onCreateView shows a spinner holding only a prompt, wires the
 * submit button and fetches the list from Constants.JAMATKHANA_LIST. JamatkhanaResponseListener
 * then swaps in a new adapter of names and stores the ids through setIds. Because the prompt sits
 * at position 0, spinner position p matches ids[p - 1]. book posts the chosen id and name to
 * Constants.JAMATKHANA_BOOK, and the static package-private methods let the listener classes read
 * and set the private fields.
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
import android.widget.Spinner;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.dalvirex.pune.R;
import com.dalvirex.pune.utils.DialogUtil;
import com.dalvirex.yavatmal.server.Constants;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen 4: books a jamatkhana picked from the server's list; the spinner's entry 0 is a prompt.
 */
public class JamatkhanaFragment extends Fragment {
    private Spinner spinner;
    /**
     * Null until a successful list response; ids[i] belongs to the name at spinner position i + 1.
     */
    private String[] ids;
    private Dialog dataDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jamatkhana, container, false);
        spinner = view.findViewById(R.id.jamatkhana);
        // Only the prompt until the list arrives, so submit asks for a choice.
        spinner.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, new String[]{"Select Jamatkhana"}));
        view.findViewById(R.id.submit).setOnClickListener(new JamatkhanaSubmitClickListener(this));
        loadData();
        return view;
    }

    private void loadData() {
        // A failed list load's retry goes to JamatkhanaDismissClickListener, while book gives its
        // offline dialog JamatkhanaRetryClickListener, so each dialog's retry has its own handler.
        if (!Constants.CheckInternet(getActivity())) {
            dataDialog = DialogUtil.NoInternet(getActivity());
            dataDialog.findViewById(R.id.retry).setOnClickListener(new JamatkhanaDismissClickListener(this));
            return;
        }
        ProgressDialog progress = ProgressDialog.show(getActivity(), null, "Loading...");
        JSONObject body = Constants.userBody(getActivity());
        Volley.newRequestQueue(getActivity()).add(new JamatkhanaRequest(this, Request.Method.POST, Constants.JAMATKHANA_LIST, body,
                new JamatkhanaResponseListener(this, progress), new JamatkhanaErrorListener(this, progress)));
    }

    /**
     * Adds jamatkhana_id and name to the user's body; if a put fails, only the trace is printed
     * and the request is still sent.
     */
    private void book(String id, String name) {
        if (!Constants.CheckInternet(getActivity())) {
            dataDialog = DialogUtil.NoInternet(getActivity());
            dataDialog.findViewById(R.id.retry).setOnClickListener(new JamatkhanaRetryClickListener(this));
            return;
        }
        ProgressDialog progress = ProgressDialog.show(getActivity(), null, "Loading...");
        JSONObject body = Constants.userBody(getActivity());
        try {
            body.put("jamatkhana_id", id);
            body.put("name", name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The booking has its own request and response listener, which keeps a confirmed booking
        // on the device, but it shares JamatkhanaErrorListener with the list load.
        Volley.newRequestQueue(getActivity()).add(new JamatkhanaRetryRequest(this, Request.Method.POST, Constants.JAMATKHANA_BOOK, body,
                new JamatkhanaRetryResponseListener(this, progress), new JamatkhanaErrorListener(this, progress)));
    }

    static Spinner getSpinner(JamatkhanaFragment fragment) {
        return fragment.spinner;
    }

    static String[] getIds(JamatkhanaFragment fragment) {
        return fragment.ids;
    }

    /**
     * Returns the array it stored, so the caller can assign and use it in one step.
     */
    static String[] setIds(JamatkhanaFragment fragment, String[] ids) {
        fragment.ids = ids;
        return ids;
    }

    /**
     * Lets other classes in the package call the private book.
     */
    static void book(JamatkhanaFragment fragment, String id, String name) {
        fragment.book(id, name);
    }

    static Dialog getDialog(JamatkhanaFragment fragment) {
        return fragment.dataDialog;
    }

    /**
     * Returns the dialog it stored, as setIds does with its array.
     */
    static Dialog setDialog(JamatkhanaFragment fragment, Dialog dialog) {
        fragment.dataDialog = dialog;
        return dialog;
    }

    static void loadData(JamatkhanaFragment fragment) {
        fragment.loadData();
    }
}
