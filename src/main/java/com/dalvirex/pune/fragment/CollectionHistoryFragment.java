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
    private ArrayList<JSONObject> shown = new ArrayList<>();
    private JSONArray history;
    private ArrayAdapter<JSONObject> adapter;
    private TextView total;
    private View progress;
    private View result;
    private Spinner names;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.admin_history, container, false);
        date = (EditText) view.findViewById(R.id.date);
        total = (TextView) view.findViewById(R.id.total);
        progress = view.findViewById(R.id.progress);
        result = view.findViewById(R.id.result);
        names = (Spinner) view.findViewById(R.id.names);
        date.setOnClickListener(new DatePickerClickListener(this));
        view.findViewById(R.id.submit).setOnClickListener(new SubmitClickListener(this));
        names.setOnItemSelectedListener(new ItemSelectedListener(this));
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

    static EditText _access$000(CollectionHistoryFragment fragment) {
        return fragment.date;
    }

    static void _access$100(CollectionHistoryFragment fragment) {
        fragment.load();
    }

    static ArrayList<JSONObject> _access$200(CollectionHistoryFragment fragment) {
        return fragment.shown;
    }

    static JSONArray _access$300(CollectionHistoryFragment fragment) {
        return fragment.history;
    }

    static JSONArray _access$302(CollectionHistoryFragment fragment, JSONArray history) {
        fragment.history = history;
        return history;
    }

    static ArrayAdapter<JSONObject> _access$400(CollectionHistoryFragment fragment) {
        return fragment.adapter;
    }

    static TextView _access$500(CollectionHistoryFragment fragment) {
        return fragment.total;
    }

    static View _access$600(CollectionHistoryFragment fragment) {
        return fragment.progress;
    }

    static View _access$700(CollectionHistoryFragment fragment) {
        return fragment.result;
    }

    static Spinner _access$800(CollectionHistoryFragment fragment) {
        return fragment.names;
    }

    private void load() {
        progress.setVisibility(View.VISIBLE);
        JSONObject body = Constants.userBody(getActivity());
        try {
            body.put("date", date.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Volley.newRequestQueue(getActivity()).add(new HistoryRequest(this, Request.Method.POST, Constants.HISTORY, body, new HistoryResponseListener(this), new HistoryErrorListener(this)));
    }
}
