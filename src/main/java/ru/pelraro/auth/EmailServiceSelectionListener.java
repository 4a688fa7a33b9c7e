package ru.pelraro.auth;

/**
 * Told which mail service was picked in the service list, and at which position.
 */
public interface EmailServiceSelectionListener {

    void onServiceSelected(EmailServiceResources.MailServiceResources mailService, int position);
}
