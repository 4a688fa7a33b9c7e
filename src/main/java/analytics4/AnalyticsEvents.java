package analytics4;

import auth.AnalyticsEvent;

/**
 * A tracked element of the sign-in and sign-up screens; InteractionTimeTracker keeps its first and latest
 * interaction times by it.
 */
public interface AnalyticsEvents {

    /**
     * An element reported as a funnel parameter: createBuilder names the parameter its value goes under.
     */
    interface Event extends AnalyticsEvents {
        AnalyticsEvent.Builder createBuilder();
    }

    /**
     * The elements reported with a value supplier (ElementsSource.listElements, CaptchaAction2).
     */
    enum TrackingElement implements AnalyticsEvents {
        CAPTCHA,
        /** The sign-up's password field and its repeat. */
        PASSWORD,
        PASSWORD_VERIFY,
        /** The fast login's email and phone fields. */
        EMAIL,
        PHONE_NUMBER;

        /**
         * The sign-up form's fields, reported under the funnel parameter of the same name.
         */
        public enum Registration implements AnalyticsEvents.Event {
            PHONE_NUMBER(AnalyticsEvent.Builder.PHONE_NUMBER),
            SELECT_COUNTRY_NAME(AnalyticsEvent.Builder.SELECT_COUNTRY_NAME);

            private final AnalyticsEvent.Builder parameter;

            Registration(AnalyticsEvent.Builder parameter) {
                this.parameter = parameter;
            }

            @Override
            public AnalyticsEvent.Builder createBuilder() {
                return parameter;
            }
        }
    }
}
