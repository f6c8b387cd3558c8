/*
 * Fills HoldThaaliActivity's list from the load reply. After the progress dialog closes, a result
 * of "1" appends each object of the data array to the list and notifies the adapter once; any
 * other result shows the server's message.
 */
package com.dalvirex.ujjain;

import com.dalvirex.pune.HoldThaaliActivity;
import android.app.Dialog;

import com.android.volley.Response;
import com.dalvirex.pune.utils.DialogUtil;

import org.json.JSONArray;
import org.json.JSONObject;

class HoldThaaliLoadResponseListener
  implements Response.Listener<JSONObject>
{
  final HoldThaaliActivity activity;
  final Dialog localDialog;

  HoldThaaliLoadResponseListener(HoldThaaliActivity paramHoldThaaliActivity, Dialog paramDialog)
  {
    this.activity = paramHoldThaaliActivity;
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
        int i = 0;
        // Rows are appended, not replaced, which is why the add and update listeners clear the
        // list before reloading. An empty data array appends nothing.
        while (i < localJSONArray.length())
        {
          HoldThaaliActivity.getList(this.activity).add(localJSONArray.getJSONObject(i));
          i += 1;
        }
        HoldThaaliActivity.getAdapter(this.activity).notifyDataSetChanged();
        return;
      }
      DialogUtil.showWhoopsDialog(this.activity, paramJSONObject.getString("message"));
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
}
