/*
 * A Volley JSON-object request for the ledger fragment that changes only the headers sent; the
 * method, URL, body and both callbacks pass straight to JsonObjectRequest.
 */
package com.dalvirex.pune.fragment;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.dalvirex.pune.utils.TimeZoneOfDevice;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class LedgerFragmentRequest extends JsonObjectRequest {
    final LedgerFragment fragment;

    LedgerFragmentRequest(LedgerFragment fragment, int method, String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
        this.fragment = fragment;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // A new map is built on each call, so the time zone is read again every time Volley asks
        // for headers.
        HashMap<String, String> localHashMap = new HashMap<String, String>();
        localHashMap.put("Content-Type", "application/json; charset=utf-8");
        // The device time zone goes in its own header, next to the JSON content type.
        localHashMap.put("timezone", TimeZoneOfDevice.GetTimeZone());
        // The same fixed access_key value is sent with every ledger request.
        localHashMap.put("access_key", "YOUR_ACCESS_KEY");
        return localHashMap;
    }
}
