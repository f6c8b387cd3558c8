/*
 * Keeps a single process-wide SessionManagerPref, created from whichever Context first reaches the
 * constructor or GetInstance; later contexts are ignored.
 */
package com.dalvirex.yavatmal.utils;

import android.content.Context;

public class Session {
    private static SessionManagerPref session = null;

    public Session(Context context) {
        if(session == null)
            session = new SessionManagerPref(context);
    }

    public static SessionManagerPref GetInstance(Context context)
    {
        if(session == null)
            session = new SessionManagerPref(context);

        return session;
    }
}
