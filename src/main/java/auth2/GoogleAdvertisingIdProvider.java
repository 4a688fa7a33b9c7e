/*
 * Google Play advertising-id source for AdvertisingIdProvider. It counts as available when Play
 * services report success for the required version, and it fetches the id through
 * AdvertisingIdClient. The id is reported under the key gaid and stored under googleDeviceId.
 */
package auth2;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

import services.AdIdException;
import services.AppResources;

public final class GoogleAdvertisingIdProvider extends AdvertisingIdProvider {
    public static final GoogleAdvertisingIdProvider INSTANCE = new GoogleAdvertisingIdProvider();

    public String getKey() {
        return "gaid";
    }

    public String getSourceName() {
        return "googleDeviceId";
    }

    public String getStorageKey() {
        return "googleDeviceId";
    }

    public boolean isAvailable(Context context) {
        int versionCode = com.google.android.gms.common.GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE;
        // A status of 0 is ConnectionResult.SUCCESS; any other status, such as services missing or
        // out of date, makes the source unavailable.
        if (com.google.android.gms.common.GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context, versionCode) == 0) {
            return true;
        }
        return false;
    }

    public String fetchId(Context context) throws Exception {
        // getAdvertisingIdInfo blocks on Play services and must not run on the main thread.
        AdvertisingIdClient.Info advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
        Intrinsics.checkNotNullExpressionValue(advertisingIdInfo, "getAdvertisingIdInfo(context)");
        return advertisingIdInfo.getId();
    }
}
