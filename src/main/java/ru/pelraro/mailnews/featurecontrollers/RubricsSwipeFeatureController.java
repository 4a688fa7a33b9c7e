/*
 * Feature controller with no state of its own, running on an executor named "rubrics_swipe".
 */
package ru.pelraro.mailnews.featurecontrollers;

import app.executor.AppExecutor;
import core.FeatureController;

public final class RubricsSwipeFeatureController extends FeatureController {
    public RubricsSwipeFeatureController(AppExecutor executor) {
        super(executor.named("rubrics_swipe"));
    }
}
