package ru.pelraro.mailnews.featurecontrollers;

import app.config.RemoteConfigItem;
import app.executor.AppExecutor;

import core.FeatureController;

/**
 * The switches of the "geo" section of the remote config: geoEnabled lets the onboarding show the
 * geo request; off while the section is absent.
 */
public final class FeatureFlagsController extends FeatureController {
    public final boolean geoEnabled;

    public FeatureFlagsController(AppExecutor executor) {
        super(executor.named("geo"));
        this.geoEnabled = this.config != null && ((RemoteConfigItem) this.config).isEnabled();
    }
}
