// Stand-in for the Crashlytics worker's task wrapper (obfuscated name ta.g_2): runs the wrapped task.
package ta;

public final class g_2 implements Runnable {

    public final f_2 a;
    public final Runnable b;

    public g_2(f_2 worker, Runnable task) {
        this.a = worker;
        this.b = task;
    }

    @Override
    public void run() {
        b.run();
    }
}
