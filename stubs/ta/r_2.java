// Stand-in for the Crashlytics controller (obfuscated name ta.r_2): d = its background worker; the log lines
// and non-fatal errors its tasks record are kept here (the last 64 of each).
package ta;

import java.util.ArrayDeque;
import java.util.Deque;

public final class r_2 {

    static final int LIMIT = 64;

    public final f_2 d = new f_2();

    public final Deque<String> log = new ArrayDeque<>();

    public final Deque<Throwable> nonFatals = new ArrayDeque<>();

    synchronized void record(Deque deque, Object item) {
        if (deque.size() == LIMIT) {
            deque.removeFirst();
        }
        deque.addLast(item);
    }
}
