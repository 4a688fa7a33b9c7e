package oauth;

/**
 * An outside sign-in the OAuth launcher offers; the component builder offers GOOGLE and FAKE_VK by
 * default, in that order.
 */
public enum OAuthProvider {
    GOOGLE,
    FAKE_VK
}
