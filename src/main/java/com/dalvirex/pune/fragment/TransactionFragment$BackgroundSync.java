package com.dalvirex.pune.fragment;

import android.os.AsyncTask;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Adds transaction rows off the main thread and refreshes the list in batches.
 */
class BackgroundSync extends AsyncTask<JSONArray, Void, Void> {
    final TransactionFragment fragment;

    BackgroundSync(TransactionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected Void doInBackground(JSONArray... params) {
        JSONArray DATA = params[0];
        // With 20 rows, the list refreshes after rows 9 and 18, then once more at the end.
        int c = 1;
        for (int i = 0; i < DATA.length(); ++i)
        {
            try {
                fragment.transactionsDetail.DATA.add(DATA.getJSONObject(i));
            } catch (JSONException e1) {
                // A bad row is skipped and the loop goes on with the next one.
                e1.printStackTrace();
            }
            // refresh the list in batches while items are added
            c++;
            if (c == 10) {
                c = 1;
                this.publishProgress();
            }
        }
        // After the loop c is always below 10, so a final refresh always runs, even for an empty
        // array.
        if (c < 10) {
            this.publishProgress();
        }
        return null;
    }

    @Override
    protected void onProgressUpdate(Void... values) {
        // Runs on the main thread, where adapter updates must happen.
        fragment.transactionsDetail.adapter.notifyDataSetChanged();
    }
}
