package ru.pelraro.auth;

import android.accounts.Account;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * What the SDK sign-in screen is told while it checks its caller and picks an account. A screen
 * that only hears failures (the e-mail service chooser) leaves the other steps as they are.
 */
public interface AuthCallback {
    void onAuthFailed();

    default void onAuthCancelled() {
    }

    default void onUnknownCaller() {
    }

    default void onSuitableAccounts(List<Account> suitableAccounts) {
    }

    default void startOAuth(@NonNull Account account) {
    }
}
