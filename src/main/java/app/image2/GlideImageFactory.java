/*
 * Loads images into a plain ImageView with Glide and shapes them with bitmap transformations taken
 * from ImageLoader.ImageParams. showUrl and showDrawable both stop when the view's activity is
 * finishing or destroyed. Otherwise they set or clear a tint filter, attach a placeholder through
 * applyPlaceholder, add the options from buildRequestOptions and load into the view.
 * buildRequestOptions collects one scale transformation and at most one shape transformation in a
 * list, scale first. BorderTransformation strokes a border on a circular or rounded bitmap;
 * RoundingParamsPx carries four corner radii in pixels.
 */
package app.image2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import j3.k_2;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Objects;

import app.image.ImageHolder;
import app.image.ImageLoader;
import app.ui3.DensityUtils;
import app.ui4.ContextUtilsKt;
import app.util.MiscUtilsKt;
import kotlin.jvm.internal.Intrinsics;

import q3.a0_2;
import q3.h_2;
import q3.i_2;
import q3.j_2;
import q3.r_2;
import q3.z_2;

import ru.pelraro.mailnews.R;

import z3.f_2;

public final class GlideImageFactory extends ImageHolder {
    /**
     * The result always includes one scale transformation; any scale type other than the three
     * listed throws instead of loading.
     */
    public static f_2 buildRequestOptions(ImageLoader.ImageParams imageParams) {
        q3.e_2 transformation;
        // The capacity of 5 is only a starting size; at most two entries are ever added.
        ArrayList arrayList = new ArrayList(5);
        switch (imageParams.scaleType) {
            case FIT_XY:
                transformation = new r_2();
                break;
            case CENTER_INSIDE:
                transformation = new i_2();
                break;
            case CENTER_CROP:
                transformation = new h_2();
                break;
            default:
                throw new b3.a_2();
        }
        arrayList.add(transformation);
        ImageLoader.CornerRadii cornerRadii = imageParams.roundingParams;
        Intrinsics.checkNotNullParameter(cornerRadii, "roundingParams");
        // Each radius goes through DensityUtils.toPx in the order top-left, top-right,
        // bottom-right, bottom-left, which is the constructor order RoundingParamsPx expects.
        RoundingParamsPx roundingParamsPx = new RoundingParamsPx(DensityUtils.toPx(cornerRadii.radiusTopLeft), DensityUtils.toPx(cornerRadii.radiusTopRight), DensityUtils.toPx(cornerRadii.radiusBottomRight), DensityUtils.toPx(cornerRadii.radiusBottomLeft));
        Double squircleCurvature = imageParams.squircleCurvature;
        float f = imageParams.borderWidth;
        // Precedence for the shape is circle, then squircle, then per-corner radii. Without a
        // border the same order holds, except that all-zero radii add no shape at all.
        if (f > 0.0f) {
            if (imageParams.isCircle) {
                // A circle border ignores the corner radii and passes ZERO.
                arrayList.add(new BorderTransformation(f, imageParams.borderColor, true, RoundingParamsPx.ZERO, 0));
            } else if (squircleCurvature != null) {
                arrayList.add(new SquircleTransformation(squircleCurvature.doubleValue(), imageParams.borderWidth, imageParams.borderColor));
            } else {
                arrayList.add(BorderTransformation.create(f, imageParams.borderColor, roundingParamsPx));
            }
        } else if (imageParams.isCircle) {
            arrayList.add(new j_2());
        } else if (squircleCurvature != null) {
            arrayList.add(new SquircleTransformation(squircleCurvature.doubleValue(), 0.0f, 0, 6));
        } else if (!roundingParamsPx.isZero()) {
            // With no border, BorderTransformation is reused at width 0 for rounded corners alone.
            arrayList.add(BorderTransformation.create(0.0f, 0, roundingParamsPx));
        }
        z3.a_2 requestOptions = new f_2().v(new g3.d_2<>(arrayList), true);
        Intrinsics.checkNotNullExpressionValue(requestOptions, "RequestOptions().transfo\u2026rmation(transformations))");
        return (f_2) requestOptions;
    }

    public GlideImageFactory(Context context) {
        super(context);
    }

    @Override
    public View createImageView() {
        return new ImageView(this.context);
    }

    public void showDrawable(Drawable drawable, ImageLoader.ImageParams imageParams) {
        Intrinsics.checkNotNullParameter(imageParams, "imageParams");
        // Loading is skipped when the host activity is finishing or destroyed. A view whose
        // context yields no activity still loads.
        if (isActivityDestroyed()) {
            return;
        }
        Number num = imageParams.tintColor;
        ((ImageView) getView()).setColorFilter(num != null ? new PorterDuffColorFilter(num.intValue(), PorterDuff.Mode.SRC_ATOP) : null);
        RequestBuilder requestBuilder = Glide.with(getView()).asDrawable();
        requestBuilder = requestBuilder.load((Object) drawable);
        // Only the drawable path applies this extra option before the placeholder and shape
        // options; showUrl does not.
        RequestBuilder load = requestBuilder.apply(f_2.B(k_2.a));
        Intrinsics.checkNotNullExpressionValue(load, "with(view).load(drawable)");
        // Order: placeholder, then shape and scale options, then load into the view, matching
        // showUrl.
        applyPlaceholder(load, imageParams).apply(buildRequestOptions(imageParams)).into((ImageView) getView());
    }

    public void showUrl(String str, ImageLoader.ImageParams imageParams) {
        Intrinsics.checkNotNullParameter(imageParams, "imageParams");
        if (isActivityDestroyed()) {
            return;
        }
        Number num = imageParams.tintColor;
        ((ImageView) getView()).setColorFilter(num != null ? new PorterDuffColorFilter(num.intValue(), PorterDuff.Mode.SRC_ATOP) : null);
        RequestBuilder requestBuilder = Glide.with(getView()).asDrawable();
        requestBuilder = requestBuilder.load((Object) str);
        // A null URL is passed to load unchanged; this method only checks imageParams.
        applyPlaceholder(requestBuilder, imageParams).apply(buildRequestOptions(imageParams)).into((ImageView) getView());
    }

    /**
     * Returns true only when an activity is found and it is destroyed or finishing. A missing
     * activity counts as alive.
     */
    public final boolean isActivityDestroyed() {
        Context context = ((ImageView) getView()).getContext();
        Intrinsics.checkNotNullExpressionValue(context, "view.context");
        Activity findActivity = MiscUtilsKt.findActivity(context);
        return findActivity != null && findActivity.isDestroyed() || (findActivity != null && findActivity.isFinishing());
    }

    public final RequestBuilder<Drawable> applyPlaceholder(RequestBuilder<Drawable> loader, ImageLoader.ImageParams imageParams) {
        // An explicit placeholder drawable wins over placeholderRes; a resource id of 0 means no
        // placeholder.
        Drawable drawable = imageParams.placeholder;
        if (drawable == null) {
            int i = imageParams.placeholderRes;
            if (i != 0) {
                drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.context, i);
            } else {
                drawable = null;
            }
        }
        Number num = imageParams.placeholderLayerTint;
        if (num != null) {
            int intValue = num.intValue();
            // The layer tint applies only when both a tint and a drawable exist. It targets the
            // layer with id layer_icon.
            if (drawable != null) {
                ContextUtilsKt.setLayerColor(drawable, R.id.layer_icon, intValue);
            }
        }
        if (drawable != null) {
            // The same drawable serves as both placeholder and error image, so failed loads show
            // it too. With no drawable the loader is returned unchanged.
            Object withPlaceholder = loader.placeholder(drawable).error(drawable);
            Intrinsics.checkNotNullExpressionValue(withPlaceholder, "{\n            loader.pla\u2026holderDrawable)\n        }");
            loader = (RequestBuilder) withPlaceholder;
        }
        return loader;
    }

    /**
     * Draws a stroke on a shaped bitmap. equals, hashCode and the digest all cover width, color,
     * circle flag and radii, so equal values give equal objects and equal digest bytes.
     */
    public static final class BorderTransformation extends q3.e_2 {
        public static final BorderTransformation EMPTY = null;
        public static final byte[] ID_BYTES;
        public final float borderWidth;
        public final int color;
        public final boolean circle;
        public final RoundingParamsPx params;
        public final Paint paint;

        static {
            Charset charset = g3.c_2.a_5;
            Intrinsics.checkNotNullExpressionValue(charset, "CHARSET");
            // A fixed name, encoded once, is written first in every digest before the field bytes.
            byte[] bytes = "GlideBorderTransformation".getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            ID_BYTES = bytes;
        }

        // the trailing int is never read
        public BorderTransformation(float f, int i, boolean z, RoundingParamsPx params, int mask) {
            this.borderWidth = f;
            this.color = i;
            this.circle = z;
            this.params = params;
            Paint paint = new Paint();
            paint.setColor(i);
            paint.setStrokeWidth(f);
            // Stroke style outlines shapes rather than filling them, and the line is centred on
            // the path.
            paint.setStyle(Paint.Style.STROKE);
            paint.setAntiAlias(true);
            paint.setDither(true);
            this.paint = paint;
        }

        @Override
        public final Bitmap c(k3.c_2 pool, Bitmap toTransform, int i, int i2) {
            Intrinsics.checkNotNullParameter(pool, "pool");
            Intrinsics.checkNotNullParameter(toTransform, "toTransform");
            float f = this.borderWidth;
            // Half the width is the inset. Because a stroke is centred on its path, insetting by
            // f/2 keeps the whole line inside the bitmap.
            float f2 = f / 2;
            if (this.circle) {
                Bitmap circleBitmap = a0_2.b(pool, toTransform, i, i2);
                // Centre and radius both use half the shorter side. For example, a 100x100 bitmap
                // with width 4 gives centre (50,50) and stroke radius 48.
                float min = Math.min(circleBitmap.getWidth(), circleBitmap.getHeight()) / 2.0f;
                Canvas canvas = new Canvas(circleBitmap);
                canvas.drawCircle(min, min, min - f2, this.paint);
                // Detaches the bitmap from the canvas before returning it.
                canvas.setBitmap(null);
                return circleBitmap;
            } else if (this.params.isZero()) {
                return toTransform;
            } else {
                RoundingParamsPx roundingParamsPx = this.params;
                // Corners are rounded first with the pixel radii, then stroked along the same
                // radii inset by half the width.
                Bitmap roundedBitmap = a0_2.g(pool, toTransform, new z_2(roundingParamsPx.topLeft, roundingParamsPx.topRight, roundingParamsPx.bottomRight, roundingParamsPx.bottomLeft));
                Canvas canvas2 = new Canvas(roundedBitmap);
                Path path = new Path();
                float f3 = this.borderWidth;
                float f4 = f3 / 2;
                RoundingParamsPx radii = this.params;
                float f5 = radii.topLeft;
                // addRoundRect takes an x and a y radius per corner, clockwise from top-left, so
                // each radius appears twice in the array.
                path.addRoundRect(f4, f4, roundedBitmap.getWidth() - f4, roundedBitmap.getHeight() - f4, new float[]{f5, f5, radii.topRight, radii.topRight, radii.bottomRight, radii.bottomRight, radii.bottomLeft, radii.bottomLeft}, Path.Direction.CW);
                canvas2.drawPath(path, this.paint);
                return roundedBitmap;
            }
        }

        @Override
        public final void b(MessageDigest messageDigest) {
            Intrinsics.checkNotNullParameter(messageDigest, "messageDigest");
            messageDigest.update(ID_BYTES);
            // The 16 bytes hold exactly one float and three ints at 4 bytes each; the radii enter
            // only through their hash code.
            messageDigest.update(ByteBuffer.allocate(16).putFloat(this.borderWidth).putInt(this.color).putInt(this.circle ? 1 : 0).putInt(this.params.hashCode()).array());
        }

        @Override
        public final boolean equals(Object obj) {
            if (!(obj instanceof BorderTransformation)) {
                return false;
            }
            BorderTransformation borderTransformation = (BorderTransformation) obj;
            // Width is compared exactly as floats, and radii through RoundingParamsPx.equals.
            return borderTransformation.color == this.color && borderTransformation.borderWidth == this.borderWidth && borderTransformation.circle == this.circle && Intrinsics.areEqual(borderTransformation.params, this.params);
        }

        @Override
        public final int hashCode() {
            // Hashes the fields that equals compares, plus the fixed name string.
            return Objects.hash("GlideBorderTransformation", Float.valueOf(this.borderWidth), Integer.valueOf(this.color), Boolean.valueOf(this.circle), this.params);
        }

        public static final BorderTransformation create(float f, int i, RoundingParamsPx roundingParamsPx) {
            // Always builds the non-circle variant.
            return new BorderTransformation(f, i, false, roundingParamsPx, 0);
        }
    }

    /**
     * Four corner radii in pixels, listed clockwise from top-left. isZero lets callers skip
     * rounding entirely.
     */
    public static final class RoundingParamsPx {
        /**
         * The shared all-zero instance, used when a circle makes radii irrelevant.
         */
        public static final RoundingParamsPx ZERO = new RoundingParamsPx(0);
        public final float topLeft;
        public final float topRight;
        public final float bottomRight;
        public final float bottomLeft;

        public RoundingParamsPx() {
            this(0.0f, 0.0f, 0.0f, 0.0f);
        }

        // the int is never read; all corners are zero
        public RoundingParamsPx(int mask) {
            this(0.0f, 0.0f, 0.0f, 0.0f);
        }

        public RoundingParamsPx(float f, float f2, float f3, float f4) {
            this.topLeft = f;
            this.topRight = f2;
            this.bottomRight = f3;
            this.bottomLeft = f4;
        }

        public final boolean isZero() {
            // Exact comparison: a tiny radius such as 0.001 still counts as rounded.
            return this.topLeft == 0.0f && this.topRight == 0.0f && this.bottomRight == 0.0f && this.bottomLeft == 0.0f;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof RoundingParamsPx)) {
                return false;
            }
            RoundingParamsPx roundingParamsPx = (RoundingParamsPx) obj;
            if (!dr.e_2.b(this.topLeft, roundingParamsPx.topLeft) || !dr.e_2.b(this.topRight, roundingParamsPx.topRight) || !dr.e_2.b(this.bottomRight, roundingParamsPx.bottomRight) || !dr.e_2.b(this.bottomLeft, roundingParamsPx.bottomLeft)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return Float.floatToIntBits(this.bottomLeft) + n1.a_2.a(this.bottomRight, n1.a_2.a(this.topRight, Float.floatToIntBits(this.topLeft) * 31, 31), 31);
        }

        @Override
        public final String toString() {
            float f = this.topLeft;
            float f2 = this.topRight;
            float f3 = this.bottomRight;
            float f4 = this.bottomLeft;
            StringBuilder sb = new StringBuilder("RoundingParamsPx(topLeft=");
            sb.append(f);
            sb.append(", topRight=");
            sb.append(f2);
            sb.append(", bottomRight=");
            sb.append(f3);
            sb.append(", bottomLeft=");
            sb.append(f4);
            sb.append(")");
            return sb.toString();
        }
    }
}
