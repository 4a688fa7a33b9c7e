/*
 * Asks GoogleApiAvailability for the Play services status of the context, logs the value that
 * z6.b_2.I returns for it, and reports whether the status is one of the codes 1, 3 or 9. For those
 * codes it also passes that value to the optional callback.
 */
package ru.pelraro.libverify.platform.firebase.playservices;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

import ru.pelraro.libverify.extensions.Action;
import ru.pelraro.libverify.platform.core.ILog;
import ru.pelraro.libverify.platform.firebase.FirebaseCoreService;

import z6.e_2;
import z6.i_2;

public final class PlayServicesHelper {

    public static boolean checkAvailability(Context context, final Action<String> callback) {
        final ILog logger = FirebaseCoreService.getLog();
        final int code = com.google.android.gms.common.GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE;
        final int status = com.google.android.gms.common.GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context, e_2.a_5);
        AtomicBoolean availabilityFlag = i_2.a;
        String result = z6.b_2.I(status);
        logger.v("FirebaseHelper", String.format("play service check result: %s", result));
        // Any other status returns false without invoking the callback.
        if (status == 1 || status == 3 || status == 9) {
            // A null callback is allowed; only the return value is produced then.
            if (callback != null)
                callback.run(result);

            return true;
        }

        return false;
    }
}
