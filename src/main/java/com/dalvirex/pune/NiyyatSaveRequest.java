/*
 * A Volley JSON request for saving niyyat data. It sends the same three headers as the load
 * request: a JSON content type, the device time zone and a fixed access_key.
 */
package com.dalvirex.pune;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.dalvirex.pune.utils.TimeZoneOfDevice;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class NiyyatSaveRequest extends JsonObjectRequest {
    final NiyyatActivity activity;

    NiyyatSaveRequest(NiyyatActivity paramNiyyatActivity, int paramInt, String paramString, JSONObject paramJSONObject, Response.Listener<JSONObject> paramListener, Response.ErrorListener paramErrorListener)
    {
        super(paramInt, paramString, paramJSONObject, paramListener, paramErrorListener);
        this.activity = paramNiyyatActivity;
    }

    /**
     * The header map is built again on every call, so the time zone is read at the time each
     * request is sent.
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
