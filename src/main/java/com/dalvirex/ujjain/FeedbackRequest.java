/*
 * A Volley JSON object request for FeedbackActivity that differs from JsonObjectRequest only in
 * its headers. Method, URL, JSON body and both listeners are handed unchanged to the base
 * constructor, which does the sending and parsing.
 */
package com.dalvirex.ujjain;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.dalvirex.pune.FeedbackActivity;
import com.dalvirex.pune.utils.TimeZoneOfDevice;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class FeedbackRequest extends JsonObjectRequest {
    final FeedbackActivity activity;

    FeedbackRequest(FeedbackActivity activity, int method, String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // A new map is built on each call with three entries: a UTF-8 JSON content type, the
        // device time zone from TimeZoneOfDevice, and a fixed access_key.
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("Content-Type", "application/json; charset=utf-8");
        headers.put("timezone", TimeZoneOfDevice.GetTimeZone());
        headers.put("access_key", "YOUR_ACCESS_KEY");
        return headers;
    }
}
