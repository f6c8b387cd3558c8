/*
 * Handles the server's answer to adding a hold entry. The progress dialog closes first. On result
 * "1" a success dialog appears, the entry form is dismissed, and the activity's list is emptied
 * and reloaded; any other result shows the server's message and leaves the form open.
 */
package com.dalvirex.ujjain;

import com.dalvirex.pune.HoldThaaliActivity;
import android.app.Dialog;
import android.content.DialogInterface;

import com.android.volley.Response;
import com.dalvirex.pune.utils.DialogUtil;

import org.json.JSONObject;

class HoldThaaliAddResponseListener
  implements Response.Listener<JSONObject>
{
  final HoldThaaliActivity activity;
  /**
   * localDialog is the progress dialog; dialog below is the entry form that was confirmed.
   */
  final Dialog localDialog;
  final DialogInterface dialog;

  HoldThaaliAddResponseListener(HoldThaaliActivity paramHoldThaaliActivity, Dialog paramDialog, DialogInterface paramDialogInterface)
  {
    this.activity = paramHoldThaaliActivity;
    this.localDialog = paramDialog;
    this.dialog = paramDialogInterface;
  }
  
  public void onResponse(JSONObject paramJSONObject)
  {
    this.localDialog.dismiss();
    try
    {
      if (paramJSONObject.getString("result").equals("1"))
      {
        DialogUtil.showWhoopsDialog(this.activity, "Successful Added");
        this.dialog.dismiss();
        // The list is emptied before reload because HoldThaaliLoadResponseListener only appends to
        // it, so old rows would otherwise be shown twice.
        HoldThaaliActivity.getList(this.activity).clear();
        HoldThaaliActivity.reload(this.activity);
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
