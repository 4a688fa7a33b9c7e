package ru.pelraro.mailnews.featurecontrollers;

import app.executor.AppExecutor;

import core.FeatureController;

/**
 * The "push" section of the remote config, as the dependency container hands it out.
 */
public final class PushFeatureController extends FeatureController {

    public PushFeatureController(AppExecutor executor) {
        super(executor.named("push"));
    }
}
