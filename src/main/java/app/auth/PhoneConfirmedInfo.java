/*
 * Groups the verification screen data, the confirm response, the callbacks and the next sign-up
 * step into one immutable value, with field-wise equality, a matching hash code and a readable
 * string.
 */
package app.auth;

import app.font.Intrinsics;
import app.verification.VerificationScreenData;
import auth4.VkAuthConfirmResponse;

public final class PhoneConfirmedInfo {

    public final VerificationScreenData verificationScreenData;
    public final VkAuthConfirmResponse vkAuthConfirmResponse;
    public final AuthCallbacks authDelegate;
    public final VkAuthConfirmResponse.SignUpStep nextStep;

    /**
     * No argument is checked for null here. A null field makes hashCode throw.
     */
    public PhoneConfirmedInfo(VerificationScreenData verificationScreenData, VkAuthConfirmResponse vkAuthConfirmResponse, AuthCallbacks authDelegate, VkAuthConfirmResponse.SignUpStep nextStep) {
        this.verificationScreenData = verificationScreenData;
        this.vkAuthConfirmResponse = vkAuthConfirmResponse;
        this.authDelegate = authDelegate;
        this.nextStep = nextStep;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PhoneConfirmedInfo)) {
            return false;
        }
        PhoneConfirmedInfo phoneConfirmedInfo2 = (PhoneConfirmedInfo) other;
        // The first three fields are compared with Intrinsics.areEqual; nextStep is compared by
        // reference.
        if (!Intrinsics.areEqual((Object) this.verificationScreenData, (Object) phoneConfirmedInfo2.verificationScreenData)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.vkAuthConfirmResponse, (Object) phoneConfirmedInfo2.vkAuthConfirmResponse)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.authDelegate, (Object) phoneConfirmedInfo2.authDelegate)) {
            return false;
        }
        if (this.nextStep != phoneConfirmedInfo2.nextStep) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the field hashes as ((a*31+b)*31+c)*31+d, wrapping on int overflow. Example:
        // hashes 1, 2, 3 and 4 give 1*29791+2*961+3*31+4 = 31810. It throws NullPointerException
        // if any field is null.
        return (((((this.verificationScreenData.hashCode() * 31) + this.vkAuthConfirmResponse.hashCode()) * 31) + this.authDelegate.hashCode()) * 31) + this.nextStep.hashCode();
    }

    @Override
    public String toString() {
        // Produces PhoneConfirmedInfo(verificationScreenData=…, vkAuthConfirmResponse=…,
        // authDelegate=…, nextStep=…), using each field's own toString, and prints null for a null
        // field.
        VerificationScreenData screenData = this.verificationScreenData;
        VkAuthConfirmResponse vkAuthConfirmResponse2 = this.vkAuthConfirmResponse;
        AuthCallbacks authCallbacks = this.authDelegate;
        VkAuthConfirmResponse.SignUpStep signUpStep = this.nextStep;
        StringBuilder sb = new StringBuilder();
        sb.append("PhoneConfirmedInfo(verificationScreenData=");
        sb.append(screenData);
        sb.append(", vkAuthConfirmResponse=");
        sb.append(vkAuthConfirmResponse2);
        sb.append(", authDelegate=");
        sb.append(authCallbacks);
        sb.append(", nextStep=");
        sb.append(signUpStep);
        sb.append(")");
        return sb.toString();
    }
}
