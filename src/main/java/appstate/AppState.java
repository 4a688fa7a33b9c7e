/*
 * Process-wide holder for the geolocation component and a flag marking it initialized.
 */
package appstate;

import android.annotation.SuppressLint;

import geolocation.GeolocationComponent;

@SuppressLint("StaticFieldLeak")
public final class AppState {
    public static GeolocationComponent  component;
    public static boolean initialized = false;
}
