/*
 * Routes each ad load result to one waiting observer, chosen by a string key. Observers are kept
 * in a map from key to observer rather than in the base Observable list, and a second observer
 * with a key already present is ignored. notifyObservers takes the observer out of the map before
 * calling it. Each registration therefore gets at most one callback and must register again for
 * the next one. Arguments other than AdsObserverObj, and keys with no observer, are dropped
 * silently.
 */
package ru.pelraro.ads.mediation;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

public class AdsDownloadObservable extends Observable {
    private static final AdsDownloadObservable ourInstance = new AdsDownloadObservable();
    private final Map<String, AdsDownloadObserver> observers = new HashMap<>();

    private AdsDownloadObservable() {
    }

    public static AdsDownloadObservable getInstance() {
        return ourInstance;
    }

    @Override
    public void addObserver(Observer observer) {
        synchronized (this) {
            // Any Observer that is not an AdsDownloadObserver is ignored, so the base class list
            // is never filled.
            if (observer instanceof AdsDownloadObserver) {
                AdsDownloadObserver obv = (AdsDownloadObserver) observer;
                if (!observers.containsKey(obv.getObservableKey())) {
                    observers.put(obv.getObservableKey(), (AdsDownloadObserver) observer);
                }
            }
        }

    }

    @Override
    public synchronized void deleteObserver(Observer observer) {
        if (observer instanceof AdsDownloadObserver) {
            observers.remove(((AdsDownloadObserver) observer).getObservableKey());
        }
    }

    @Override
    public void notifyObservers(Object arg) {
        if (!(arg instanceof AdsObserverObj)) {
            return;
        }
        AdsObserverObj obv = (AdsObserverObj) arg;
        AdsDownloadObserver observer = null;
        // Removal happens under the lock, but the handler runs after it is released, so the
        // handler is not called while the lock is held.
        synchronized (this) {
            if (observers.containsKey(obv.observerKey)) {
                observer = observers.remove(obv.observerKey); //отписываемся до вызова обработчика
            }
        }
        if (observer != null) {
            observer.onAdsProvided(obv);
        }
    }

    @Override
    public boolean hasChanged() {
        return true;
    }

    /**
     * One result as delivered: the loaded wrapper, the key it is routed by and error details;
     * which of wrapper and errorInfo is filled is left to the sender.
     */
    public static class AdsObserverObj {
        public final NativeAdWrapper wrapper;
        public final Object errorInfo;
        public final String observerKey;

        public AdsObserverObj(NativeAdWrapper wrapper, String observerKey, Object errorInfo) {
            this.wrapper = wrapper;
            this.errorInfo = errorInfo;
            this.observerKey = observerKey;
        }
    }

    /**
     * update is final and empty, so results reach subclasses only through onAdsProvided, called
     * from notifyObservers. getObservableKey should return the same key each time, because it is
     * the map key for both adding and deleting.
     */
    public abstract static class AdsDownloadObserver implements Observer {
        @Override
        public final void update(Observable o, Object arg) {
        }

        public abstract String getObservableKey();

        protected abstract void onAdsProvided(AdsObserverObj arg);
    }
}
