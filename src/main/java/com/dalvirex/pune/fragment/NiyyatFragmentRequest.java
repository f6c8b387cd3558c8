/*
 * A Volley JSON-object request for the niyyat fragment that changes only the headers; method, URL,
 * body and callbacks are passed to JsonObjectRequest.
 */
package com.dalvirex.pune.fragment;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.dalvirex.pune.utils.TimeZoneOfDevice;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class NiyyatFragmentRequest extends JsonObjectRequest {
    final NiyyatFragment fragment;

    NiyyatFragmentRequest(NiyyatFragment fragment, int method, String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
        this.fragment = fragment;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // A new map per call, so the time zone is read each time Volley asks.
        HashMap<String, String> localHashMap = new HashMap<String, String>();
        localHashMap.put("Content-Type", "application/json; charset=utf-8");
        // The device time zone is sent in its own header next to the JSON content type.
        localHashMap.put("timezone", TimeZoneOfDevice.GetTimeZone());
        // Each niyyat request carries this same fixed access_key value.
        localHashMap.put("access_key", "YOUR_ACCESS_KEY");
        return localHashMap;
    }
}
