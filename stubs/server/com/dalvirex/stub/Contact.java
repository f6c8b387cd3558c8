// Stand-in server's answers for the contact, idara and jamatkhana screens (MainActivity screens 6, 5, 4).
package com.dalvirex.stub;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

class Contact {
    static JSONObject contact(JSONObject body) throws JSONException {
        if (!StubServer.member(body))
            return StubServer.refuse("Unknown member");
        return StubServer.ok("Contact").put("data", StubServer.data.getJSONArray("contact"));
    }

    static JSONObject idara(JSONObject body) throws JSONException {
        if (!StubServer.member(body))
            return StubServer.refuse("Unknown member");
        return StubServer.ok("Idara").put("data", StubServer.data.getJSONArray("idara"));
    }

    static JSONObject jamatkhanaList(JSONObject body) throws JSONException {
        if (!StubServer.member(body))
            return StubServer.refuse("Unknown member");
        return StubServer.ok("Jamatkhanas").put("data", StubServer.data.getJSONArray("jamatkhanas"));
    }

    /** Books the jamatkhana for the member on today's date. */
    static JSONObject jamatkhanaBook(JSONObject body) throws JSONException {
        if (!StubServer.member(body))
            return StubServer.refuse("Unknown member");
        if (StubServer.rows("jamatkhanas", "id", body.opt("jamatkhana_id")).length() == 0)
            return StubServer.refuse("No such jamatkhana");
        JSONObject booking = new JSONObject()
                .put("id", StubServer.nextId("jamatkhana_bookings"))
                .put("user_id", body.getInt("user_id"))
                .put("jamatkhana_id", body.getInt("jamatkhana_id"))
                .put("name", StubServer.rows("jamatkhanas", "id", body.opt("jamatkhana_id")).getJSONObject(0).getString("name"))
                .put("date", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        StubServer.data.getJSONArray("jamatkhana_bookings").put(booking);
        return StubServer.ok("Jamatkhana booked").put("data", booking);
    }
}
