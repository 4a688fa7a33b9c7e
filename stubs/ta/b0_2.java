// Stand-in for Firebase Crashlytics' report with its session id under its obfuscated name (ta.b0_2; crash
// reporting can't be had here): a = the report, b = the session id.
package ta;

public class b0_2 {

    public final Object a;

    public final String b;

    public b0_2(Object report, String sessionId) {
        this.a = report;
        this.b = sessionId;
    }
}
