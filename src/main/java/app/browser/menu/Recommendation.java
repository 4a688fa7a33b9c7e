/*
 * Models one cell of the recommendations row: either the shared placeholder singleton, which the
 * adapter draws as a shimmer, or a wrapper around a web app. The wrapper works out its icon URL
 * lazily on first use. Equality and hashing depend only on the wrapped app.
 */
package app.browser.menu;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import app.functions.NoArgFunction;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.lambda.LambdaBase;
import app.leaderboard.ApiApplication;
import app.ui3.DensityUtils;

public abstract class Recommendation {

    public Recommendation(DefaultConstructorMarker marker) {
    }

    public Recommendation() {
    }

    public static final class PlaceholderRecommendation extends Recommendation {
        public static final PlaceholderRecommendation INSTANCE = new PlaceholderRecommendation();

        public PlaceholderRecommendation() {
            super(null);
        }
    }

    public static final class WebAppRecommendation extends Recommendation {

        /**
         * Holds the app icon URL chosen for a 56dp width, computed by TitleProvider on the first
         * getValue and reused after that.
         */
        public final Lazy title;
        public final ApiApplication webApp;

        public WebAppRecommendation(ApiApplication webApp) {
            super(null);
            Intrinsics.checkNotNullParameter(webApp, "webApp");
            this.webApp = webApp;
            this.title = LazyKt.lazy(new TitleProvider(this));
        }

        private static final class TitleProvider extends LambdaBase implements NoArgFunction {

            private final WebAppRecommendation recommendation;

            TitleProvider(WebAppRecommendation recommendation) {
                super(0);
                this.recommendation = recommendation;
            }

            @Override
            public final Object invoke() {
                return this.recommendation.webApp.icon.getImageForWidth(DensityUtils.dpToPx(56)).url;
            }
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof WebAppRecommendation)) {
                return false;
            }
            // Two recommendations are equal when their ApiApplication objects are equal by that
            // class's equals.
            return Intrinsics.areEqual(this.webApp, ((WebAppRecommendation) other).webApp);
        }

        @Override
        public int hashCode() {
            // The app id narrowed to int; ids that differ only in dropped bits share a hash, which
            // affects lookup speed only.
            return (int) this.webApp.id;
        }

        @Override
        public String toString() {
            return "Recommendation(webApp=" + this.webApp + ")";
        }
    }

}
