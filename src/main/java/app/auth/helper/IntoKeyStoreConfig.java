package app.auth.helper;

/**
 * Where the account is kept: the context and the account type. Mask bit 2: the account type is
 * unset and the authenticator's type (res/xml/authenticator.xml) is used.
 */
public final class IntoKeyStoreConfig {
    public static final String DEFAULT_ACCOUNT_TYPE = "ru.pelraro";

    public final ContextProvider contextProvider;
    public final String accountType;

    public IntoKeyStoreConfig(ContextProvider contextProvider, String accountType, int mask) {
        this.contextProvider = contextProvider;
        this.accountType = (mask & 2) != 0 || accountType == null ? DEFAULT_ACCOUNT_TYPE : accountType;
    }
}
