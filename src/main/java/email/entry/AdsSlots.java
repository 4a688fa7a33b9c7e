package email.entry;

/**
 * The state of the mail-creation screen's username field: focused, the error shown under it (null:
 * none) and disabled (once the mailbox is created).
 */
public final class AdsSlots {
    public final boolean focused;
    public final String error;
    public final boolean disabled;

    public AdsSlots(boolean focused, String error, boolean disabled) {
        this.focused = focused;
        this.error = error;
        this.disabled = disabled;
    }

    /**
     * A copy with new values; each set bit of mask keeps the current value instead (1: focused,
     * 2: error, 4: disabled).
     */
    public static AdsSlots copy(AdsSlots status, boolean focused, String error, boolean disabled, int mask) {
        return new AdsSlots((mask & 1) != 0 ? status.focused : focused, (mask & 2) != 0 ? status.error : error,
                (mask & 4) != 0 ? status.disabled : disabled);
    }
}
