/*
 * Names the flow a verification runs in and turns it into an analytics parameter keyed
 * VERIFICATION_FLOW.
 */
package auth.verification;

import auth.AnalyticsEvent;

public enum VerificationFlowType implements VerificationParam {
    AUTH("auth"),
    SIGN_UP("sign_up"),
    VALIDATION("validation");

    private final String flowName;

    VerificationFlowType(String flowName) {
        this.flowName = flowName;
    }

    @Override
    public AnalyticsEvent toParam() {
        // The lower-case name, for example "sign_up", becomes the parameter value.
        return new AnalyticsEvent(AnalyticsEvent.Builder.VERIFICATION_FLOW, "", "", this.flowName);
    }
}
