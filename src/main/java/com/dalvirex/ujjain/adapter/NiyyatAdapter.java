/*
 * Feeds a BaseAdapter list from miqaat JSON objects and fills two text views per row. A row view
 * is reused when one is offered and inflated otherwise. Item ids are simply the positions.
 */
package com.dalvirex.ujjain.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalvirex.pune.R;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * One row per miqaat (name and description); a tap opens its niyyat.
 */
public class NiyyatAdapter extends BaseAdapter {
    final ArrayList<JSONObject> mMiqaat;
    final Context mainContext;

    public NiyyatAdapter(ArrayList<JSONObject> miqaat, Context context) {
        this.mMiqaat = miqaat;
        this.mainContext = context;
    }

    @Override
    public int getCount() {
        return mMiqaat.size();
    }

    @Override
    public Object getItem(int position) {
        return mMiqaat.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflating only when convertView is null keeps one view per visible row; both texts are
        // always rewritten below, so a reused view never shows an old row's text.
        View view = convertView != null ? convertView : LayoutInflater.from(mainContext).inflate(R.layout.item_miqaat, parent, false);
        ((TextView) view.findViewById(R.id.miqaat_name)).setText(mMiqaat.get(position).optString("miqaat_name"));
        ((TextView) view.findViewById(R.id.miqaat_desc)).setText(mMiqaat.get(position).optString("description"));
        // A fresh listener is set on every call because views are reused; it carries the current
        // position, replacing the one left from the row the view showed before.
        view.setOnClickListener(new NiyyatItemClickListener(this, position));
        return view;
    }
}
