package app.auth.helper;

/** The settings the session store is built with: the account type it clears. */
public final class HelperBuilder {
    public String accountType = IntoKeyStoreConfig.DEFAULT_ACCOUNT_TYPE;
}
