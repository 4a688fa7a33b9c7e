// Stand-in for the ad SDK's error reporter (com.my.target.ErrorLogger): reporter.report(error, message) writes
// the message and the error to the debug log; nothing is sent anywhere.
package com.my.target;

import android.util.Log;

public final class ErrorLogger {
    public static final ErrorLogger reporter = new ErrorLogger();

    public void report(Throwable error, String message) {
        Log.d("myTarget", message, error);
    }
}
