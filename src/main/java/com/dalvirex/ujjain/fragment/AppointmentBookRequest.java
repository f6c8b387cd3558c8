/*
 * A Volley JSON request used for booking that differs from JsonObjectRequest only in its headers.
 * They are JSON content type, the device time zone and an access key, built afresh each time
 * Volley asks for them.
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

class AppointmentBookRequest
        extends JsonObjectRequest {
    final AppointmentFragment fragment;

    AppointmentBookRequest(AppointmentFragment fragment, int method, String url, JSONObject body, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, body, listener, errorListener);
        this.fragment = fragment;
    }

    @Override
    public Map<String, String> getHeaders()
            throws AuthFailureError {

        // A new map is returned, so these headers replace whatever JsonObjectRequest would have
        // supplied rather than adding to it.
        HashMap<String, String> localHashMap = new HashMap<>();
        localHashMap.put("Content-Type", "application/json; charset=utf-8");
        // Read whenever the headers are built, so a time zone change on the device reaches later
        // requests.
        localHashMap.put("timezone", TimeZoneOfDevice.GetTimeZone());
        localHashMap.put("access_key", "YOUR_ACCESS_KEY");
        return localHashMap;
    }
}
