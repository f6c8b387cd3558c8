/*
 * JSON request used for deleting an appointment. The caller's method, URL, body and listeners go
 * straight to JsonObjectRequest, and this subclass only supplies the headers.
 */
package com.dalvirex.pune.adapter;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.dalvirex.pune.utils.TimeZoneOfDevice;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class AppointmentDeleteRequest extends JsonObjectRequest {
    final AppointmentAdapter adapter;

    AppointmentDeleteRequest(AppointmentAdapter paramAppointmentAdapter, int paramInt, String paramString, JSONObject paramJSONObject, Response.Listener<JSONObject> paramListener, Response.ErrorListener paramErrorListener)
    {
        super(paramInt, paramString, paramJSONObject, paramListener, paramErrorListener);
        this.adapter = paramAppointmentAdapter;
    }

    /**
     * A new map is built on each call with the JSON content type, the device time zone from
     * TimeZoneOfDevice and a fixed access_key value. Returning it replaces Volley's default
     * headers, so any other header the server needs must be added here.
     */
    public Map<String, String> getHeaders()
            throws AuthFailureError
    {
        HashMap localHashMap = new HashMap();
        localHashMap.put("Content-Type", "application/json; charset=utf-8");
        localHashMap.put("timezone", TimeZoneOfDevice.GetTimeZone());
        localHashMap.put("access_key", "YOUR_ACCESS_KEY");
        return localHashMap;
    }
}
