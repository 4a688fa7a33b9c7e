/*
 * Routes Libverify's logging interface onto the app's warning and error loggers. Each method
 * passes the text "[Libverify] ", the tag, "_" and the message on to build the logged line. Only
 * the two e methods write to the error log; d, v, a and b all log as warnings.
 */
package com.vk.auth.verification.libverify;

import androidx.fragment.app.y_2;

import app.auth.session.ErrorLogger;
import app.auth.session.WarningLogger;

import textutil.StringBuilders;

import vz.e_2;

public final class LibverifyLogger implements e_2 {
    @Override
    public void d(String tag, String msg) {
        WarningLogger.logWarning(y_2.a("[Libverify] ", tag, "_", msg));
    }

    @Override
    public void e(String tag, String msg) {
        ErrorLogger.logError(y_2.a("[Libverify] ", tag, "_", msg));
    }

    @Override
    public void a(String tag, String msg, Throwable th) {
        StringBuilder sB = StringBuilders.create(StringBuilders.concat("[Libverify] ", tag, "_", msg, "_"));
        // Only the throwable's message is kept, not its stack trace. A null throwable or a null
        // message makes StringBuilder.append add the text "null".
        sB.append(th != null ? th.getMessage() : null);
        WarningLogger.logWarning(sB.toString());
    }

    @Override
    public void v(String tag, String msg) {
        WarningLogger.logWarning(y_2.a("[Libverify] ", tag, "_", msg));
    }

    @Override
    public void b(String tag, String msg, Throwable th) {
        StringBuilder sB = StringBuilders.create(StringBuilders.concat("[Libverify] ", tag, "_", msg, "_"));
        sB.append(th != null ? th.getMessage() : null);
        WarningLogger.logWarning(sB.toString());
    }

    @Override
    public void e(String tag, String msg, Throwable th) {
        StringBuilder sB = StringBuilders.create(StringBuilders.concat("[Libverify] ", tag, "_", msg, "_"));
        sB.append(th != null ? th.getMessage() : null);
        ErrorLogger.logError(sB.toString());
    }
}
