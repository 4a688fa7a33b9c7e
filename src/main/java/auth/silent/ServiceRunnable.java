/*
 * Runnable that does one of two jobs on the given AuthSessionManager, chosen by action at
 * construction: a refresh, or tearing down every bound service connection and emptying the
 * manager's connection map.
 */
package auth.silent;

import app.service.ServiceHolder;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceRunnable implements Runnable {
    public final int action;
    public final AuthSessionManager manager;

    @Override
    public final void run() {
        // 0 — обновление менеджера, иначе отвязка всех подключённых сервисов
        switch (action) {
            case 0: {
                manager.refresh();
                return;
            }

            default: {
                final AuthSessionManager authSessionManager;
                authSessionManager = this.manager;
                Intrinsics.checkNotNullParameter(authSessionManager, "this$0");
                // The whole teardown runs under the manager's lock, so other code taking that lock
                // sees the map either before or after it.
                authSessionManager.lock.lock();
                try {
                    Iterable entries = authSessionManager.connectionsMap.entrySet();
                    Intrinsics.checkNotNullExpressionValue(entries, "connectionsMap.entries");
                    for (Map.Entry entry : (Iterable<Map.Entry>) entries) {
                        final Object value;
                        value = entry.getValue();
                        Intrinsics.checkNotNullExpressionValue(value, "it.value");
                        final ServiceHolder holder = (ServiceHolder) value;
                        holder.latch.countDown();
                        authSessionManager.context.unbindService(holder.connection);
                    }

                    // Cleared only after the loop, since removing entries while iterating the
                    // entry set would break the iteration.
                    authSessionManager.connectionsMap.clear();
                } finally {
                    authSessionManager.lock.unlock();
                }
                return;
            }
        }
    }

    public ServiceRunnable(AuthSessionManager manager, int action) {
        super();
        this.action = action;
        this.manager = manager;
    }
}
