package ru.pelraro.auth;

import android.accounts.Account;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * What the SDK sign-in screen is told while it checks its caller and picks an account.
 */
public interface AuthCallback {
    void onAuthFailed();

    void onAuthCancelled();

    void onUnknownCaller();

    void onSuitableAccounts(List<Account> suitableAccounts);

    void startOAuth(@NonNull Account account);
}
