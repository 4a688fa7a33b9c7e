/*
 * Reads whether the "misc" feature config is enabled, just once, into a final field at
 * construction.
 */
package ru.pelraro.mailnews.featurecontrollers;

import core.FeatureController;

import app.executor.AppExecutor;

import app.remoteconfig.MiscConfig;

public final class MiscFeatureController2 extends FeatureController {
    public final boolean miscEnabled;

    public MiscFeatureController2(AppExecutor featureConfigs) {
        super(featureConfigs.feature("misc"));
        this.miscEnabled = ((MiscConfig) this.config).isEnabled();
    }
}
