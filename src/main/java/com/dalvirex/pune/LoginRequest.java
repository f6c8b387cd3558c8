/*
 * JsonObjectRequest for the login call. Only the header map is changed; the method, URL, body and
 * listeners pass straight to the superclass.
 */
package com.dalvirex.pune;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.dalvirex.pune.utils.TimeZoneOfDevice;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * JSON request for login carrying the time zone and access key headers.
 */
class LoginRequest extends JsonObjectRequest{
    final LoginActivity activity;

    LoginRequest(LoginActivity hostActivity, int method, String url, JSONObject jsonRequest, Response.Listener listener, Response.ErrorListener errorListener){
        super(method,url,jsonRequest,listener,errorListener);
        activity =hostActivity;
    }
    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // A new map is built on each call, and these three entries are the headers this request
        // returns.
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json; charset=utf-8");
        // Sends the device's time zone with each login.
        headers.put("timezone", TimeZoneOfDevice.GetTimeZone() );
        headers.put("access_key", "YOUR_ACCESS_KEY");
        return headers;
    }
}
