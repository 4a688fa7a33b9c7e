/*
 * Overrides two methods of c_2 using one shared instance. obtain stores a throwable and a message
 * on that instance, and f renders them once and then clears them. Each obtain overwrites the
 * previous pair, so only the latest is kept.
 */
package ru.pelraro.util;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Locale;

import net.hockeyapp.android.c_2;

public class HockeyCrashReport extends c_2 {
    private String message = null;
    private Throwable throwable = null;
    private static HockeyCrashReport instance = null;

    private HockeyCrashReport() {

    }

    public static c_2 obtain(Throwable throwable, String message) {
        if (instance == null) {
            instance = new HockeyCrashReport();
        }
        instance.message = message;
        instance.throwable = throwable;
        return instance;
    }

    @Override
    public String f() {
        String stacktrace;
        try {
            StringWriter result = new StringWriter();
            PrintWriter printWriter = new PrintWriter(result);
            throwable.printStackTrace(printWriter);
            // The output is the marker "<<", the message, the full stack trace, and ">>", each
            // followed by a newline.
            stacktrace = String.format(Locale.ENGLISH, "%s\n%s\n%s\n%s\n", "<<", message, result.toString(), ">>");

            printWriter.close();
            result.close();
            // The fields are cleared after rendering, so a second call with no new obtain throws
            // on the null throwable and falls back to super.f().
            throwable = null;
            message = null;
        } catch (Exception e) {
            stacktrace = super.f();
        }
        return stacktrace;
    }

    @Override
    public boolean i() {
        return true;
    }
}
