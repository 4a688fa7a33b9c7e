// Stand-in for a class of the phone-verification SDK (libverify).
package ru.pelraro.libverify.api;

/**
 * Stand-in for the libverify SDK's options of one verification start: whether the call UI is
 * shown and the caller's external id.
 */
public final class VerificationParameters {
    public Boolean callUIEnabled;
    public String externalId;

    public VerificationParameters setCallUIEnabled(Boolean enabled) {
        this.callUIEnabled = enabled;
        return this;
    }

    public VerificationParameters setExternalId(String externalId) {
        this.externalId = externalId;
        return this;
    }
}
