/*
 * Fetches collection records for the value in the date field. onCreateView wires a date picker, a
 * submit button and a name spinner to listener classes, and backs a ListView with the shown list
 * through an ArrayAdapter. load() posts the date to Constants.HISTORY and hands the reply to
 * HistoryResponseListener. The static accessors expose the history array, shown list, adapter and
 * the total, progress, result and names views to those listener classes.
 */
package com.dalvirex.pune.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.dalvirex.pune.R;
import com.dalvirex.yavatmal.server.Constants;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The collections of a chosen date, filtered by name, with their total.
 */
public class CollectionHistoryFragment extends Fragment {
    private EditText date;
    /**
     * The list the adapter displays. ArrayAdapter keeps this same list object, so changing it and
     * calling notifyDataSetChanged updates the rows.
     */
    private ArrayList<JSONObject> shown = new ArrayList<>();
    /**
     * Array from a history reply, stored through setHistory. It is null until one is set.
     */
    private JSONArray history;
    private ArrayAdapter<JSONObject> adapter;
    private TextView total;
    private View progress;
    private View result;
    private Spinner names;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.admin_history, container, false);
        date = view.findViewById(R.id.date);
        total = view.findViewById(R.id.total);
        progress = view.findViewById(R.id.progress);
        result = view.findViewById(R.id.result);
        names = view.findViewById(R.id.names);
        date.setOnClickListener(new DatePickerClickListener(this));
        view.findViewById(R.id.submit).setOnClickListener(new SubmitClickListener(this));
        names.setOnItemSelectedListener(new ItemSelectedListener(this));
        // Each row is one line made of an item's Name, date and amount, joined by two spaces.
        // optString gives an empty string for a missing key, so an item without amount ends in two
        // spaces.
        adapter = new ArrayAdapter<JSONObject>(getActivity(), android.R.layout.simple_list_item_1, shown) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = (TextView) super.getView(position, convertView, parent);
                JSONObject item = getItem(position);
                row.setText(item.optString("Name") + "  " + item.optString("date") + "  " + item.optString("amount"));
                return row;
            }
        };
        ((ListView) view.findViewById(R.id.list)).setAdapter(adapter);
        return view;
    }

    static EditText getDateField(CollectionHistoryFragment fragment) {
        return fragment.date;
    }

    static void load(CollectionHistoryFragment fragment) {
        fragment.load();
    }

    static ArrayList<JSONObject> getShown(CollectionHistoryFragment fragment) {
        return fragment.shown;
    }

    static JSONArray getHistory(CollectionHistoryFragment fragment) {
        return fragment.history;
    }

    static JSONArray setHistory(CollectionHistoryFragment fragment, JSONArray history) {
        fragment.history = history;
        return history;
    }

    static ArrayAdapter<JSONObject> getAdapter(CollectionHistoryFragment fragment) {
        return fragment.adapter;
    }

    static TextView getTotalView(CollectionHistoryFragment fragment) {
        return fragment.total;
    }

    static View getProgress(CollectionHistoryFragment fragment) {
        return fragment.progress;
    }

    static View getResult(CollectionHistoryFragment fragment) {
        return fragment.result;
    }

    static Spinner getNames(CollectionHistoryFragment fragment) {
        return fragment.names;
    }

    private void load() {
        // Made visible before the request is queued, and nothing in this method hides it again.
        progress.setVisibility(View.VISIBLE);
        JSONObject body = Constants.userBody(getActivity());
        try {
            body.put("date", date.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A new Volley request queue is built on each load.
        Volley.newRequestQueue(getActivity()).add(new HistoryRequest(this, Request.Method.POST, Constants.HISTORY, body, new HistoryResponseListener(this), new HistoryErrorListener(this)));
    }
}
