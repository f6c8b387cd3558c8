// Stand-in for the server's appointment addresses: the roles with their office hours, booking
// (one more "appointments" row, pending) and deleting one's own booking.
package com.dalvirex.stub;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class Appointment {
    static JSONObject roles(JSONObject body) throws JSONException {
        return StubServer.ok("").put("data", StubServer.data.getJSONArray("appointment_roles"));
    }

    /** The app sends the time as the form shows it ("02:30 PM"); the row keeps it as "14:30". */
    static JSONObject book(JSONObject body) throws JSONException {
        JSONArray users = StubServer.rows("users", "id", body.optString("user_id"));
        JSONArray roles = StubServer.rows("appointment_roles", "id", body.optString("role_id"));
        if (users.length() == 0)
            return StubServer.refuse("Unknown user");
        if (roles.length() == 0)
            return StubServer.refuse("Unknown role");
        if (body.optString("date").isEmpty() || body.optString("reason").isEmpty() || body.optString("contact").isEmpty())
            return StubServer.refuse("Date, time, reason and contact are needed");
        String time;
        try {
            time = new SimpleDateFormat("HH:mm").format(new SimpleDateFormat("hh:mm a", Locale.US).parse(body.optString("time")));
        } catch (ParseException e) {
            return StubServer.refuse("Invalid time");
        }
        JSONObject role = roles.getJSONObject(0);
        String hour = time.substring(0, 2);
        if (hour.compareTo(role.getString("start_time").substring(0, 2)) < 0 || hour.compareTo(role.getString("end_time").substring(0, 2)) > 0)
            return StubServer.refuse("Select Time between Office Time");
        int id = StubServer.nextId("appointments");
        StubServer.data.getJSONArray("appointments").put(new JSONObject()
                .put("id", id).put("user_id", users.getJSONObject(0).getInt("id")).put("name", users.getJSONObject(0).getString("name"))
                .put("role_id", role.getInt("id")).put("role", role.getString("role"))
                .put("date", body.getString("date")).put("time", time).put("reason", body.getString("reason"))
                .put("contact", body.getString("contact")).put("status", 0).put("remark", ""));
        return StubServer.ok("Appointment booked with " + role.getString("role")).put("id", id);
    }

    static JSONObject delete(JSONObject body) throws JSONException {
        JSONArray all = StubServer.data.getJSONArray("appointments");
        for (int i = 0; i < all.length(); i++) {
            JSONObject row = all.getJSONObject(i);
            if (row.optString("id").equals(body.optString("id")) && row.optString("user_id").equals(body.optString("user_id"))) {
                all.remove(i);
                return StubServer.ok("Appointment deleted");
            }
        }
        return StubServer.refuse("No such appointment");
    }
}
