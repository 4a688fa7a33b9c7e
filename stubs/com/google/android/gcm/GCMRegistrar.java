package com.google.android.gcm;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Stand-in for the old GCM client library's registrar (com.google.android.gcm). There is no GCM
 * service to register with: the checks look at this device and package, and register() asks
 * nothing, so no registration id ever comes.
 */
public final class GCMRegistrar {

    private GCMRegistrar() {
    }

    /** Checks that the device can receive pushes (a package manager to ask). */
    public static void a(Context context) {
        if (context.getPackageManager() == null) {
            throw new UnsupportedOperationException("Device does not have package manager");
        }
    }

    /** Checks that this package is installed (the manifest can be read). */
    public static void b(Context context) {
        try {
            context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("Could not get package info for " + context.getPackageName(), e);
        }
    }

    /** No GCM service here: nothing is asked and no registration id comes. */
    public static void register(Context context, String... senderIds) {
    }
}
