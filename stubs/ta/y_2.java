// Stand-in for the Crashlytics core (obfuscated name ta.y_2): c = its start time, f = the controller.
package ta;

public final class y_2 {

    public final long c = System.currentTimeMillis();

    public final r_2 f = new r_2();
}
