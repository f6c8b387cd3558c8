// Stand-in for the server's ledger and transaction addresses: a member's ledger rows, and a
// ledger row's transactions a page at a time with the totals of all of them.
package com.dalvirex.stub;

import static com.dalvirex.stub.StubServer.ok;
import static com.dalvirex.stub.StubServer.member;
import static com.dalvirex.stub.StubServer.refuse;
import static com.dalvirex.stub.StubServer.rows;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class Ledger {
    static final int PAGE = 10;

    static JSONObject ledger(JSONObject body) throws JSONException {
        if (!member(body))
            return refuse("Unknown member");
        return ok("Ledger").put("data", rows("ledger", "user_id", body.optString("user_id")));
    }

    static JSONObject transaction(JSONObject body) throws JSONException {
        JSONArray ledger = rows("ledger", "id", body.optString("ledger_id"));
        if (ledger.length() == 0 || !String.valueOf(ledger.getJSONObject(0).opt("user_id")).equals(body.optString("user_id")))
            return refuse("No such ledger for this member");
        JSONArray all = rows("transactions", "ledger_id", body.optString("ledger_id")), data = new JSONArray();
        int page = body.getInt("page"), total = 0;
        for (int i = 0; i < all.length(); i++) {
            total += all.getJSONObject(i).getInt("amount");
            if (i >= (page - 1) * PAGE && i < page * PAGE)
                data.put(all.getJSONObject(i));
        }
        return ok("Transactions").put("data", data).put("page", page)
                .put("pages", (all.length() + PAGE - 1) / PAGE).put("count", all.length()).put("total", total);
    }
}
