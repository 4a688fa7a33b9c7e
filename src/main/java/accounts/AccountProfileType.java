package accounts;

/**
 * The kind of account profile a sign-in is for.
 */
public enum AccountProfileType {
    NORMAL
}
