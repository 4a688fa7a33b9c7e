package auth.verification;

import auth.AnalyticsEvent;

/**
 * A verification screen's flow, type or factor, given to the funnel as one event parameter.
 */
public interface VerificationParam {

    AnalyticsEvent toParam();
}
