package app.auth;

/**
 * What a sign-in UI manager hands a fragment it serves (AuthUiManager.createHolder): the holder of
 * the value it was made for.
 */
public interface AdHolder {
}
