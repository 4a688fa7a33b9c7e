package ru.pelraro.mailnews.featurecontrollers;

import app.rubrics.datasource.CacheFactory;

import core.FeatureController;

import app.executor.AppExecutor;

import kotlin.jvm.internal.DefaultConstructorMarker;

import review.ReviewRequester;

public final class FeedFeatureController extends FeatureController {
    public static final Companion Companion = new Companion(null);
    public final CacheFactory prefs;
    public final ReviewRequester reviewManager;
    /**
     * Starts false for each controller instance.
     */
    public boolean reviewRequested;
    /** Whether the review flow can be shown; cleared when asking for it failed or once it was shown. */
    public boolean reviewAvailable = true;
    /** Whether the in-app review is still to be offered; set false once its popup came up. */
    public final androidx.lifecycle.MutableLiveData<Boolean> inAppReviewEnable = new androidx.lifecycle.MutableLiveData<>(Boolean.TRUE);
    /** Remembers that the review was shown. */
    public final InAppReviewProvider inAppReviewProvider = new InAppReviewProvider();

    public static final class InAppReviewProvider {
        public boolean reviewShown;

        public void markReviewShown() {
            this.reviewShown = true;
        }
    }

    public void onReviewPopupShown() {
        this.reviewAvailable = false;
    }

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
