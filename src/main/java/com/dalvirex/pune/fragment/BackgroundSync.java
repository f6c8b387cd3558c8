package com.dalvirex.pune.fragment;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads transaction rows off the main thread and hands them to the list in batches, which the main
 * thread adds.
 */
class BackgroundSync extends AsyncTask<JSONArray, JSONObject, Void> {
    final TransactionFragment fragment;
    /**
     * Touched only inside doInBackground, so it is used on one thread.
     */
    private final ArrayList<JSONObject> batch = new ArrayList<>();

    BackgroundSync(TransactionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected Void doInBackground(JSONArray... params) {
        // Only the first array passed to execute is read.
        JSONArray DATA = params[0];
        // With 20 rows, the list refreshes after rows 9 and 18, then once more at the end.
        int c = 1;
        for (int i = 0; i < DATA.length(); ++i)
        {
            try {
                batch.add(DATA.getJSONObject(i));
            } catch (JSONException e1) {
                // A bad row is skipped and the loop goes on with the next one.
                e1.printStackTrace();
            }
            // refresh the list in batches while items are added
            c++;
            if (c == 10) {
                c = 1;
                // toArray makes a new array, so clearing the batch afterwards does not empty the
                // rows just published.
                this.publishProgress(batch.toArray(new JSONObject[0]));
                batch.clear();
            }
        }
        // After the loop c is always below 10, so a final refresh always runs, even for an empty
        // array.
        if (c < 10) {
            this.publishProgress(batch.toArray(new JSONObject[0]));
        }
        return null;
    }

    @Override
    protected void onProgressUpdate(JSONObject... values) {
        // Runs on the main thread, where the list and adapter updates must happen.
        Collections.addAll(fragment.transactionsDetail.DATA, values);
        // The rows are appended to the existing list, so earlier rows stay shown.
        fragment.transactionsDetail.adapter.notifyDataSetChanged();
    }
}
