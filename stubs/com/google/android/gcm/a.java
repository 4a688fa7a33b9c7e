package com.google.android.gcm;

import android.content.Context;

/** Stand-in for the GCM client library's registrar under its obfuscated name: hands on to GCMRegistrar. */
public final class a {

    private a() {
    }

    public static void a(Context context) {
        GCMRegistrar.a(context);
    }

    public static void b(Context context) {
        GCMRegistrar.b(context);
    }

    public static void a(Context context, String... senderIds) {
        GCMRegistrar.register(context, senderIds);
    }
}
