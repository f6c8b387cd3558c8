/*
 * A Volley JSON request for the appointment roles call. It differs from JsonObjectRequest only in
 * getHeaders, which builds a new header map on each call.
 */
package com.dalvirex.ujjain.fragment;

import com.dalvirex.pune.fragment.AppointmentFragment;
import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.dalvirex.pune.utils.TimeZoneOfDevice;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * JSON request with the same headers as the one in AppointmentBookRequest, content type, device
 * time zone and access key.
 */
class AppointmentRolesRequest
        extends JsonObjectRequest {
    final AppointmentFragment fragment;

    AppointmentRolesRequest(AppointmentFragment fragment, int method, String url, JSONObject body, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, body, listener, errorListener);
        this.fragment = fragment;
    }

    @Override
    public Map<String, String> getHeaders()
            throws AuthFailureError {

        // A new map per call replaces the base class headers outright; a change to this set
        // belongs in AppointmentBookRequest too, so the two calls stay alike.
        HashMap<String, String> localHashMap = new HashMap<>();
        localHashMap.put("Content-Type", "application/json; charset=utf-8");
        // Read fresh on each call, so the next request picks up a changed device time zone.
        localHashMap.put("timezone", TimeZoneOfDevice.GetTimeZone());
        localHashMap.put("access_key", "YOUR_ACCESS_KEY");
        return localHashMap;
    }
}
