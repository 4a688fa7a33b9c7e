/*
 * Names the channel a code arrives through, with separate libverify values for SMS and calls, and
 * turns it into an analytics parameter.
 */
package auth.verification;

import auth.AnalyticsEvent;

public enum VerificationType implements VerificationParam {
    SMS("sms"),
    CALL("call"),
    APP("app"),
    SMS_LIBVERIFY("sms_libverify"),
    CALL_LIBVERIFY("call_libverify"),
    EMAIL("email");

    private final String typeName;

    VerificationType(String typeName) {
        this.typeName = typeName;
    }

    @Override
    public AnalyticsEvent toParam() {
        // For example, CALL_LIBVERIFY yields "call_libverify" under VERIFICATION_TYPE.
        return new AnalyticsEvent(AnalyticsEvent.Builder.VERIFICATION_TYPE, "", "", this.typeName);
    }
}
