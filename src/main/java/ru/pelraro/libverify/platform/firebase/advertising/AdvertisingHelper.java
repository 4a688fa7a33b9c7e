/*
 * Looks up the device's Google advertising ID and caches it in the given KeyValueStorage under
 * "instance_advertising_id". A fresh non-empty ID is stored and returned; an empty one falls back
 * to the cached value; limited ad tracking or any failure returns null. A static flag makes every
 * later call return null at once after Play services is reported unavailable.
 */
package ru.pelraro.libverify.platform.firebase.advertising;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

import ru.pelraro.libverify.platform.core.ILog;
import ru.pelraro.libverify.platform.firebase.FirebaseCoreService;
import ru.pelraro.libverify.platform.storage.KeyValueStorage;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;

public final class AdvertisingHelper {
    /**
     * Shared by all callers and set only in the unavailable-services handler below; nothing shown
     * resets it, so the early return lasts for the life of the process.
     */
    public static final AtomicBoolean playServicesUnavailable = new AtomicBoolean(false);

    public static String getAdvertisingId(Context context, KeyValueStorage storage) {
        if (playServicesUnavailable.get()) return null;
        final ILog logger = FirebaseCoreService.getLog();
        logger.v("AdvertisingHelper", "getAdvertisingId - query android id");

        try {
            com.google.android.gms.ads.identifier.AdvertisingIdClient.Info adInfo = com.google.android.gms.ads.identifier.AdvertisingIdClient.getAdvertisingIdInfo(context);
            // A null info or limited ad tracking skips the cache entirely and ends at the null
            // return below.
            if (adInfo != null && !adInfo.isLimitAdTrackingEnabled()) {
                if (!TextUtils.isEmpty(adInfo.getId())) {
                    storage.putValue("instance_advertising_id", adInfo.getId()).commit();
                    return adInfo.getId();
                }

                // May still be null if no ID was ever stored.
                return storage.getValue("instance_advertising_id");
            }
            logger.d("AdvertisingHelper", "getAdvertisingId - Google Play AdvertisingId usage blocked by a user");
        } catch (GooglePlayServicesNotAvailableException e) {
            // compareAndSet lets only the first caller that flips the flag log the error, even
            // when calls race.
            if (playServicesUnavailable.compareAndSet(false, true)) {
                logger.e("AdvertisingHelper", "getAdvertisingId - Google Play services is not available entirely", e);
            }
        } catch (IOException e) {
            // Unlike the unavailable case, this and the generic handler below leave the flag
            // unset, so later calls try again.
            logger.e("AdvertisingHelper", "getAdvertisingId - Unrecoverable error connecting to Google Play services (e.g.,\nthe old version of the service doesn't support getting AdvertisingId)", e);
        } catch(Exception e) {
            logger.e("AdvertisingHelper", "getAdvertisingId - unknown error", e);
        }
        return null;
    }
}
