/*
 * Gathers the shared core services behind one interface so a caller reaches each through its own
 * getter.
 */
package app.core3;

import app.infra.Storage;
import app.infra.TaskQueue;
import app.messaging.Bus;
import app.simcard.SimCardDataProvider;

import ru.pelraro.verify.core.api.ApiManager;

public interface CoreComponents {
    Storage getStorage();

    TaskQueue getTaskQueue();

    SimCardDataProvider getEventSink();

    ComponentHolder getComponentHolder();

    ApiManager get();

    Bus getBus();
}
