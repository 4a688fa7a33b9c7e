/*
 * Gets the Crashlytics component from the default Firebase app once in the constructor. Each
 * warning or error line then goes to that component's controller worker as a "tag: msg" entry
 * stamped with elapsed time. error also queues a task holding the current Date, thread and
 * Throwable, while info and debug record nothing.
 */
package logging;

import java.util.Date;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import pa.f_2;

import ta.g_2;
import ta.r_2;
import ta.s_2;
import ta.t_2;
import ta.y_2;

/*
    Firebase Crashlytics logger:
    - adds warning and error messages to crash reports
    - records Throwables passed to error()
*/
public final class CrashlyticsLogger implements AppLogger {
    public final f_2 crashlytics;

    public CrashlyticsLogger() {
        ka.d_2 firebaseApp = ka.d_2.c();
        firebaseApp.a();
        f_2 crashlytics = firebaseApp.d.a(f_2.class);
        // If the component is missing, construction fails with a NullPointerException that carries
        // this message.
        Objects.requireNonNull(crashlytics, "FirebaseCrashlytics component is not present.");
        this.crashlytics = crashlytics;
    }

    public final void logMessage(String tag, String msg) {
        f_2 crashlytics = this.crashlytics;

        // Tag "Net" and msg "timeout" become "Net: timeout".
        String message = tag + ": " + msg;

        y_2 core = crashlytics.a;
        core.getClass();
        long t = System.currentTimeMillis() - core.c;

        r_2 controller = core.f;
        controller.d.b(new s_2(controller, t, message));
    }

    @Override
    public void error(String tag, String msg, Throwable throwable) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        logMessage(tag, msg);
        if (throwable != null) {
            f_2 crashlytics = this.crashlytics;
            crashlytics.getClass();
            r_2 controller = crashlytics.a.f;
            Thread thread = Thread.currentThread();
            controller.getClass();
            // The Date and thread are captured on the calling thread before the task is queued, so
            // the report names the thread that called error, not the worker.
            Date date = new Date();
            ta.f_2 worker = controller.d;
            t_2 task = new t_2(controller, date, throwable, thread);
            worker.b(new g_2(worker, task));
        }
    }

    @Override
    public void info(String tag, String msg) {
        // Throws on a null msg but sends nothing, and tag is not checked.
        Intrinsics.checkNotNullParameter(msg, "msg");
    }

    @Override
    public void warning(String tag, String msg, Throwable throwable) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        logMessage(tag, msg);
    }

    @Override
    public void debug(String tag, String msg) {
        // Debug messages are not sent to Crashlytics.
    }
}
