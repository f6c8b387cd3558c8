// Stand-in for the app's backend server, which can't be had here: an in-memory HTTP server on
// 127.0.0.1 that answers the addresses in Constants from data.json and from what the app sends,
// and serves the attachments in uploads/.
package com.dalvirex.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StubServer {
    interface Route {
        JSONObject answer(JSONObject body) throws JSONException;
    }

    private static HttpServer server;
    private static final Map<String, Route> routes = new HashMap<>();
    /** The data file as loaded, then changed by what the app sends. */
    public static JSONObject data;

    /**
     * Starts the server once, loads data.json afresh, and points Constants (the system property
     * "dalvirex.server") at it. Returns that address.
     */
    public static synchronized String start() throws IOException, JSONException {
        data = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8));
        if (server == null) {
            routes();
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/api/", StubServer::handle);
            server.createContext("/uploads/", StubServer::upload);
            server.start();
            System.setProperty("dalvirex.server", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        }
        return System.getProperty("dalvirex.server");
    }

    private static void routes() {
        // login
        routes.put("login", StubServer::login);
        // ledger and transactions
        routes.put("ledger", Ledger::ledger);
        routes.put("transaction", Ledger::transaction);
        // niyyat
        routes.put("miqaat/list", Niyyat::miqaats);
        routes.put("niyyat/get", Niyyat::get);
        routes.put("niyyat/save", Niyyat::save);
        // hold thaali
        routes.put("hold/list", HoldThaali::list);
        routes.put("hold/add", HoldThaali::add);
        routes.put("hold/update", HoldThaali::update);
        // attendance and feedback
        routes.put("attendance", AttendFeedback::attendance);
        routes.put("feedback", AttendFeedback::feedback);
        // appointments
        routes.put("appointment/roles", Appointment::roles);
        routes.put("appointment/book", Appointment::book);
        routes.put("appointment/delete", Appointment::delete);
        // admin
        routes.put("admin", Admin::check);
        routes.put("admin/login", Admin::login);
        routes.put("admin/appointments", Admin::appointments);
        routes.put("admin/appointment/action", Admin::action);
        routes.put("admin/history", Admin::history);
        routes.put("admin/member", Admin::member);
        // contact, idara, jamatkhana
        routes.put("contact", Contact::contact);
        routes.put("idara", Contact::idara);
        routes.put("jamatkhana/list", Contact::jamatkhanaList);
        routes.put("jamatkhana/book", Contact::jamatkhanaBook);
        // messages
        routes.put("messages", Messages::messages);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/api/".length());
        byte[] in = exchange.getRequestBody().readAllBytes();
        JSONObject reply;
        try {
            Route route = routes.get(path);
            JSONObject body = in.length == 0 ? new JSONObject() : new JSONObject(new String(in, StandardCharsets.UTF_8));
            reply = route == null ? refuse("Unknown address " + path) : route.answer(body);
        } catch (JSONException e) {
            reply = new JSONObject();
        }
        byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.length() == 0 ? HttpURLConnection.HTTP_BAD_REQUEST : HttpURLConnection.HTTP_OK, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** The file NAME of the folder stubs/server/uploads/ for GET /uploads/NAME, or 404. */
    private static void upload(HttpExchange exchange) throws IOException {
        Path file = Paths.get("stubs/server" + exchange.getRequestURI().getPath());
        boolean found = Files.isRegularFile(file);
        byte[] out = found ? Files.readAllBytes(file) : new byte[0];
        exchange.sendResponseHeaders(found ? HttpURLConnection.HTTP_OK : HttpURLConnection.HTTP_NOT_FOUND, out.length == 0 ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    static JSONObject ok(String message) throws JSONException {
        return new JSONObject().put("result", "1").put("message", message);
    }

    static JSONObject refuse(String message) {
        try {
            return new JSONObject().put("result", "0").put("message", message);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The rows of data's array `key` whose field `field` equals `value`. */
    static JSONArray rows(String key, String field, Object value) throws JSONException {
        JSONArray all = data.getJSONArray(key), found = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            if (String.valueOf(all.getJSONObject(i).opt(field)).equals(String.valueOf(value)))
                found.put(all.getJSONObject(i));
        }
        return found;
    }

    /** Whether the body's "user_id" is a member's. */
    static boolean member(JSONObject body) throws JSONException {
        return rows("users", "id", body.opt("user_id")).length() > 0;
    }

    /** One more than the highest "id" in data's array `key`. */
    static int nextId(String key) throws JSONException {
        JSONArray all = data.getJSONArray(key);
        int id = 0;
        for (int i = 0; i < all.length(); i++)
            id = Math.max(id, all.getJSONObject(i).getInt("id"));
        return id + 1;
    }

    private static JSONObject login(JSONObject body) throws JSONException {
        JSONArray users = rows("users", "its", body.optString("its"));
        if (users.length() == 0 || !users.getJSONObject(0).getString("password").equals(body.optString("password")))
            return refuse("Invalid ITS number or password");
        JSONObject user = new JSONObject(users.getJSONObject(0).toString());
        user.remove("password");
        return ok("Welcome " + user.getString("name")).put("data", user);
    }
}
