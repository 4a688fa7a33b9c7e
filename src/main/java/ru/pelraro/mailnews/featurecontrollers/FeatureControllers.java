package ru.pelraro.mailnews.featurecontrollers;

/**
 * The sign-in switches the settings screen reads together: VK ID sign-in is the "auth" feature's
 * sign-in, mail sign-in the "mail_auth" feature.
 */
public final class FeatureControllers {
    private final AuthFeatureController authFeatureController;
    private final MailAuthFeatureController mailAuthFeatureController;

    public FeatureControllers(AuthFeatureController authFeatureController, MailAuthFeatureController mailAuthFeatureController) {
        this.authFeatureController = authFeatureController;
        this.mailAuthFeatureController = mailAuthFeatureController;
    }

    public boolean isIdLoginEnabled() {
        return authFeatureController.isAuthSignInEnabled();
    }

    public boolean isEmailLoginEnabled() {
        return mailAuthFeatureController.isEnabled();
    }
}
