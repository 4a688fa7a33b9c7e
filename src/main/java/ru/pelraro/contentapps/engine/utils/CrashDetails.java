/*
 * Supplies crash report text through one shared CrashDetails object. withDetails overwrites its
 * throwable and message and returns it as a g, and a() later formats those values once and then
 * clears both fields. b() always returns true.
 */
package ru.pelraro.contentapps.engine.utils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Locale;

public final class CrashDetails extends net.hockeyapp.android.g {
    private String message = null;
    private Throwable throwable = null;
    private static CrashDetails instance = null;

    private CrashDetails() {}

    public static net.hockeyapp.android.g withDetails(Throwable throwable, String message) {
        if (instance == null) {
            instance = new CrashDetails();
        }
        instance.message = message;
        instance.throwable = throwable;
        return instance;
    }

    /**
     * Builds the report text from the stored message and stack trace.
     */
    @Override
    public final String a() {
        String retVal;

        try {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            throwable.printStackTrace(pw);
            // Example: message boom gives the lines <<, boom, the stack trace and >>. A null
            // throwable makes printStackTrace throw, so the catch returns super.a() instead.
            retVal = String.format(Locale.ENGLISH, "%s\n%s\n%s\n%s\n", "<<", message, sw.toString(), ">>");
            pw.close();
            sw.close();

            // The fields are cleared only on success, so a second a() without a new withDetails
            // falls back to super.a().
            throwable = null;
            message = null;

        } catch (Exception ex) {
            retVal = super.a();
        }

        return retVal;
    }

    @Override
    public final Boolean b() {
        return true;
    }
}
