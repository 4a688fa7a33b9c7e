package app.auth;

/**
 * The host app's legal links shown on the sign-in screens (AuthComponent.legalLinks): terms of use,
 * privacy policy and the client's support service (null: none).
 */
public final class LegalInfoLinks {
    public final String termsLink;
    public final String privacyPolicyLink;
    public final String clientSupportServiceLink;

    public LegalInfoLinks(String termsLink, String privacyPolicyLink, String clientSupportServiceLink) {
        this.termsLink = termsLink;
        this.privacyPolicyLink = privacyPolicyLink;
        this.clientSupportServiceLink = clientSupportServiceLink;
    }
}
