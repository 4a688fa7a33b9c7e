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

    private VerificationFactory() {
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
