/*
 * A Volley JSON object request for loading a niyyat. It only overrides the headers, passing
 * method, URL, body and listeners straight to JsonObjectRequest; the activity argument is not
 * kept.
 */
package com.dalvirex.ujjain;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.dalvirex.pune.utils.TimeZoneOfDevice;
import com.dalvirex.pune.NiyyatActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class NiyyatLoadRequest
  extends JsonObjectRequest
{
  NiyyatLoadRequest(NiyyatActivity paramNiyyatActivity, int paramInt, String paramString, JSONObject paramJSONObject, Response.Listener paramListener, Response.ErrorListener paramErrorListener)
  {
    super(paramInt, paramString, paramJSONObject, paramListener, paramErrorListener);
  }
  
  public Map<String, String> getHeaders()
    throws AuthFailureError
  {
    // Each call builds a new map with a UTF-8 JSON content type, the device time zone from
    // TimeZoneOfDevice, and a fixed access_key.
    HashMap localHashMap = new HashMap();
    localHashMap.put("Content-Type", "application/json; charset=utf-8");
    localHashMap.put("timezone", TimeZoneOfDevice.GetTimeZone());
    localHashMap.put("access_key", "YOUR_ACCESS_KEY");
    return localHashMap;
  }
}
