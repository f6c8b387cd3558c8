/*
 * Handles the server's reply for ContactFragment. It closes the given loading dialog, then on a
 * result of "1" fills the fragment's address, email, phone and time views from the first element
 * of "data". Any other result shows the server's "message" in a whoops dialog. Missing keys or
 * unparsable times are caught and printed, which can leave the views partly filled.
 */
package com.dalvirex.pune.fragment;

import android.app.Dialog;
import android.widget.TextView;

import com.android.volley.Response;
import com.dalvirex.pune.utils.DialogUtil;

import java.text.SimpleDateFormat;

import org.json.JSONArray;
import org.json.JSONObject;

class ContactResponseListener
  implements Response.Listener<JSONObject>
{
  final ContactFragment fragment;
  final Dialog localDialog;

  ContactResponseListener(ContactFragment paramContactFragment, Dialog paramDialog)
  {
    this.fragment = paramContactFragment;
    this.localDialog = paramDialog;
  }

  public void onResponse(JSONObject paramJSONObject)
  {
    // Dismissed before anything is parsed, so the dialog closes whatever the reply holds, even if
    // a later step throws.
    this.localDialog.dismiss();
    try
    {
      if (paramJSONObject.getString("result").equals("1"))
      {
        JSONArray localJSONArray = paramJSONObject.getJSONArray("data");
        // Only the first entry of data is read; an empty array throws here and is caught below,
        // leaving all four views unchanged.
        this.fragment.txt1.setText(localJSONArray.getJSONObject(0).getString("address"));
        this.fragment.email.setText(localJSONArray.getJSONObject(0).getString("email"));
        this.fragment.phone.setText(localJSONArray.getJSONObject(0).getString("mobile"));
        TextView localTextView = this.fragment.time;
        SimpleDateFormat localSimpleDateFormat1 = new SimpleDateFormat("HH:mm:ss");
        SimpleDateFormat localSimpleDateFormat2 = new SimpleDateFormat("hh:mm a");
        // Reformats 24-hour times as 12-hour with AM/PM, e.g. "09:30:00" becomes "09:30 AM" and
        // "12:00:00" "12:00 PM".
        String str = localSimpleDateFormat2.format(localSimpleDateFormat1.parse(localJSONArray.getJSONObject(0).getString("start_date")));
        String str2 = localSimpleDateFormat2.format(localSimpleDateFormat1.parse(localJSONArray.getJSONObject(0).getString("end_date")));
        // Shown as start-end, e.g. "09:30 AM-05:00 PM".
        localTextView.setText(str + "-" + str2);
      }
      else
      {
        DialogUtil.showWhoopsDialog(this.fragment.getActivity(), paramJSONObject.getString("message"));
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
}
