/*
 * Volley JSON request for the admin login call. The caller's method, URL, JSON body and listeners
 * pass unchanged to JsonObjectRequest. Every send carries the three headers built below.
 */
package com.dalvirex.pune.fragment;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.dalvirex.pune.utils.TimeZoneOfDevice;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class AdminLoginRequest
        extends JsonObjectRequest {
    AdminLoginRequest(AdminLoginFragment fragment, int method, String url, JSONObject jsonRequest, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
    }

    /**
     * Volley calls this when it sends the request, and a new map is built on each call.
     * TimeZoneOfDevice.GetTimeZone() therefore runs at send time, not when the request is
     * constructed.
     */
    public Map<String, String> getHeaders()
            throws AuthFailureError {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json; charset=utf-8");
        headers.put("timezone", TimeZoneOfDevice.GetTimeZone());
        headers.put("access_key", "YOUR_ACCESS_KEY");
        return headers;
    }
}
