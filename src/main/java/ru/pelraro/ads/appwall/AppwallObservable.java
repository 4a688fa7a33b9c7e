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
     * Always reporting a change lets notifyObservers reach observers without a prior setChanged
     * call.
     */
    @Override
    public boolean hasChanged() {
        return true;
    }
}
