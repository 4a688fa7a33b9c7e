package ru.pelraro.libverify.api;

import android.content.Context;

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
}
