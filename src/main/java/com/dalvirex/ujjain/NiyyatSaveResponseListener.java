/*
 * Applies a successful niyyat save to the local database and then leaves the screen. After the
 * waiting dialog closes, a result of "1" builds a record from the id, the intent's miqaat id and
 * name, the formatted date passed in, and thaal, zabihat and contribution, each written as 0 when
 * its check box is off. That record updates the local row if NiyyatActivity reports the niyyat as
 * saved, and is inserted otherwise. The activity is then refreshed, MainActivity's first fragment
 * slot gets a new DashboardFragment, and the activity finishes.
 */
package com.dalvirex.ujjain;

import android.app.Dialog;
import android.os.Bundle;

import com.android.volley.Response;
import com.dalvirex.pune.fragment.DashboardFragment;
import com.dalvirex.pune.utils.DatabaseHelper;
import com.dalvirex.pune.utils.DialogUtil;
import com.dalvirex.pune.MainActivity;
import com.dalvirex.pune.NiyyatActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

class NiyyatSaveResponseListener
  implements Response.Listener<JSONObject>
{
  final NiyyatActivity activity;
  final Dialog localDialog;
  /**
   * format and date come from the caller; together they produce the text stored under "date".
   */
  final SimpleDateFormat format;
  final Date date;

  NiyyatSaveResponseListener(NiyyatActivity paramNiyyatActivity, Dialog paramDialog, SimpleDateFormat paramSimpleDateFormat, Date paramDate)
  {
    this.activity = paramNiyyatActivity;
    this.localDialog = paramDialog;
    this.format = paramSimpleDateFormat;
    this.date = paramDate;
  }
  
  public void onResponse(JSONObject paramJSONObject)
  {
    this.localDialog.dismiss();
    try
    {
      if (paramJSONObject.getString("result").equals("1"))
      {
        JSONObject localJSONObject = new JSONObject();
        // a saved niyyat keeps its id, a new one takes the id from the server
        if (NiyyatActivity.isSaved(this.activity)) {
          localJSONObject.put("id", NiyyatActivity.getId(this.activity));
        } else {
          // getInt throws if the reply has no numeric id; the catch then prints the error and
          // nothing is written locally.
          localJSONObject.put("id", paramJSONObject.getInt("id"));
        }
        // A missing id extra gives 0. A missing name extra gives null, and JSONObject.put with a
        // null value removes the key, so the record then has no miqaat_name.
        localJSONObject.put("miqaat_id", this.activity.getIntent().getIntExtra("id", 0));
        localJSONObject.put("miqaat_name", this.activity.getIntent().getStringExtra("name"));
        localJSONObject.put("date", this.format.format(this.date));
        if (NiyyatActivity.getThaalCheckBox(this.activity).isChecked()) {
          // Counts come from NiyyatActivity's static fields, which NiyyatLoadResponseListener set
          // from the server.
          localJSONObject.put("thaal", NiyyatActivity.getThaalCount());
        } else {
          localJSONObject.put("thaal", 0);
        }
        if (NiyyatActivity.getZabihatCheckBox(this.activity).isChecked()) {
          localJSONObject.put("zabihat", NiyyatActivity.getZabihatCount());
        } else {
          localJSONObject.put("zabihat", 0);
        }
        if (NiyyatActivity.getContributionCheckBox(this.activity).isChecked()) {
          // When checked, contribution is stored as the field's raw text; when unchecked it is the
          // integer 0, so the value can be either a string or a number.
          localJSONObject.put("contribution", NiyyatActivity.getContributionField(this.activity).getText().toString());
        } else {
          localJSONObject.put("contribution", 0);
        }
        DatabaseHelper localDatabaseHelper = DatabaseHelper.getHelper(this.activity);
        // isSaved is read again here, so the choice of update or insert always matches the id
        // choice made above.
        if (NiyyatActivity.isSaved(this.activity)) {
          localDatabaseHelper.updateNiyyat(localJSONObject);
        } else {
          localDatabaseHelper.insertNiyyat(localJSONObject);
        }
        NiyyatActivity.refresh(this.activity);
        MainActivity.fragment[0] = DashboardFragment.newInstance(new Bundle());
        this.activity.finish();
      }
      // This line also runs after finish() on success, not only for other results; it uses the
      // application context rather than the activity.
      DialogUtil.showWhoopsDialog(this.activity.getApplicationContext(), paramJSONObject.getString("message"));
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
}
