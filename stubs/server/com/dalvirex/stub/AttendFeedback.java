// Stand-in server routes for attendance (who attends a message) and feedback (kept in "feedback").
package com.dalvirex.stub;

import org.json.JSONException;
import org.json.JSONObject;

class AttendFeedback {
    static JSONObject attendance(JSONObject body) throws JSONException {
        return StubServer.ok("Attendance").put("data", StubServer.rows("attendance", "msg_id", body.optString("msg_id")));
    }

    static JSONObject feedback(JSONObject body) throws JSONException {
        if (!StubServer.member(body))
            return StubServer.refuse("Unknown user");
        StubServer.data.getJSONArray("feedback").put(new JSONObject().put("id", StubServer.nextId("feedback"))
                .put("user_id", body.getInt("user_id")).put("feedback", body.getString("feedback")));
        return StubServer.ok("Thank you for your feedback!");
    }
}
