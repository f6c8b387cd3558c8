/*
 * A Volley JSON request for loading niyyat data that adds its own headers to every call. The
 * method, URL, body and both listeners are passed straight to JsonObjectRequest.
 */
package com.dalvirex.pune;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.dalvirex.pune.utils.TimeZoneOfDevice;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class NiyyatLoadRequest extends JsonObjectRequest {
    final NiyyatActivity activity;

    NiyyatLoadRequest(NiyyatActivity paramNiyyatActivity, int paramInt, String paramString, JSONObject paramJSONObject, Response.Listener<JSONObject> paramListener, Response.ErrorListener paramErrorListener)
    {
        super(paramInt, paramString, paramJSONObject, paramListener, paramErrorListener);
        this.activity = paramNiyyatActivity;
    }

    /**
     * Volley calls this for the headers of each attempt, and it builds a new map every time.
     */
    public Map<String, String> getHeaders()
            throws AuthFailureError
    {
        HashMap localHashMap = new HashMap();
        localHashMap.put("Content-Type", "application/json; charset=utf-8");
        // The device's time zone comes from TimeZoneOfDevice, so each request carries the zone in
        // effect when it is sent.
        localHashMap.put("timezone", TimeZoneOfDevice.GetTimeZone());
        // The access_key header is a fixed string literal that is sent the same way with every
        // request.
        localHashMap.put("access_key", "YOUR_ACCESS_KEY");
        return localHashMap;
    }
}
