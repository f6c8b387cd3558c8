/*
 * Handles the server's answer to a niyyat save. The progress dialog is closed first. When "result"
 * is "1", a local record is built from the form and the launching intent. It is written to
 * DatabaseHelper, updating the row if the activity was already saved and inserting one otherwise.
 * The screen is then refreshed, the dashboard fragment slot is replaced, and the activity
 * finishes. The server's "message" is then shown.
 */
package com.dalvirex.pune;

import android.app.Dialog;
import android.os.Bundle;

import com.android.volley.Response;
import com.dalvirex.pune.fragment.DashboardFragment;
import com.dalvirex.pune.utils.DatabaseHelper;
import com.dalvirex.pune.utils.DialogUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

class NiyyatSaveResponseListener implements Response.Listener<JSONObject> {
    final NiyyatActivity activity;
    final Dialog localDialog;
    /**
     * The date format and the date are supplied by the caller, so the stored "date" uses the
     * caller's pattern and moment.
     */
    final SimpleDateFormat sdf;
    final Date updatedDate;

    NiyyatSaveResponseListener(NiyyatActivity paramNiyyatActivity, Dialog paramDialog, SimpleDateFormat paramSimpleDateFormat, Date paramDate)
    {
        this.activity = paramNiyyatActivity;
        this.localDialog = paramDialog;
        this.sdf = paramSimpleDateFormat;
        this.updatedDate = paramDate;
    }

    public void onResponse(JSONObject paramJSONObject)
    {
        this.localDialog.dismiss();

        try
        {
            if (paramJSONObject.getString("result").equals("1"))
            {
                JSONObject localJSONObject = new JSONObject();

                // An already-saved record keeps the id that the load listener stored. A new record
                // takes the id that the server returned.
                if (NiyyatActivity.isSaved(this.activity) == true)
                    localJSONObject.put("id", NiyyatActivity.getId(this.activity));
                else
                    localJSONObject.put("id", paramJSONObject.getInt("id"));

                // The miqaat id and name come from the extras "id" and "name" that launched the
                // activity, and a missing id becomes 0.
                localJSONObject.put("miqaat_id", this.activity.getIntent().getIntExtra("id", 0));
                localJSONObject.put("miqaat_name", this.activity.getIntent().getStringExtra("name"));
                localJSONObject.put("date", this.sdf.format(this.updatedDate));

                // An unchecked box stores 0, whatever count is still held.
                if (NiyyatActivity.getThaalCheckBox(this.activity).isChecked())
                    localJSONObject.put("thaal", NiyyatActivity.getThaalCount());
                else
                    localJSONObject.put("thaal", 0);

                if (NiyyatActivity.getZabihatCheckBox(this.activity).isChecked())
                    localJSONObject.put("zabihat", NiyyatActivity.getZabihatCount());
                else
                    localJSONObject.put("zabihat", 0);

                // A checked contribution is stored as the field's text, for example "500", while
                // an unchecked one is the integer 0.
                if (NiyyatActivity.getContributionCheckBox(this.activity).isChecked())
                    localJSONObject.put("contribution", NiyyatActivity.getContributionField(this.activity).getText().toString());
                else
                    localJSONObject.put("contribution", 0);

                DatabaseHelper localDatabaseHelper = DatabaseHelper.getHelper(this.activity);

                // This uses the same saved flag as the id choice above, so an updated row keeps
                // its existing id.
                if (NiyyatActivity.isSaved(this.activity) == true)
                {
                    localDatabaseHelper.updateNiyyat(localJSONObject);
                }
                else
                {
                    localDatabaseHelper.insertNiyyat(localJSONObject);
                }

                NiyyatActivity.refresh(this.activity);

                // Slot 0 of MainActivity.fragment gets a new DashboardFragment built with an empty
                // Bundle.
                MainActivity.fragment[0] = DashboardFragment.newInstance(new Bundle());

                this.activity.finish();
            }

            // This line runs after the success branch and after any other result. A missing
            // "message" throws into the catch below.
            DialogUtil.showWhoopsDialog(this.activity.getApplicationContext(), paramJSONObject.getString("message"));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
