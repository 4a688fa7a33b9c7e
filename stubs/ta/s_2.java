// Stand-in for the Crashlytics log task (obfuscated name ta.s_2): records "time message" in the controller's log.
package ta;

public final class s_2 implements Runnable {

    public final r_2 a;
    public final long b;
    public final String c;

    public s_2(r_2 controller, long time, String message) {
        this.a = controller;
        this.b = time;
        this.c = message;
    }

    @Override
    public void run() {
        a.record(a.log, b + " " + c);
    }
}
