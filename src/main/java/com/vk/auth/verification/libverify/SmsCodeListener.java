package com.vk.auth.verification.libverify;

import app.auth.AuthListener2;
import ru.pelraro.libverify.api.VerificationApi;

/**
 * Joins an auth flow's listener to the libverify controller (LibverifyVerification.setListener):
 * the controller reports the verification's states and the SMS codes it finds to it.
 */
public final class SmsCodeListener implements VerificationApi.VerificationStateChangedListener,
        VerificationApi.SmsCodeNotificationListener {
    private final AuthListener2 listener;

    public SmsCodeListener(AuthListener2 listener) {
        this.listener = listener;
    }

    public final AuthListener2 getListener() {
        return this.listener;
    }
}
