// Stand-in for a class of the phone-verification SDK (libverify).
package ru.pelraro.libverify.api;

/**
 * Stand-in for the libverify SDK's verification API (phone number checks by SMS and calls). The
 * verification service can't be had here: see VerificationFactory. Only the members the app uses.
 */
public interface VerificationApi {
    /** Why a running verification is cancelled. */
    enum CancelReason {
        CANCELLED_BY_USER
    }

    /** Gets the state changes of a verification (VerificationController.setListener). */
    interface VerificationStateChangedListener {
    }

    /** Gets the codes found in incoming SMS (VerificationController.subscribeSmsNotificationListener). */
    interface SmsCodeNotificationListener {
    }

    /** Removes a verification SMS the SDK keeps (the notification's remove action). */
    void removeSms(String phoneNumber, String text, long timestamp);
}
