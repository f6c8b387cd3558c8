package com.dalvirex.pune.fragment;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.dalvirex.pune.utils.TimeZoneOfDevice;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * A Volley JSON-object request for the paged transaction list that changes only the headers;
 * method, URL, body and both callbacks are passed to JsonObjectRequest unchanged.
 */
class TransactionSubFragmentRequest extends JsonObjectRequest {
    final TransactionSubFragment fragment;

    TransactionSubFragmentRequest(TransactionSubFragment fragment, int method, String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener){
        super(method, url, jsonRequest, listener, errorListener);
        this.fragment = fragment;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // A new map is built on each call, so the device time zone is read again whenever Volley
        // asks for headers.
        HashMap<String, String> localHashMap = new HashMap<String, String>();
        localHashMap.put("Content-Type", "application/json; charset=utf-8");
        // The time zone is sent in its own header beside the JSON content type.
        localHashMap.put("timezone", TimeZoneOfDevice.GetTimeZone());
        // Every page request carries this same fixed access_key value.
        localHashMap.put("access_key", "YOUR_ACCESS_KEY");
        return localHashMap;
    }
}
