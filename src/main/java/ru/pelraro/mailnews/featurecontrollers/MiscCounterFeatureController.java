/*
 * Feature controller on an executor named "misc" that reads two counts from the remote config
 * once, when it is built, so later config changes don't reach them.
 */
package ru.pelraro.mailnews.featurecontrollers;

import app.executor.AppExecutor;
import app.config.RemoteConfigItem;

import core.FeatureController;

import app.remoteconfig.RemoteConfigValues;

public final class MiscCounterFeatureController extends FeatureController {

    /**
     * Field initialisers run after the superclass constructor, so the inherited config must
     * already be set by then.
     */
    public final int maxCount = ((RemoteConfigValues) (RemoteConfigItem) config).getMaxCount();
    public final int minCount = ((RemoteConfigValues) (RemoteConfigItem) config).getIntCountPush();

    public MiscCounterFeatureController(AppExecutor executor) {
        super(executor.named("misc"));
    }
}
