/*
 * Application base that adds no behaviour beyond TrackerApplication's startup.
 */
package ru.pelraro.ads;

import ru.pelraro.ads.appwall.TrackerApplication;

public abstract class MediationApplication extends TrackerApplication {

    @Override
    public void onCreate() {
        super.onCreate();
    }


}
