// Stand-in for SafeDK's Logger: d() logs the message through android.util.Log (tag "SafeDK").
package com.safedk.android.utils;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
