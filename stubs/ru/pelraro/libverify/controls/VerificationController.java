// Stand-in for the phone-verification SDK's (libverify) verification controller.
package ru.pelraro.libverify.controls;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

import ru.pelraro.libverify.api.VerificationApi;
import ru.pelraro.libverify.api.VerificationParameters;

/**
 * Stand-in for the libverify SDK's verification controller: the base a verification screen's
 * controller extends, giving its service name, code format and preferences. The verification
 * service can't be had here: a started verification never reaches a code or a call, and no code
 * is accepted.
 */
public abstract class VerificationController {
    public final Context context;
    private VerificationApi.VerificationStateChangedListener listener;
    private VerificationApi.SmsCodeNotificationListener smsListener;

    public VerificationController(Context context) {
        this.context = context;
    }

    /**
     * These defaults are fixed: null, 0 or an empty array, except isSmsCodeNumericDefault, which
     * gives true.
     */
    public app.core3.m_2 getExceptionListener() {
        return null;
    }

    public SharedPreferences getPreferences() {
        return null;
    }

    public String getVerificationService() {
        return null;
    }

    public long getIvrTimeoutDefault() {
        return 0L;
    }

    public int getSmsCodeLengthDefault() {
        return 0;
    }

    public boolean isSmsCodeNumericDefault() {
        return true;
    }

    public Map<String, String> getSmsCodeTemplatesDefault() {
        return null;
    }

    public String getAlreadyExistingProfileDataJson() {
        return null;
    }

    public vz.e_2 getLogReceiver() {
        return null;
    }

    public String[] getAllowedPermissions() {
        return new String[0];
    }

    public int getSmsCodeLength() {
        return getSmsCodeLengthDefault();
    }

    /**
     * Rejects every code, even one matching getSmsCodeLength.
     */
    public boolean isValidSmsCode(String code) {
        return false;
    }

    public void setListener(VerificationApi.VerificationStateChangedListener listener) {
        this.listener = listener;
    }

    public void subscribeSmsNotificationListener(VerificationApi.SmsCodeNotificationListener listener) {
        this.smsListener = listener;
    }

    public void unSubscribeSmsNotificationListener(VerificationApi.SmsCodeNotificationListener listener) {
        if (this.smsListener == listener) {
            this.smsListener = null;
        }
    }

    /**
     * This and the other actions below have empty bodies, so the stored listeners are never
     * called.
     */
    public void onStart(String phone, VerificationParameters parameters) {
    }

    public void onStartWithVKConnect(String phone, String vkConnectToken, VerificationParameters parameters) {
    }

    public void onLoginWithVKConnect(String vkConnectToken) {
    }

    public void onEnterSmsCode(String code) {
    }

    public void onResendSms() {
    }

    public void onRequestIvrCall() {
    }

    public void onConfirmed() {
    }

    public void onCancel(VerificationApi.CancelReason reason) {
    }

    public void softSignOut() {
    }
}
