/*
 * Implements AuthFlow on top of a Libverify VerificationController, turning each flow call into
 * one controller call. storeCredentials starts verification for a phone, handleNotification
 * submits an entered code, softStart asks for a resend, stop confirms and reset cancels as
 * user-initiated. The flow holds at most one SmsCodeListener, which serves as both the
 * controller's listener and its SMS notification subscriber, and setListener swaps or removes it.
 * vkConnectMode, fixed at construction, chooses which start call storeCredentials makes.
 */
package com.vk.auth.verification.libverify;

import android.content.Context;

import app.auth.AuthFlow;
import app.auth.AuthListener2;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.libverify.api.VerificationApi;
import ru.pelraro.libverify.api.VerificationFactory;
import ru.pelraro.libverify.api.VerificationParameters;
import ru.pelraro.libverify.controls.VerificationController;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class LibverifyVerification implements AuthFlow {
    /**
     * Wrapper around the current AuthListener2; null while no listener is set.
     */
    private SmsCodeListener smsListener;
    private final VerificationController verificationController;
    private final boolean vkConnectMode;

    public LibverifyVerification(VerificationController verificationController, boolean vkConnectMode) {
        Intrinsics.checkNotNullParameter(verificationController, "verificationController");
        this.verificationController = verificationController;
        this.vkConnectMode = vkConnectMode;
    }

    @Override
    public boolean isCached(String code) {
        Intrinsics.checkNotNullParameter(code, "code");
        // Asks the controller whether the code is a valid SMS code.
        return this.verificationController.isValidSmsCode(code);
    }

    @Override
    public void reset() {
        this.verificationController.onCancel(VerificationApi.CancelReason.CANCELLED_BY_USER);
    }

    @Override
    public void softReset() {
        this.verificationController.softSignOut();
    }

    @Override
    public int getState() {
        // Reports the controller's SMS code length as the flow state.
        return this.verificationController.getSmsCodeLength();
    }

    @Override
    public void start(Context context, boolean disableSimDataSend) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Only stores the SIM-data flag through VerificationFactory; no verification is started
        // here.
        VerificationFactory.setDisableSimDataSend(context, disableSimDataSend);
    }

    @Override
    public void softStop() {
        this.verificationController.onLoginWithVKConnect("");
    }

    @Override
    public void setListener(AuthListener2 listener) {
        SmsCodeListener smsCodeListener = this.smsListener;
        AuthListener2 currentListener = smsCodeListener != null ? smsCodeListener.getListener() : null;
        // Setting the same listener again returns early, so no duplicate wrapper is subscribed.
        if (Intrinsics.areEqual(listener, currentListener)) {
            return;
        }
        SmsCodeListener smsCodeListener2 = this.smsListener;
        if (smsCodeListener2 != null) {
            // The old wrapper is unsubscribed and detached before anything new is set, so two
            // wrappers never receive events at once.
            this.verificationController.unSubscribeSmsNotificationListener(smsCodeListener2);
            this.verificationController.setListener(null);
        }
        this.smsListener = null;
        // A null listener stops here, leaving the flow with no listener at all.
        if (listener == null) {
            return;
        }
        SmsCodeListener smsCodeListener3 = new SmsCodeListener(listener);
        // The new wrapper is registered in both roles and remembered, so a later call can remove
        // it from both.
        this.verificationController.setListener(smsCodeListener3);
        this.verificationController.subscribeSmsNotificationListener(smsCodeListener3);
        this.smsListener = smsCodeListener3;
    }

    @Override
    public void stop() {
        this.verificationController.onConfirmed();
    }

    @Override
    public void handleNotification(String code) {
        Intrinsics.checkNotNullParameter(code, "code");
        this.verificationController.onEnterSmsCode(code);
    }

    @Override
    public void softStart() {
        this.verificationController.onResendSms();
    }

    @Override
    public void storeCredentials(String phoneWithCode, String externalId) {
        Intrinsics.checkNotNullParameter(phoneWithCode, "phoneWithCode");
        // Every start enables the call UI and passes the external id along.
        VerificationParameters parameters = new VerificationParameters().setCallUIEnabled(Boolean.TRUE).setExternalId(externalId);
        if (this.vkConnectMode) {
            this.verificationController.onStartWithVKConnect(phoneWithCode, "", parameters);
        } else {
            this.verificationController.onStart(phoneWithCode, parameters);
        }
    }

    public final VerificationController getVerificationController() {
        return this.verificationController;
    }

    public final SmsCodeListener getSmsListener() {
        return this.smsListener;
    }

    public final boolean isVkConnectMode() {
        return this.vkConnectMode;
    }

    public void requestIvrCall() {
        this.verificationController.onRequestIvrCall();
    }

    public LibverifyVerification(VerificationController verificationController, boolean vkConnectMode, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 forces VK Connect mode on; for example, mask 2 with false still yields VK Connect
        // mode. Other bits are ignored.
        this(verificationController, (mask & 2) != 0 ? true : vkConnectMode);
    }
}
