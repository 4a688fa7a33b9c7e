package ru.pelraro.ads.mediation;

/**
 * Receives ad mediation events. Register an implementation with set(AdMediationEventListener).
 */
abstract public class AdMediationEventListener {

   /**
    * Mediation was loaded ok
    */
    public static final int EVENT_MEDIATION_LOAD = 1;

   /**
    * Failed to load mediation
    */
    public static final int EVENT_MEDIATION_LOAD_ERROR = 2;

    /**
     * ADs was shown on banner (on stream)
     */
    public static final int EVENT_AD_SHOWN = 7;

    /**
     * Ad was clicked on, e.g. stream or banner
     */
    public static final int EVENT_AD_CLICKED = 8;

    /**
     * Request for ADs mediations was send
     */
    public static final int EVENT_MEDIATION_REQUEST = 9;

    /**
     * Ads allowance changed.
     */
    public static final int EVENT_ALLOW_ADS_CHANGED = 10;

    /**
     * Service banner was clicked.
     */
    public static final int EVENT_SERVICE_BANNER_CLICKED = 11;

    /**
     * One listener for the whole process. It is null until set, and set(null) removes it.
     */
    private static AdMediationEventListener INSTANCE;

    //---------------------------------------------------------------------------------------------------------
    // Setters/Getters
    //---------------------------------------------------------------------------------------------------------

    /**
     * Sets the instance of the listener.
     */
    public static void set(AdMediationEventListener listener) {
        INSTANCE = listener;
    }

    /**
     * @return listener from set (Can be null!)
     */
    public static AdMediationEventListener get() {
        return INSTANCE;
    }

    //---------------------------------------------------------------------------------------------------------
    // Implementation
    //---------------------------------------------------------------------------------------------------------
    /**
     * Forwards the event to the registered listener, if any.
     * @param eventType - occurred event type
     * @param status - ad the event refers to, may be null
     */
    public static void logEvent(int eventType, NativeAdWrapper status) {
        // The listener is read once into a local, so it cannot become null between the check and
        // the call.
        AdMediationEventListener listener = AdMediationEventListener.get();
        if (listener != null) {
            listener.onAdMediationEvent(eventType, status);
        }
    }

    /**
     * The mediation loader also passes what it got (the ad, the error code or reason); the
     * listener takes only the type and the ad.
     */
    public static void logEvent(int eventType, NativeAdWrapper status, Object... details) {
        logEvent(eventType, status);
    }

    /**
     * Logs a click on a service banner.
     */
    public static void logServiceBannerClick() {
        // A service banner click carries no ad.
        logEvent(EVENT_SERVICE_BANNER_CLICKED, null);
    }
    /**
     * Called for every logged event.
     * @param eventType - occurred event type
     * @param status - ad the event refers to, may be null
     */
    abstract protected void onAdMediationEvent(int eventType, NativeAdWrapper status);
}
