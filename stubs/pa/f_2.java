// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics (obfuscated name pa.f_2; crash reporting is
// not rebuilt): a = its core, which keeps the log lines and non-fatal errors in memory and sends nothing.
package pa;

public final class f_2 {

    public final ta.y_2 a = new ta.y_2();
}
