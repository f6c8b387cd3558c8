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
                    NiyyatActivity._access$000(this.this$0).setChecked(true);
                    // A count of zero or less leaves the checkbox and the text as they were.
                    NiyyatActivity._access$102(niyyatArray.getJSONObject(0).getInt("thaal"));
                    NiyyatActivity._access$200(this.this$0).setText(String.valueOf(NiyyatActivity._access$100()));
                }

                if (niyyatArray.getJSONObject(0).getInt("zabihat") >= 1)
                {
                    NiyyatActivity._access$300(this.this$0).setChecked(true);
                    NiyyatActivity._access$402(niyyatArray.getJSONObject(0).getInt("zabihat"));
                    NiyyatActivity._access$500(this.this$0).setText(String.valueOf(NiyyatActivity._access$400()));
                }

                if (niyyatArray.getJSONObject(0).getInt("contribution") >= 1)
                {
                    NiyyatActivity._access$600(this.this$0).setChecked(true);
                    NiyyatActivity._access$700(this.this$0).setText(String.valueOf(niyyatArray.getJSONObject(0).getInt("contribution")));
                }

                NiyyatActivity._access$800(this.this$0).setVisibility(View.VISIBLE);

                // The stored id and the flag below decide later whether a save updates or inserts.
                NiyyatActivity._access$902(this.this$0, niyyatArray.getJSONObject(0).getInt("id"));

                NiyyatActivity._access$1002(this.this$0, true);
            }
            else
            {
                // Any result other than "1" marks this as a new entry.
                NiyyatActivity._access$1002(this.this$0, false);
            }
        }
        catch (Exception localException)
        {
            localException.printStackTrace();
        }
    }
}
