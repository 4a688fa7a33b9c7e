// Stand-in for the tracking SDK's (myTracker) remote config piece under its obfuscated name (sx.e_2):
// the app's environment; a() = its name as sent.
package sx;

public class e_2 {

    public final String name;

    public e_2(String name) {
        this.name = name;
    }

    public String a() {
        return name;
    }
}
