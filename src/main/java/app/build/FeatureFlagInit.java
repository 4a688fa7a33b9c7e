/*
 * Initializer of featureFlagLazy that always yields Boolean false, so that cached value is false.
 */
package app.build;

import functions.Function0;

import internal.Lambda;

public final class FeatureFlagInit extends Lambda implements Function0 {
    public static final FeatureFlagInit INSTANCE = new FeatureFlagInit();

    public FeatureFlagInit() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return false;
    }
}
