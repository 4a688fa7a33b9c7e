package auth;

/**
 * One parameter of a tracked funnel event: its name, the first and last interaction times of the
 * element it comes from (empty when none) and its value.
 */
public final class AnalyticsEvent {
    public final Builder name;
    public final String firstTime;
    public final String lastTime;
    public final String value;

    public AnalyticsEvent(Builder name, String firstTime, String lastTime, String value) {
        this.name = name;
        this.firstTime = firstTime;
        this.lastTime = lastTime;
        this.value = value;
    }

    @Override
    public String toString() {
        return name + "=" + value;
    }

    /** The parameter names. */
    public enum Builder {
        VERIFICATION_FLOW,
        VERIFICATION_TYPE,
        VERIFICATION_FACTOR_NUMBER,
        SELECT_COUNTRY_NAME,
        AUTH_EXISTING_ACCOUNT_OPEN,
        EXTERNAL_ACCOUNTS_SHOWING,
        CONTENTS_AUTHS,
        ACCOUNTS_CNT,
        PHONE_NUMBER
    }
}
