/*
 * Numbers the verification factor, first or second, and turns it into an analytics parameter.
 */
package auth.verification;

import auth.AnalyticsEvent;

public enum VerificationFactor implements VerificationParam {
    FIRST(1),
    SECOND(2);

    private final int factorNumber;

    VerificationFactor(int factorNumber) {
        this.factorNumber = factorNumber;
    }

    @Override
    public AnalyticsEvent toParam() {
        // The number goes in as text, so SECOND yields "2" under VERIFICATION_FACTOR_NUMBER.
        return new AnalyticsEvent(AnalyticsEvent.Builder.VERIFICATION_FACTOR_NUMBER, "", "", String.valueOf(this.factorNumber));
    }
}
