// Stand-in for the tracking SDK's (myTracker) remote config piece under its obfuscated name (sx.b_2):
// where a config is asked for: a_5 = the URL (set by the caller), b = the tracker id.
package sx;

public class b_2 {

    public final String a_5;

    public final String b;

    public b_2(String url, String trackerId) {
        this.a_5 = url;
        this.b = trackerId;
    }
}
