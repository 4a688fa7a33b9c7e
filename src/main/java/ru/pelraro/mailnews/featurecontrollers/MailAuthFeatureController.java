package ru.pelraro.mailnews.featurecontrollers;

import core.FeatureController;

import app.config.RemoteConfigItem;
import app.executor.AppExecutor;

public final class MailAuthFeatureController extends FeatureController {

    public MailAuthFeatureController(AppExecutor featureConfigs) {
        super(featureConfigs.feature("mail_auth"));
    }

    /**
     * Mail sign-in runs at startup only when the remote config has the section and enables it.
     */
    public final boolean isEnabled() {
        return this.config != null && ((RemoteConfigItem) this.config).isEnabled();
    }
}
