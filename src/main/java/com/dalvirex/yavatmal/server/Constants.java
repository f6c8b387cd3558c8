/*
 * Collects the server's endpoint addresses, each built by appending a path to one base. It also
 * holds three static helpers: a request body with the logged-in user's id, a date reformatter and
 * a network check. The base is read once, when the class loads, so the system property has to be
 * set before the class is first used. Every endpoint is fixed from that value then.
 */
package com.dalvirex.yavatmal.server;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dalvirex.yavatmal.utils.Session;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The server's addresses, and the request, date and connection helpers the screens share.
 */
public class Constants {
    // The server is a setting: -Ddalvirex.server=http://127.0.0.1:PORT/ points the app elsewhere.
    public static final String SERVER = System.getProperty("dalvirex.server", "https://www.app-server.example/");
    /**
     * Plain concatenation, so the base must end in a slash or its last segment runs straight into
     * "api/"; every constant below inherits this.
     */
    public static final String API = SERVER + "api/";

    public static final String LOGIN = API + "login";
    public static final String HOLD_LIST = API + "hold/list";
    public static final String HOLD_ADD = API + "hold/add";
    public static final String HOLD_UPDATE = API + "hold/update";
    public static final String MIQAAT_LIST = API + "miqaat/list";
    public static final String NIYYAT_GET = API + "niyyat/get";
    public static final String NIYYAT_SAVE = API + "niyyat/save";
    public static final String APPOINTMENT_ROLES = API + "appointment/roles";
    public static final String APPOINTMENT_BOOK = API + "appointment/book";
    public static final String APPOINTMENT_DELETE = API + "appointment/delete";
    public static final String LEDGER = API + "ledger";
    public static final String TRANSACTION = API + "transaction";
    public static final String ADMIN = API + "admin";
    public static final String ADMIN_LOGIN = API + "admin/login";
    public static final String ADMIN_APPOINTMENTS = API + "admin/appointments";
    public static final String ADMIN_APPOINTMENT_ACTION = API + "admin/appointment/action";
    public static final String HISTORY = API + "admin/history";
    public static final String MEMBER = API + "admin/member";
    public static final String ATTENDANCE = API + "attendance";
    public static final String FEEDBACK = API + "feedback";
    public static final String CONTACT = API + "contact";
    public static final String IDARA = API + "idara";
    public static final String JAMATKHANA_LIST = API + "jamatkhana/list";
    public static final String JAMATKHANA_BOOK = API + "jamatkhana/book";
    public static final String MESSAGES = API + "messages";

    /** A request body naming the logged-in user ("user_id"), for a screen to add its own fields to. */
    public static JSONObject userBody(Context context) {
        JSONObject body = new JSONObject();
        try {
            // Requires a logged-in user, since getUserDetail's result is dereferenced directly; a
            // JSONException is printed and the body goes back without user_id.
            body.put("user_id", Session.GetInstance(context).getUserDetail().getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }

    /**
     * "2026-12-12" becomes "12 Dec 2026".
     */
    public static String convertDate(String date) throws ParseException {
        // The parser is lenient by default, so an out-of-range month such as 13 rolls into the
        // next year instead of failing; text not starting with yyyy-MM-dd throws ParseException,
        // and month names follow the default locale.
        return new SimpleDateFormat("dd MMM yyyy").format(new SimpleDateFormat("yyyy-MM-dd").parse(date));
    }

    public static boolean CheckInternet(Context context) {
        // getActiveNetworkInfo returns null when no network is active, which counts as offline; a
        // network that is present but not connected also gives false.
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
