/*
 * Defines a Parcelable strategy object that a subclass fills in to prepare, attach and start an
 * authentication flow for one kind of activity. The base class supplies an extras Bundle with the
 * device's AppsFlyer ID and a default domain equal to the app id.
 */
package ru.pelraro.registration.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import com.appsflyer.AppsFlyerLib;

public abstract class AuthDelegate<T extends Activity> implements Parcelable {

    public abstract void prepare(Bundle authResult);

    public abstract void attach(String eMail, T activity);

    public abstract void start(T activity, Bundle regData);

    public abstract Bundle createArguments();

    public Bundle createExtrasBundle(Context context) {
        Bundle extras = new Bundle();
        // The ID comes from the AppsFlyer SDK for this context and goes into the extras under the
        // key "extenid".
        String afUid = AppsFlyerLib.getInstance().getAppsFlyerUID(context);
        extras.putString("extenid", afUid);
        return extras;
    }

    /**
     * The account type whose accounts the login screens offer and look up (the mail accounts).
     */
    public String getDefaultDomain() {
        // Because this delegates to getAppId, a subclass that overrides getAppId also changes the
        // default domain unless it overrides this too.
        return getAppId();
    }

    public String getAppId() {
        return "ru.pelraro";
    }
}
