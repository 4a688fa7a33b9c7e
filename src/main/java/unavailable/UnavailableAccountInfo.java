package unavailable;

/**
 * The phone whose account cannot be used for sign-up, as shown in the unavailable-account dialog.
 */
public final class UnavailableAccountInfo {
    public final String phone;

    public UnavailableAccountInfo(String phone) {
        this.phone = phone;
    }
}
