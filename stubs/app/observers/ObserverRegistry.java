// Stand-in for the sign-in SDK's theme observer registry (recovered name app.observers.ObserverRegistry;
// INSTANCE): observers registered to hear theme changes, removed by unregister.
package app.observers;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ObserverRegistry {

    public static final ObserverRegistry INSTANCE = new ObserverRegistry();

    public final CopyOnWriteArrayList<Observer> observers = new CopyOnWriteArrayList<>();

    private ObserverRegistry() {
    }

    public void register(Observer observer) {
        observers.addIfAbsent(observer);
    }

    public void unregister(Observer observer) {
        observers.remove(observer);
    }
}
