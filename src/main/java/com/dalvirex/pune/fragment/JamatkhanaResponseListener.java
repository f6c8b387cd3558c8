/*
 * Handles the jamatkhana list response. It closes the progress dialog, and on result "1" builds
 * matching name and id arrays from "data", stores the ids on the fragment and gives the spinner a
 * new adapter of the names; any other result shows the server's "message".
 */
package com.dalvirex.pune.fragment;

import android.app.Dialog;
import android.widget.ArrayAdapter;

import com.android.volley.Response;
import com.dalvirex.pune.utils.DialogUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fills the spinner with a prompt entry and then the jamatkhanas' names, keeping their ids apart.
 */
class JamatkhanaResponseListener
  implements Response.Listener<JSONObject>
{
  final JamatkhanaFragment fragment;
  final Dialog localDialog;

  JamatkhanaResponseListener(JamatkhanaFragment paramJamatkhanaFragment, Dialog paramDialog)
  {
    this.fragment = paramJamatkhanaFragment;
    this.localDialog = paramDialog;
  }

  public void onResponse(JSONObject paramJSONObject)
  {
    // Closed first, so it goes away on both branches and also when parsing throws.
    this.localDialog.dismiss();
    try
    {
      if (paramJSONObject.getString("result").equals("1"))
      {
        JSONArray localJSONArray = paramJSONObject.getJSONArray("data");
        // The names array has one more slot than the ids array, for the prompt. Example: two items
        // give names ["Select Jamatkhana", n0, n1] and ids [id0, id1], so spinner position 2 maps
        // to ids[1].
        String[] arrayOfName = new String[localJSONArray.length() + 1];
        String[] arrayOfId = new String[localJSONArray.length()];
        arrayOfName[0] = "Select Jamatkhana";
        for (int i = 0; i < localJSONArray.length(); i++)
        {
          arrayOfId[i] = localJSONArray.getJSONObject(i).getString("id");
          arrayOfName[(i + 1)] = localJSONArray.getJSONObject(i).getString("name");
        }
        JamatkhanaFragment.setIds(this.fragment, arrayOfId);
        JamatkhanaFragment.getSpinner(this.fragment).setAdapter(new ArrayAdapter<>(this.fragment.getActivity(), android.R.layout.simple_spinner_dropdown_item, arrayOfName));
      }
      else
      {
        DialogUtil.showWhoopsDialog(this.fragment.getActivity(), paramJSONObject.getString("message"));
      }
    }
    catch (Exception localException)
    {
      // A missing key or a wrong JSON shape ends here with only a printed trace; ids are not set
      // and the spinner keeps its previous adapter.
      localException.printStackTrace();
    }
  }
}
