// Stand-in server's answer for the messages screen (MessageActivity): every message, for any member.
package com.dalvirex.stub;

import org.json.JSONException;
import org.json.JSONObject;

class Messages {
    static JSONObject messages(JSONObject body) throws JSONException {
        if (!StubServer.member(body))
            return StubServer.refuse("Unknown member");
        return StubServer.ok("Messages").put("data", StubServer.data.getJSONArray("messages"));
    }
}
