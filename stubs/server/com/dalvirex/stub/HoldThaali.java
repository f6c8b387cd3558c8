// Stand-in for the server's hold thaali addresses (hold/list, hold/add, hold/update), on data.json's "holds".
package com.dalvirex.stub;

import static com.dalvirex.stub.StubServer.data;
import static com.dalvirex.stub.StubServer.nextId;
import static com.dalvirex.stub.StubServer.ok;
import static com.dalvirex.stub.StubServer.refuse;
import static com.dalvirex.stub.StubServer.rows;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class HoldThaali {
    static JSONObject list(JSONObject body) throws JSONException {
        return ok("Holds").put("data", rows("holds", "user_id", body.opt("user_id")));
    }

    static JSONObject add(JSONObject body) throws JSONException {
        String wrong = check(body);
        if (wrong != null)
            return refuse(wrong);
        JSONObject hold = new JSONObject().put("id", nextId("holds")).put("user_id", body.get("user_id"))
                .put("start_date", body.getString("start_date")).put("end_date", body.getString("end_date"));
        data.getJSONArray("holds").put(hold);
        return ok("Hold added");
    }

    static JSONObject update(JSONObject body) throws JSONException {
        JSONArray found = rows("holds", "id", body.opt("id"));
        if (found.length() == 0 || !String.valueOf(found.getJSONObject(0).get("user_id")).equals(String.valueOf(body.opt("user_id"))))
            return refuse("Hold not found");
        String wrong = check(body);
        if (wrong != null)
            return refuse(wrong);
        found.getJSONObject(0).put("start_date", body.getString("start_date")).put("end_date", body.getString("end_date"));
        return ok("Hold updated");
    }

    /** Why the dates can't be taken, or null. */
    private static String check(JSONObject body) {
        String start = body.optString("start_date"), end = body.optString("end_date");
        if (!start.matches("\\d{4}-\\d{2}-\\d{2}") || !end.matches("\\d{4}-\\d{2}-\\d{2}"))
            return "Start and end dates are required";
        // yyyy-MM-dd compares as text in date order
        return end.compareTo(start) < 0 ? "End date is before start date" : null;
    }
}
