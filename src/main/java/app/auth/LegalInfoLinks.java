package app.auth;

/**
 * The host app's legal links shown on the sign-in screens (AuthComponent.legalLinks): terms of use,
 * privacy policy and the client's support service (null: none); the host's extra links and the code patterns
 * the sign-in model (SilentAuthProvider) reads.
 */
public final class LegalInfoLinks {
    public final String termsLink;
    public final String privacyPolicyLink;
    public final String clientSupportServiceLink;
    /** The host's own links for the sign-in terms text (name, title, url); none unless the host sets them. */
    public app.functions.Function0<java.util.List<TypeCallsItem>> links = java.util.Collections::emptyList;
    /** The pattern that finds the confirmation code in an SMS; null: the sign-in screens' default. */
    public String codePattern;
    /** The pattern of the short confirmation code; null: the sign-in screens' default. */
    public String shortCodePattern;

    public LegalInfoLinks(String termsLink, String privacyPolicyLink, String clientSupportServiceLink) {
        this.termsLink = termsLink;
        this.privacyPolicyLink = privacyPolicyLink;
        this.clientSupportServiceLink = clientSupportServiceLink;
    }

    public String getShortCodePattern() {
        return shortCodePattern;
    }
}
