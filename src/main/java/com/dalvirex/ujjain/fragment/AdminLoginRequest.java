/*
 * Sends the admin login call as a Volley JSON request that overrides getHeaders to send a JSON
 * content type, the device timezone and an access_key with every attempt.
 */
package com.dalvirex.ujjain.fragment;

import com.dalvirex.pune.fragment.AdminLoginFragment;
import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.dalvirex.pune.utils.TimeZoneOfDevice;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class AdminLoginRequest extends JsonObjectRequest {
    final AdminLoginFragment fragment;

    AdminLoginRequest(AdminLoginFragment fragment, int method, String url, JSONObject json, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, json, listener, errorListener);
        this.fragment = fragment;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // The map is created on each call, so the timezone value is taken at send time.
        Map<String, String> localMap = new HashMap<>();
        localMap.put("Content-Type", "application/json; charset=utf-8");
        localMap.put("timezone", TimeZoneOfDevice.GetTimeZone());
        localMap.put("access_key", "YOUR_ACCESS_KEY");
        return localMap;
    }
}
