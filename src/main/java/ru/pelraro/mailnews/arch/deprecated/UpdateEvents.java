package ru.pelraro.mailnews.arch.deprecated;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The older engine's update broadcast: lists register an UpdateListener and are told when an
 * update of the stored news starts and when it has finished (with the flags of the update and
 * its UpdateEvent).
 */
@Deprecated
public final class UpdateEvents {

    private static final List<UpdateListener> LISTENERS = new CopyOnWriteArrayList<>();

    private UpdateEvents() {
    }

    public interface UpdateListener {

        void onUpdateStarted(boolean needsReload, int flags);

        void onUpdateFinished(boolean needsReload, int flags, UpdateEvent event);

        /** Registers the listener once (a second add of the same listener is ignored). */
        static void addListener(UpdateListener listener) {
            if (listener != null && !LISTENERS.contains(listener)) {
                LISTENERS.add(listener);
            }
        }

        static void removeListener(UpdateListener listener) {
            LISTENERS.remove(listener);
        }
    }

    /** Tells every registered listener that an update started. */
    public static void notifyStarted(boolean needsReload, int flags) {
        for (UpdateListener listener : LISTENERS) {
            listener.onUpdateStarted(needsReload, flags);
        }
    }

    /** Tells every registered listener that an update finished (listeners may remove themselves). */
    public static void notifyFinished(boolean needsReload, int flags, UpdateEvent event) {
        for (UpdateListener listener : LISTENERS) {
            listener.onUpdateFinished(needsReload, flags, event);
        }
    }
}
