// Stands for androidx.work.PeriodicWorkRequest under its obfuscated name: i_2.a_2 = Builder (c.j = constraints,
// d = tags, d(policy, delay, unit) = setBackoffCriteria, a() = build); a thin adapter onto the served
// work-runtime 2.8.1 PeriodicWorkRequest (field request).
package androidx.work;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public final class i_2 {
    public final PeriodicWorkRequest request;

    i_2(PeriodicWorkRequest request) {
        this.request = request;
    }

    public static final class a_2 {
        public final Spec c = new Spec();
        public final Set<String> d = new LinkedHashSet<>();
        private final PeriodicWorkRequest.Builder builder;

        public a_2(Class<? extends ListenableWorker> workerClass, long repeatInterval, TimeUnit unit) {
            builder = new PeriodicWorkRequest.Builder(workerClass, repeatInterval, unit);
        }

        public a_2 d(BackoffPolicy policy, long delay, TimeUnit unit) {
            builder.setBackoffCriteria(policy, delay, unit);
            return this;
        }

        public i_2 a() {
            if (c.j != null) {
                builder.setConstraints(c.j.constraints);
            }
            for (String tag : d) {
                builder.addTag(tag);
            }
            return new i_2(builder.build());
        }
    }

    /** The work spec part the callers set: j = constraints. */
    public static final class Spec {
        public c2.b_2 j;
    }
}
