/*
 * Shared singleton whose softSignOut passes the context to the verification library's soft
 * sign-out and swallows any Throwable from it.
 */
package com.vk.auth.verification.libverify;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.libverify.api.VerificationFactory;

public final class VerificationSignOutHelper {
    public static final VerificationSignOutHelper INSTANCE = new VerificationSignOutHelper();

    private VerificationSignOutHelper() {
    }

    public final void softSignOut(Context context) {
        // A null context fails here, outside the try, so that failure does propagate.
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            VerificationFactory.softSignOut(context);
        } catch (Throwable unused) {
            // Sign-out failures are ignored.
        }
    }
}
