package app.simcard;

/**
 * What is known of the SIM card in one slot; SimCardData reads its phone number.
 */
public final class SimCardInfo {
    public final String number;

    public SimCardInfo(String number) {
        this.number = number;
    }
}
