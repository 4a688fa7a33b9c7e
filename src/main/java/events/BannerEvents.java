package events;

/**
 * Banner-ad events a mini-app page hears.
 */
public final class BannerEvents {

    private BannerEvents() {
    }

    /** Why a shown banner was hidden: the user closed it, or the page asked to hide it. */
    public enum HideReason {
        HIDE_BY_USER,
        HIDE_BY_BRIDGE
    }
}
