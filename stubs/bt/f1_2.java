// Stand-in for kotlinx.coroutines.Job (obfuscated name bt.f1_2): holds the launched job (a);
// d(cause) = cancel; b_2.a = Job.Key; l = a constant of Job its callers read (its value is not used).
package bt;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

public class f1_2 {

    public static final int l = 0;

    public final Job a;

    public f1_2(Job job) {
        this.a = job;
    }

    public void d(CancellationException cause) {
        a.cancel(cause);
    }

    public boolean b() {
        return a.isActive();
    }

    public static final class b_2 {

        public static final Job.Key a = Job.Key;

        private b_2() {
        }
    }
}
