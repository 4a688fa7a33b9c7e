// Stand-in for the data transport runtime's SynchronizationGuard under its obfuscated name (t4.b_2):
// b_2.a_2 = CriticalSection, with a() = execute().
package t4;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public interface b_2 extends SynchronizationGuard {

    interface a_2<T> extends SynchronizationGuard.CriticalSection<T> {

        T a();

        @Override
        default T execute() {
            return a();
        }
    }
}
