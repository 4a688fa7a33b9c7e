package app.account;

/** The superapp's ad bridge, as Dependencies holds it. */
public interface AccountSource {
}
