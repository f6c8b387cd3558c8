package com.dalvirex.pune;

import android.app.Dialog;
import android.view.View;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fills the form from an existing entry when the server returns result "1".
 */
class NiyyatActivity$1 implements Response.Listener<JSONObject> {
    final NiyyatActivity this$0;
    final Dialog val$localDialog;

    NiyyatActivity$1(NiyyatActivity paramNiyyatActivity, Dialog paramDialog)
    {
        this.this$0 = paramNiyyatActivity;
        this.val$localDialog = paramDialog;
    }

    public void onResponse(JSONObject paramJSONObject)
    {
        this.val$localDialog.dismiss();
        try
        {
            // The result is compared as the string "1", not as a number.
            String str = paramJSONObject.getString("result");
            if (str.equals("1"))
            {
                JSONArray niyyatArray = paramJSONObject.getJSONArray("data");

                // Only the first element of "data" is read. An empty array throws, and the catch
                // below only logs it.
                if (niyyatArray.getJSONObject(0).getInt("thaal") >= 1)
                {
                    NiyyatActivity.getThaalCheckBox(this.this$0).setChecked(true);
                    // A count of zero or less leaves the checkbox and the text as they were.
                    NiyyatActivity.setThaalCount(niyyatArray.getJSONObject(0).getInt("thaal"));
                    NiyyatActivity.getThaalView(this.this$0).setText(String.valueOf(NiyyatActivity.getThaalCount()));
                }

                if (niyyatArray.getJSONObject(0).getInt("zabihat") >= 1)
                {
                    NiyyatActivity.getZabihatCheckBox(this.this$0).setChecked(true);
                    NiyyatActivity.setZabihatCount(niyyatArray.getJSONObject(0).getInt("zabihat"));
                    NiyyatActivity.getZabihatView(this.this$0).setText(String.valueOf(NiyyatActivity.getZabihatCount()));
                }

                if (niyyatArray.getJSONObject(0).getInt("contribution") >= 1)
                {
                    NiyyatActivity.getContributionCheckBox(this.this$0).setChecked(true);
                    NiyyatActivity.getContributionField(this.this$0).setText(String.valueOf(niyyatArray.getJSONObject(0).getInt("contribution")));
                }

                NiyyatActivity.getContentView(this.this$0).setVisibility(View.VISIBLE);

                // The stored id and the flag below decide later whether a save updates or inserts.
                NiyyatActivity.setId(this.this$0, niyyatArray.getJSONObject(0).getInt("id"));

                NiyyatActivity.setSaved(this.this$0, true);
            }
            else
            {
                // Any result other than "1" marks this as a new entry.
                NiyyatActivity.setSaved(this.this$0, false);
            }
        }
        catch (Exception localException)
        {
            localException.printStackTrace();
        }
    }
}
