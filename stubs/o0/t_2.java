// Stand-in for Crashlytics' session settings data (obfuscated name o0.t_2): the most custom exception events
// and the most complete sessions kept.
package o0;

public final class t_2 {

    public final int a;
    public final int b;

    public t_2(int maxCustomExceptionEvents, int maxCompleteSessionsCount) {
        this.a = maxCustomExceptionEvents;
        this.b = maxCompleteSessionsCount;
    }
}
