/*
 * Fills the niyyat form from the load response. The progress dialog is closed first, whatever the
 * response holds. When "result" is "1", only the first element of "data" is read. Each of thaal,
 * zabihat and contribution fills its widgets only when its value is 1 or more. The form is then
 * shown, and the record id and the saved flag are stored on the activity for the save step to use.
 * Any other result only clears the saved flag.
 */
package com.dalvirex.pune;

import android.app.Dialog;
import android.view.View;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

class NiyyatLoadResponseListener implements Response.Listener<JSONObject> {
    final NiyyatActivity activity;
    final Dialog localDialog;

    NiyyatLoadResponseListener(NiyyatActivity paramNiyyatActivity, Dialog paramDialog)
    {
        this.activity = paramNiyyatActivity;
        this.localDialog = paramDialog;
    }

    public void onResponse(JSONObject paramJSONObject)
    {
        this.localDialog.dismiss();
        try
        {
            // A missing "result", an empty "data" array or a missing key throws, and the exception
            // goes to the catch below. In that case the saved flag is left as it was.
            String str = paramJSONObject.getString("result");
            if (str.equals("1"))
            {
                JSONArray niyyatArray = paramJSONObject.getJSONArray("data");

                // A value of 0 or below leaves the checkbox and the count as they were. For
                // example, {"thaal":2,"zabihat":0} checks thaal with a count of 2 and leaves
                // zabihat alone.
                if (niyyatArray.getJSONObject(0).getInt("thaal") >= 1)
                {
                    NiyyatActivity.getThaalCheckBox(this.activity).setChecked(true);
                    // The thaal count setter takes no activity, so the count is held statically on
                    // NiyyatActivity, and the save listener reads it back from there.
                    NiyyatActivity.setThaalCount(niyyatArray.getJSONObject(0).getInt("thaal"));
                    NiyyatActivity.getThaalView(this.activity).setText(String.valueOf(NiyyatActivity.getThaalCount()));
                }

                if (niyyatArray.getJSONObject(0).getInt("zabihat") >= 1)
                {
                    NiyyatActivity.getZabihatCheckBox(this.activity).setChecked(true);
                    NiyyatActivity.setZabihatCount(niyyatArray.getJSONObject(0).getInt("zabihat"));
                    NiyyatActivity.getZabihatView(this.activity).setText(String.valueOf(NiyyatActivity.getZabihatCount()));
                }

                if (niyyatArray.getJSONObject(0).getInt("contribution") >= 1)
                {
                    NiyyatActivity.getContributionCheckBox(this.activity).setChecked(true);
                    // The contribution is not kept as a count. It goes straight into the text
                    // field, so a value of 500 shows as "500".
                    NiyyatActivity.getContributionField(this.activity).setText(String.valueOf(niyyatArray.getJSONObject(0).getInt("contribution")));
                }

                NiyyatActivity.getContentView(this.activity).setVisibility(View.VISIBLE);

                // This id is the one the save listener sends when the record is already saved.
                NiyyatActivity.setId(this.activity, niyyatArray.getJSONObject(0).getInt("id"));

                NiyyatActivity.setSaved(this.activity, true);
            }
            else
            {
                NiyyatActivity.setSaved(this.activity, false);
            }
        }
        catch (Exception localException)
        {
            localException.printStackTrace();
        }
    }
}
