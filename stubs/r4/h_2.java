// Stand-in for the data transport runtime's Uploader under its obfuscated name (r4.h_2): c = its event store
// (m(events) = recordFailure, on the real EventStore), i = its client health counter (d(count, reason,
// logSource) = recordLogEventDropped; served runtime 3.0.0 has no such counter, so the drops are only logged).
package r4;

import android.util.Log;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

public class h_2 {

    public final Store c;

    public final Counter i = new Counter();

    public h_2(EventStore eventStore) {
        this.c = new Store(eventStore);
    }

    public static final class Store {

        public final EventStore real;

        public Store(EventStore real) {
            this.real = real;
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        public void m(Iterable events) {
            real.recordFailure(events);
        }
    }

    public static final class Counter {

        public void d(int count, n4.c_2.a_2 reason, String logSource) {
            Log.d("Uploader", count + " events of " + logSource + " dropped: " + reason);
        }
    }
}
