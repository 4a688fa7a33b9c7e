// Stand-in for the Crashlytics non-fatal task (obfuscated name ta.t_2): records the throwable in the controller.
package ta;

import java.util.Date;

public final class t_2 implements Runnable {

    public final r_2 a;
    public final Date b;
    public final Throwable c;
    public final Thread d;

    public t_2(r_2 controller, Date date, Throwable throwable, Thread thread) {
        this.a = controller;
        this.b = date;
        this.c = throwable;
        this.d = thread;
    }

    @Override
    public void run() {
        a.record(a.nonFatals, c);
    }
}
