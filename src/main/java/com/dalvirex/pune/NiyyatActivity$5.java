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

/**
 * Save-success listener. It writes the entry to the local database and refreshes the dashboard.
 */
class NiyyatActivity$5 implements Response.Listener<JSONObject> {
    final NiyyatActivity this$0;
    final Dialog val$localDialog;
    final SimpleDateFormat val$sdf;
    final Date val$updated_date;

    NiyyatActivity$5(NiyyatActivity paramNiyyatActivity, Dialog paramDialog, SimpleDateFormat paramSimpleDateFormat, Date paramDate)
    {
        this.this$0 = paramNiyyatActivity;
        this.val$localDialog = paramDialog;
        this.val$sdf = paramSimpleDateFormat;
        this.val$updated_date = paramDate;
    }

    public void onResponse(JSONObject paramJSONObject)
    {
        this.val$localDialog.dismiss();

        try
        {
            if (paramJSONObject.getString("result").equals("1"))
            {
                JSONObject localJSONObject = new JSONObject();

                // An entry loaded from the server keeps its stored id. A new entry takes the id
                // the server returned.
                if (NiyyatActivity.isSaved(this.this$0) == true)
                    localJSONObject.put("id", NiyyatActivity.getId(this.this$0));
                else
                    localJSONObject.put("id", paramJSONObject.getInt("id"));

                // When the intent has no "id" extra, the miqaat id falls back to 0.
                localJSONObject.put("miqaat_id", this.this$0.getIntent().getIntExtra("id", 0));
                localJSONObject.put("miqaat_name", this.this$0.getIntent().getStringExtra("name"));
                localJSONObject.put("date", this.val$sdf.format(this.val$updated_date));

                if (NiyyatActivity.getThaalCheckBox(this.this$0).isChecked())
                    localJSONObject.put("thaal", NiyyatActivity.getThaalCount());
                else
                    localJSONObject.put("thaal", 0);

                if (NiyyatActivity.getZabihatCheckBox(this.this$0).isChecked())
                    localJSONObject.put("zabihat", NiyyatActivity.getZabihatCount());
                else
                    localJSONObject.put("zabihat", 0);

                // The contribution is stored as the raw text field string when checked, and as the
                // integer 0 otherwise.
                if (NiyyatActivity.getContributionCheckBox(this.this$0).isChecked())
                    localJSONObject.put("contribution", NiyyatActivity.getContributionField(this.this$0).getText().toString());
                else
                    localJSONObject.put("contribution", 0);

                DatabaseHelper localDatabaseHelper = DatabaseHelper.getHelper(this.this$0);

                // Uses the same flag as the id choice, so an update always goes with the stored
                // id.
                if (NiyyatActivity.isSaved(this.this$0) == true)
                {
                    localDatabaseHelper.updateNiyyat(localJSONObject);
                }
                else
                {
                    localDatabaseHelper.insertNiyyat(localJSONObject);
                }

                NiyyatActivity.refresh(this.this$0);

                // A new dashboard fragment replaces the old one, so it shows the saved data.
                MainActivity.fragment[0] = DashboardFragment.newInstance(new Bundle());

                this.this$0.finish();
            }

            // This runs on success as well, after finish(). It uses the application context.
            DialogUtil.showWhoopsDialog(this.this$0.getApplicationContext(), paramJSONObject.getString("message"));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
