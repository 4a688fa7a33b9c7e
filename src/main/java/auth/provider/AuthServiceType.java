/*
 * Kinds of auth service; ProviderValidator treats NONE as having no external service.
 */
package auth.provider;

public enum AuthServiceType {
    NONE,
    WEB
}
