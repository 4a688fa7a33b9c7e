// Stand-in for Crashlytics' settings data (obfuscated name bb.d_2): expiry, app data, session limits,
// features, settings version and cache duration.
package bb;

public final class d_2 {

    public final long a;
    public final a_2 b;
    public final o0.t_2 c;
    public final b_2 d;
    public final int e;
    public final int f;

    public d_2(long expiresAtMillis, a_2 appData, o0.t_2 sessionData, b_2 featuresData, int settingsVersion, int cacheDuration) {
        this.a = expiresAtMillis;
        this.b = appData;
        this.c = sessionData;
        this.d = featuresData;
        this.e = settingsVersion;
        this.f = cacheDuration;
    }
}
