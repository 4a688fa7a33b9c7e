package ru.pelraro.mailnews.featurecontrollers;

import app.executor.AppExecutor;
import app.remoteconfig.MiscConfig;

import core.FeatureController;

/**
 * The favourites switch of the "misc" section, as the web page's view model reads it: enabled when
 * the section says favourites are on.
 */
public final class ConfigController extends FeatureController {
    public final boolean enabled;

    public ConfigController(AppExecutor executor) {
        super(executor.named("misc"));
        this.enabled = this.config != null && ((MiscConfig) this.config).isFavoriteEnabled();
    }
}
