package ru.pelraro.mailnews.featurecontrollers;

import app.executor.AppExecutor;

import core.FeatureController;

/**
 * The "comments" section of the remote config, as the dependency container hands it out.
 */
public final class CommentsFeatureController extends FeatureController {

    public CommentsFeatureController(AppExecutor executor) {
        super(executor.named("comments"));
    }
}
