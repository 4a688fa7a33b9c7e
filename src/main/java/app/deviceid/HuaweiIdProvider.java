/*
 * Supplies the advertising ID from the HMS ads identifier client as an AdvertisingIdProvider,
 * reporting it under the key "oaid" and the name "huaweiDeviceId". Callers can use the shared
 * static instance.
 */
package app.deviceid;

import android.content.Context;

import auth2.AdvertisingIdProvider;

import com.huawei.hms.ads.identifier.AdvertisingIdClient;

public final class HuaweiIdProvider extends AdvertisingIdProvider {
    public static final HuaweiIdProvider instance = new HuaweiIdProvider();

    @Override
    public boolean isAvailable(Context context) {
        return AdvertisingIdClient.isAdvertisingIdAvailable(context);
    }

    @Override
    public String fetchId(Context context) throws java.io.IOException {
        // An IOException from getAdvertisingIdInfo is passed on to the caller.
        return AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
    }

    @Override
    public String getKey() {
        return "oaid";
    }

    @Override
    public String getSourceName() {
        return "huaweiDeviceId";
    }

    @Override
    public String getStorageKey() {
        return "huaweiDeviceId";
    }
}
