/*
 * Lists the two-factor and verification kinds, each tied to a fixed string returned by getValue.
 * Companion has no lookup methods.
 */
package app.signup;

public enum TwoFactorType {
    SMS("2fa_sms"),
    APP("2fa_app"),
    LIBVERIFY("2fa_libverify"),
    CALL_RESET("2fa_callreset"),
    PHONE("phone"),
    PHONE_OAUTH("phone_oauth"),
    URL("");

    public static final Companion Companion = new Companion(null);

    private final String value;

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }

    private TwoFactorType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
