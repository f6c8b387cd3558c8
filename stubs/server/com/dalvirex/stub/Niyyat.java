// Stand-in for the server's niyyat area: the miqaat list, and the user's niyyat per miqaat.
package com.dalvirex.stub;

import static com.dalvirex.stub.StubServer.data;
import static com.dalvirex.stub.StubServer.nextId;
import static com.dalvirex.stub.StubServer.ok;
import static com.dalvirex.stub.StubServer.member;
import static com.dalvirex.stub.StubServer.refuse;
import static com.dalvirex.stub.StubServer.rows;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class Niyyat {
    static JSONObject miqaats(JSONObject body) throws JSONException {
        if (!member(body))
            return refuse("Unknown member");
        return ok("Miqaats").put("data", data.getJSONArray("miqaats"));
    }

    /** The user's niyyat for the miqaat; a miqaat that does not exist is a bad request (HTTP 400). */
    static JSONObject get(JSONObject body) throws JSONException {
        rows("miqaats", "miqaat_id", body.getInt("miqaat_id")).getJSONObject(0);
        JSONArray mine = mine(body.getInt("user_id"), body.getInt("miqaat_id"));
        return mine.length() == 0 ? refuse("No niyyat for this miqaat yet") : ok("Niyyat").put("data", mine);
    }

    /** Inserts (answering the new id) or, when an "id" is sent, updates the user's niyyat. */
    static JSONObject save(JSONObject body) throws JSONException {
        rows("miqaats", "miqaat_id", body.getInt("miqaat_id")).getJSONObject(0);
        int thaal = body.getInt("thaal"), zabihat = body.getInt("zabihat"), contribution = body.getInt("contribution");
        if (thaal + zabihat + contribution == 0)
            return refuse("Choose thaal, zabihat or a contribution");
        JSONObject row;
        if (body.has("id")) {
            JSONArray found = rows("niyyat", "id", body.getInt("id"));
            if (found.length() == 0 || found.getJSONObject(0).getInt("user_id") != body.getInt("user_id"))
                return refuse("Niyyat not found");
            row = found.getJSONObject(0);
        } else {
            row = new JSONObject().put("id", nextId("niyyat")).put("user_id", body.getInt("user_id")).put("miqaat_id", body.getInt("miqaat_id"));
            data.getJSONArray("niyyat").put(row);
        }
        row.put("thaal", thaal).put("zabihat", zabihat).put("contribution", contribution);
        return body.has("id") ? ok("Niyyat updated") : ok("Niyyat saved").put("id", row.getInt("id"));
    }

    private static JSONArray mine(int user, int miqaat) throws JSONException {
        JSONArray all = rows("niyyat", "user_id", user), found = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getInt("miqaat_id") == miqaat)
                found.put(all.getJSONObject(i));
        }
        return found;
    }
}
