/*
 * Lists attendance for one message. onCreate binds the list to an AttendAdapter, then load posts
 * the user body plus the message id to the attendance endpoint. The static getters expose the list
 * and adapter, so code holding the activity, such as the response listener, can reach them.
 */
package com.dalvirex.pune;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.dalvirex.pune.adapter.AttendAdapter;
import com.dalvirex.yavatmal.server.Constants;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Who attends the message whose id the "msg_id" extra gives.
 */
public class AllAttendActivity extends Activity {
    /**
     * The adapter was built on this same list object, so new rows must be added to it in place and
     * then announced to the adapter. Assigning a new list would leave the adapter showing the old
     * one.
     */
    ArrayList<JSONObject> list = new ArrayList<>();
    AttendAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_attend);
        RecyclerView recyclerView = findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AttendAdapter(list);
        recyclerView.setAdapter(adapter);
        load();
    }

    private void load() {
        ProgressDialog progress = ProgressDialog.show(this, "", "Please wait...");
        JSONObject body = Constants.userBody(this);
        try {
            // getStringExtra gives null when the extra is absent, and JSONObject.put with a null
            // value removes the key instead of storing it, so msg_id is then not sent at all.
            body.put("msg_id", getIntent().getStringExtra("msg_id"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Volley.newRequestQueue(this).add(new AllAttendRequest(this, Request.Method.POST, Constants.ATTENDANCE, body,
                new AllAttendResponseListener(this, progress), new AllAttendErrorListener(this, progress)));
    }

    public static ArrayList<JSONObject> getList(AllAttendActivity activity) {
        return activity.list;
    }

    public static AttendAdapter getAdapter(AllAttendActivity activity) {
        return activity.adapter;
    }
}
