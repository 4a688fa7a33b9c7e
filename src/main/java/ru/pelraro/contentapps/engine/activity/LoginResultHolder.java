package ru.pelraro.contentapps.engine.activity;

/**
 * What LoginPage.sharedAccountsHolder holds for a caller waiting on the sign-in; nothing sets it.
 */
public final class LoginResultHolder {
}
