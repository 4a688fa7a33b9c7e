package ru.pelraro.mailnews.featurecontrollers;

import app.rubrics.datasource.CacheFactory;

import core.FeatureController;

import app.executor.AppExecutor;

import jvm.DefaultConstructorMarker;

import review.ReviewRequester;

public final class FeedFeatureController extends FeatureController {
    public static final Companion Companion = new Companion(null);
    public final CacheFactory prefs;
    public final ReviewRequester reviewManager;
    /**
     * Starts false for each controller instance.
     */
    public boolean reviewRequested;

    public static final class Companion {
        public Companion(DefaultConstructorMarker $constructor_marker) {
        }
    }

    public FeedFeatureController(AppExecutor featureConfigs, CacheFactory preferences2, ReviewRequester reviewer2) {
        // Bound to the "in_app_review" feature config, not a "feed" key.
        super(featureConfigs.feature("in_app_review"));
        this.prefs = preferences2;
        this.reviewManager = reviewer2;
    }
}
