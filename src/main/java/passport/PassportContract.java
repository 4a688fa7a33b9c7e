/*
 * Defines the operations a passport block exposes: styling from a customization, binding data of
 * type T, creating its loading shimmer and attaching a presenter. It also holds the shimmer
 * defaults that implementations start from, so every block's shimmer shares the same timing and
 * easing.
 */
package passport;

import android.content.Context;

import java.util.Objects;

import com.vk.superapp.ui.shimmer.a_2;
import app.font.Intrinsics;
import ru.pelraro.mailnews.R;
import app.ui4.ContextUtilsKt;
import app.animation.CubicBezierInterpolator;

public interface PassportContract<T extends PassportData> {
    void applyCustomization(PassportLayout.Customization passportCustomization);

    void bind(T passportData);

    a_2.b_2 createShimmer(Context context);

    void attachPresenter(PassportPresenter2 presenter);

    final class ShimmerConstants {
        /**
         * A single interpolator instance is shared by every builder that create returns.
         */
        public static final CubicBezierInterpolator EASE_INTERPOLATOR = new CubicBezierInterpolator(0.4f, 0.0f, 0.2f, 1.0f);
    }

    final class ShimmerBuilder {
        /**
         * Returns a builder with auto-start off, base alpha 0, the vk_background_highlighted
         * highlight at alpha 0.08, intensity 1.0, a 1200 ms run with an 800 ms pause between
         * repeats, and the shared interpolator. Callers may override any of these afterwards.
         */
        public static a_2.b_2 create(Context context) {
            a_2.a_3 builder = (a_2.b_2) new a_2.b_2()
                    .setAutoStart(false).setBaseAlpha(0.0f);
            int highlightColor = ContextUtilsKt.resolveColorAttr(context, R.attr.vk_background_highlighted);
            // The highlight color, duration, repeat delay and interpolator are written straight
            // into the builder's shimmer field, not set through setters.
            builder.shimmer.highlightColor = highlightColor;
            a_2.b_2 colorBuilder = ((a_2.b_2) builder.setHighlightAlpha(0.08f)).setIntensity(1.0f);
            a_2 shimmer = colorBuilder.shimmer;
            shimmer.animationDuration = 1200L;
            shimmer.repeatDelay = 800L;
            CubicBezierInterpolator interpolator = ShimmerConstants.EASE_INTERPOLATOR;
            Intrinsics.checkNotNullParameter(interpolator, "interpolator");
            a_2 target = colorBuilder.shimmer;
            Objects.requireNonNull(target);
            target.interpolator = interpolator;
            return colorBuilder;
        }
    }
}
