package ru.pelraro.libverify.api;

import android.content.Context;

import java.util.Map;

import ru.pelraro.libverify.platform.firebase.FirebaseCoreService;

/**
 * Stand-in for the phone-verification SDK's (libverify) entry point. The SDK's verification engine
 * is not part of the app, so no verified session is ever held here and a sign-out has nothing to
 * clear.
 */
public final class VerificationFactory {

    private static final VerificationApi INSTANCE = new VerificationApi() {
        @Override
        public void removeSms(String phoneNumber, String text, long timestamp) {
        }
    };

    private VerificationFactory() {
    }

    /** The SDK's platform service; this stand-in has none, so SMS Retriever work ends at once. */
    public static ru.pelraro.libverify.platform.core.PlatformCoreService getPlatformService(Context context) {
        return null;
    }

    /** Sets the SDK up for the app; this stand-in has nothing to set up. */
    public static void initialize(Context context) {
    }

    /** The SDK's verification API; this stand-in's keeps no SMS. */
    public static VerificationApi getInstance(Context context) {
        return INSTANCE;
    }

    /** Whether the SDK may send SIM data with a verification; this stand-in sends nothing. */
    public static void setDisableSimDataSend(Context context, boolean disable) {
    }

    /** Drops the SDK's verified session for this device; this stand-in keeps none. */
    public static void softSignOut(Context context) {
    }

    /** Hands a push message that is not the app's own to the SDK's platform core. */
    public static void deliverGcmMessageIntent(Context context, String from, Map<String, String> data) {
        FirebaseCoreService.getInternalFactory().deliverGcmMessageIntent(context, from, data);
    }

    /** Tells the SDK's platform core that the push token changed. */
    public static void refreshGcmToken(Context context) {
        FirebaseCoreService.getInternalFactory().refreshGcmToken(context);
    }

    /** Turns on the SDK's verbose logging; this stand-in has none. */
    public static void enableDebugMode() {
    }

    /** Sets where the SDK's log goes (vz.e_2: d, e, a); this stand-in logs nothing. */
    public static void setLogReceiver(vz.e_2 receiver) {
    }
}
