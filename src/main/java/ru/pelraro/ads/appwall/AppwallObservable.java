package ru.pelraro.ads.appwall;

import java.util.Observable;

/**
 * Оповещает о том, что получен ответ от сервера с рекламными компаниями
 */
public class AppwallObservable extends Observable {

    private static AppwallObservable instance;

    public static AppwallObservable getInstance() {
        if (instance == null) {
            instance = new AppwallObservable();
        }
        return instance;
    }

    /**
     * Always reports a change; notifyObservers marks one itself, since Observable reads its own flag.
     */
    @Override
    public boolean hasChanged() {
        return true;
    }

    @Override
    public void notifyObservers(Object arg) {
        setChanged();
        super.notifyObservers(arg);
    }
}
