/*
 * Fills NiyyatActivity from the saved niyyat the server returns. After the waiting dialog closes,
 * a result of "1" reads the first object of data. Each of thaal, zabihat and contribution that is
 * at least 1 ticks its check box and shows its value, and thaal and zabihat also go into static
 * counts. The content view is then made visible and the id and a saved flag of true are stored.
 * Any other result only sets saved to false, which NiyyatSaveResponseListener later reads to
 * choose between insert and update.
 */
package com.dalvirex.ujjain;

import android.app.Dialog;
import android.view.View;

import com.android.volley.Response;
import com.dalvirex.pune.NiyyatActivity;

import org.json.JSONArray;
import org.json.JSONObject;

class NiyyatLoadResponseListener
  implements Response.Listener<JSONObject>
{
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
      if (paramJSONObject.getString("result").equals("1"))
      {
        JSONArray localJSONArray = paramJSONObject.getJSONArray("data");
        // A value of 0 or below leaves the check box and text as they were; for example, a stored
        // thaal of 0 shows nothing ticked.
        if (localJSONArray.getJSONObject(0).getInt("thaal") >= 1)
        {
          NiyyatActivity.getThaalCheckBox(this.activity).setChecked(true);
          // setThaalCount and setZabihatCount act on the class, not the activity. The counts are
          // static state read back through the getters here and in NiyyatSaveResponseListener.
          NiyyatActivity.setThaalCount(localJSONArray.getJSONObject(0).getInt("thaal"));
          NiyyatActivity.getThaalView(this.activity).setText(String.valueOf(NiyyatActivity.getThaalCount()));
        }
        if (localJSONArray.getJSONObject(0).getInt("zabihat") >= 1)
        {
          NiyyatActivity.getZabihatCheckBox(this.activity).setChecked(true);
          NiyyatActivity.setZabihatCount(localJSONArray.getJSONObject(0).getInt("zabihat"));
          NiyyatActivity.getZabihatView(this.activity).setText(String.valueOf(NiyyatActivity.getZabihatCount()));
        }
        if (localJSONArray.getJSONObject(0).getInt("contribution") >= 1)
        {
          NiyyatActivity.getContributionCheckBox(this.activity).setChecked(true);
          NiyyatActivity.getContributionField(this.activity).setText(String.valueOf(localJSONArray.getJSONObject(0).getInt("contribution")));
        }
        NiyyatActivity.getContentView(this.activity).setVisibility(View.VISIBLE);
        // An empty data array makes getJSONObject(0) throw before this point. The catch then
        // prints the error, the content view is not shown by this listener, and the saved flag is
        // left unchanged.
        NiyyatActivity.setId(this.activity, localJSONArray.getJSONObject(0).getInt("id"));
        NiyyatActivity.setSaved(this.activity, true);
        return;
      }
      NiyyatActivity.setSaved(this.activity, false);
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
}
