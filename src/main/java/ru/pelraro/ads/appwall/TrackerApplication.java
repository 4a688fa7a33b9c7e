package ru.pelraro.ads.appwall;

import android.app.Application;
import android.content.Context;

public abstract class TrackerApplication extends Application {

    @Override
    public void onCreate() {
        // AppwallAdsWrapper is initialised before initTracker, so tracker setup can rely on it.
        super.onCreate();
        AppwallAdsWrapper.init(this);
        initTracker(this);
    }

    public abstract void initTracker(Context context);

}
