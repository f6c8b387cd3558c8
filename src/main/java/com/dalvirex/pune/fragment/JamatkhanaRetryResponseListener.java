/*
 * Handles the booking response. It closes the progress dialog, and on result "1" copies
 * jamatkhana_id, name and date from "data" into a new object and inserts it as a row of the
 * device's jamatkhana table. It then shows the server's message whatever the result was.
 */
package com.dalvirex.pune.fragment;

import android.app.Dialog;

import com.android.volley.Response;
import com.dalvirex.pune.utils.DatabaseHelper;
import com.dalvirex.pune.utils.DialogUtil;

import org.json.JSONObject;

/**
 * Keeps a confirmed booking on the device, then shows the server's message.
 */
class JamatkhanaRetryResponseListener
  implements Response.Listener<JSONObject>
{
  final JamatkhanaFragment fragment;
  final Dialog localDialog;

  JamatkhanaRetryResponseListener(JamatkhanaFragment paramJamatkhanaFragment, Dialog paramDialog)
  {
    this.fragment = paramJamatkhanaFragment;
    this.localDialog = paramDialog;
  }

  public void onResponse(JSONObject paramJSONObject)
  {
    this.localDialog.dismiss();
    try
    {
      if (paramJSONObject.getString("result").equals("1"))
      {
        JSONObject localJSONObject1 = paramJSONObject.getJSONObject("data");
        // Only these three keys are copied, because DatabaseHelper turns every key into a column
        // name, and any other key in the server's data would name a column the jamatkhana table
        // lacks.
        JSONObject localJSONObject2 = new JSONObject();
        localJSONObject2.put("jamatkhana_id", localJSONObject1.getString("jamatkhana_id"));
        localJSONObject2.put("name", localJSONObject1.getString("name"));
        localJSONObject2.put("date", localJSONObject1.getString("date"));
        DatabaseHelper.getHelper(this.fragment.getActivity()).insertJamatkhana(localJSONObject2);
      }
      // Shown on success too, so the user sees the server's confirmation text.
      DialogUtil.showWhoopsDialog(this.fragment.getActivity(), paramJSONObject.getString("message"));
    }
    catch (Exception localException)
    {
      // A failure before the message line leaves the user with no dialog, only a printed trace.
      localException.printStackTrace();
    }
  }
}
