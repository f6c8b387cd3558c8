/*
 * JSON object request for ContactFragment that adds fixed headers to every call: a JSON content
 * type, the device time zone and an access key. Method, URL, body and callbacks pass straight to
 * JsonObjectRequest, and the fragment argument is not stored.
 */
package com.dalvirex.pune.fragment;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.dalvirex.pune.utils.TimeZoneOfDevice;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class ContactRequest
  extends JsonObjectRequest
{
  ContactRequest(ContactFragment paramContactFragment, int paramInt, String paramString, JSONObject paramJSONObject, Response.Listener paramListener, Response.ErrorListener paramErrorListener)
  {
    super(paramInt, paramString, paramJSONObject, paramListener, paramErrorListener);
  }

  public Map<String, String> getHeaders()
    throws AuthFailureError
  {
    // Built fresh on each call, so the time zone reflects the device setting at the moment the
    // headers are requested.
    HashMap<String, String> localHashMap = new HashMap<>();
    localHashMap.put("Content-Type", "application/json; charset=utf-8");
    localHashMap.put("timezone", TimeZoneOfDevice.GetTimeZone());
    localHashMap.put("access_key", "YOUR_ACCESS_KEY");
    return localHashMap;
  }
}
