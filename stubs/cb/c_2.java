// Stand-in for Firebase Crashlytics' StackTraceTrimmingStrategy under its obfuscated name (cb.c_2; crash
// reporting can't be had here): a(trace) gives the trace to keep.
package cb;

public interface c_2 {

    StackTraceElement[] a(StackTraceElement[] stackTrace);
}
