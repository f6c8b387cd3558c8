// Stand-in for the server's admin addresses: the admin check, admin login, the appointments and
// their confirm/reject, the collection history of a date, and a member's ledger.
package com.dalvirex.stub;

import static com.dalvirex.stub.StubServer.data;
import static com.dalvirex.stub.StubServer.ok;
import static com.dalvirex.stub.StubServer.refuse;
import static com.dalvirex.stub.StubServer.rows;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class Admin {
    /** "1" for a user whose admin flag is set. */
    static JSONObject check(JSONObject body) throws JSONException {
        JSONArray users = rows("users", "id", body.optString("user_id"));
        if (users.length() == 0 || !users.getJSONObject(0).optBoolean("admin"))
            return refuse("You are not an admin");
        return ok("Welcome admin");
    }

    /** The role of the admin login whose username and password match. */
    static JSONObject login(JSONObject body) throws JSONException {
        JSONArray admins = rows("admins", "username", body.optString("username"));
        if (admins.length() == 0 || !admins.getJSONObject(0).getString("password").equals(body.optString("password")))
            return refuse("Invalid username or password");
        JSONObject admin = admins.getJSONObject(0);
        return ok("Welcome " + admin.getString("role")).put("data", new JSONArray()
                .put(new JSONObject().put("role_id", admin.getInt("role_id")).put("role", admin.getString("role"))));
    }

    static JSONObject appointments(JSONObject body) throws JSONException {
        return ok("").put("data", data.getJSONArray("appointments"));
    }

    /**
     * Sets "type" (1 confirm, 2 reject) as the status of each appointment in "ids", whose values
     * are "time+date", taking that time and date; a reject keeps the reason as the remark.
     */
    static JSONObject action(JSONObject body) throws JSONException {
        JSONObject ids = body.optJSONObject("ids");
        int type = body.optInt("type");
        if (ids == null || ids.length() == 0)
            return refuse("Select Appointment!");
        for (Iterator<String> it = ids.keys(); it.hasNext(); ) {
            String id = it.next();
            JSONArray found = rows("appointments", "id", id);
            if (found.length() == 0)
                return refuse("No appointment " + id);
            String[] when = ids.getString(id).split("\\+");
            found.getJSONObject(0).put("status", type).put("time", when[0]).put("date", when[1])
                    .put("remark", body.optString("reason"));
        }
        return ok(type == 1 ? "Appointments confirmed" : "Appointments rejected");
    }

    /** The collections of "date" and their total. */
    static JSONObject history(JSONObject body) throws JSONException {
        JSONArray found = rows("collections", "date", body.optString("date"));
        if (found.length() == 0)
            return refuse("No collection on " + body.optString("date"));
        double total = 0;
        for (int i = 0; i < found.length(); i++)
            total += Double.parseDouble(found.getJSONObject(i).getString("amount"));
        return ok("").put("data", found).put("total", String.valueOf(total));
    }

    /** The ledger rows of the member whose id the admin enters. */
    static JSONObject member(JSONObject body) throws JSONException {
        if (rows("users", "id", body.optString("member_id")).length() == 0)
            return refuse("No member " + body.optString("member_id"));
        return ok("").put("data", rows("ledger", "user_id", body.optString("member_id")));
    }
}
