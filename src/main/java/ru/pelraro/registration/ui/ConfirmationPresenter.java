package ru.pelraro.registration.ui;

import android.content.Context;

import ru.pelraro.registration.RegFlowAnalytics;

/**
 * Picks the confirmation step for an account: one with a phone goes on with that phone, one
 * without asks for it.
 */
public class ConfirmationPresenter {

    private final ConfirmationView view;
    private final AccountData accountData;

    public ConfirmationPresenter(Context context, ConfirmationView view, AccountData accountData,
            RegFlowAnalytics regFlowAnalytics) {
        this.view = view;
        this.accountData = accountData;
    }

    public void start() {
        if (accountData != null && accountData.getSmsPhone() != null) {
            view.onPhoneConfirmationRequested(accountData.getSmsPhone());
        } else {
            view.showPhoneConfirmation();
        }
    }
}
