package com.vk.auth.verification.libverify;

import android.content.Context;
import android.content.SharedPreferences;

import ru.pelraro.libverify.controls.VerificationController;

/**
 * The verification controller of a sign-in flow (LibverifyProvider.createFlow): the verification
 * service it names and the preferences it keeps its state in.
 */
public final class LibverifyController extends VerificationController {
    public static final Companion Companion = new Companion();

    public final String service;
    public final String preferencesName;

    public LibverifyController(Context context, String service, String preferencesName) {
        super(context);
        this.service = service;
        this.preferencesName = preferencesName;
    }

    @Override
    public SharedPreferences getPreferences() {
        return context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
    }

    @Override
    public String getVerificationService() {
        return service;
    }

    public static final class Companion {
        private Companion() {
        }

        /** Drops the state the controllers keep under that preferences name. */
        public final void clearPreferences(Context context, String preferencesName) {
            context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE).edit().clear().apply();
        }
    }
}
