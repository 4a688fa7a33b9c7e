/*
 * Feature controller with no state of its own, running on an executor named "misc".
 */
package ru.pelraro.mailnews.featurecontrollers;

import app.executor.AppExecutor;
import core.FeatureController;

public final class MiscFeatureController extends FeatureController {

    public MiscFeatureController(AppExecutor executor) {
        super(executor.named("misc"));
    }
}
