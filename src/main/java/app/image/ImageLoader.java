/*
 * Declares a loader that shows an image from a URL in a view, plus the option types it takes.
 * ImageParams is an immutable bundle of display options whose constructor fills defaults from a
 * bit mask, CornerRadii holds its corner radii and ScaleType its fit modes. ImageDefaults.display
 * picks DEFAULT or the given params and forwards them to the loader, which it requires to be a
 * GlideImageFactory.
 */
package app.image;

import android.graphics.drawable.Drawable;
import android.view.View;

import app.font.Intrinsics;
import app.image2.GlideImageFactory;
import hashing.Hashing;
import text.ToStringHelper;

public interface ImageLoader<V extends View> {

    /** Loads url into the view with params (GlideImageFactory). */
    void showUrl(String url, ImageParams params);

    public final class ImageDefaults {

        /**
         * loader must be a GlideImageFactory or the cast throws ClassCastException. With bit 2
         * set, showUrl gets DEFAULT; otherwise it gets the passed params.
         */
        public static void display(ImageLoader loader, String url, ImageParams params, int mask, Object marker) {
            // Bit 2 of mask selects the defaults, otherwise the passed params are passed on
            if ((mask & 2) != 0) {
                ImageParams none = ImageParams.NONE;
                params = ImageParams.DEFAULT;
            }
            ((GlideImageFactory) loader).showUrl(url, params);
        }
    }

    /**
     * Fit modes; when their mask bits are set, the constructor defaults the image to CENTER_CROP
     * and the placeholder to FIT_XY.
     */
    public enum ScaleType {
        CENTER_INSIDE,
        CENTER_CROP,
        FIT_XY
    }

    /**
     * Value type for display options: every field is final and is compared in equals, folded into
     * hashCode and printed by toString, so adding a field means updating all three.
     */
    public final class ImageParams {
        /**
         * Mask 8191 is 0x1FFF, bits 0 to 12, so every argument the constructor checks is replaced:
         * radius 0, CornerRadii(0), no circle, placeholder id 0, CENTER_CROP, FIT_XY, zero border,
         * no tints and no bitmap filtering. Curvature and drawable have no checked bit and stay
         * the null passed here.
         */
        public static final ImageParams DEFAULT = new ImageParams(0.0f, null, false, null, 0, null, null, null, null, 0.0f, 0, null, false, 8191);
        public static final ImageParams NONE = null;
        public final float cornerRadiusF;
        public final boolean isCircle;
        public final int borderColor;
        public final float borderWidth;
        public final Drawable placeholder;
        public final Integer placeholderLayerTint;
        public final int placeholderRes;
        public final boolean paintFilterBitmap;
        public final Double squircleCurvature;
        public final Integer tintColor;
        public final ScaleType placeholderScaleType;
        public final ScaleType scaleType;
        public final CornerRadii roundingParams;

        /**
         * Builds the same field values as DEFAULT, but as a separate instance.
         */
        public ImageParams() {
            this(0.0f, null, false, null, 0, null, null, null, null, 0.0f, 0, null, false, 8191);
        }

        /**
         * Each mask bit stands for one argument, and a set bit discards whatever was passed in
         * that slot.
         */
        public ImageParams(float radius, CornerRadii art, boolean circle, Double curvature, int placeholderResId, Drawable drawable, Integer layerTint, ScaleType scaleType, ScaleType placeholderScale, float width, int color, Integer tint, boolean filterBitmap, int mask) {

            // Each set bit of mask replaces the matching argument with its default
            if ((mask & 1) != 0) radius = 0.0f;
            // Built from radius after bit 1 may have zeroed it: mask 3 with radius 5 gives
            // CornerRadii(0), while mask 2 alone gives CornerRadii(5).
            if ((mask & 2) != 0) art = new CornerRadii(radius);
            if ((mask & 0x80) != 0) scaleType = ScaleType.CENTER_CROP;
            if ((mask & 0x100) != 0) placeholderScale = ScaleType.FIT_XY;
            // These checks see the values after their defaults, so a null art or scaleType gets
            // past them unchecked only when bit 2 or bit 0x80 replaces it. placeholderScale gets
            // no check and may stay null.
            Intrinsics.checkNotNullParameter(art, "roundingParams");
            Intrinsics.checkNotNullParameter(scaleType, "scaleType");
            if ((mask & 4) != 0) circle = false;
            if ((mask & 16) != 0) placeholderResId = 0;
            if ((mask & 64) != 0) layerTint = null;
            if ((mask & 0x200) != 0) width = 0.0f;
            if ((mask & 0x400) != 0) color = 0;
            if ((mask & 0x800) != 0) tint = null;
            if ((mask & 0x1000) != 0) filterBitmap = false;

            this.cornerRadiusF = radius;
            this.roundingParams = art;
            this.isCircle = circle;
            // squircleCurvature and placeholder are stored as passed
            this.squircleCurvature = curvature;
            this.placeholderRes = placeholderResId;
            this.placeholder = drawable;
            this.placeholderLayerTint = layerTint;
            this.scaleType = scaleType;
            this.placeholderScaleType = placeholderScale;
            this.borderWidth = width;
            this.borderColor = color;
            this.tintColor = tint;
            this.paintFilterBitmap = filterBitmap;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ImageParams)) {
                return false;
            }
            ImageParams other = (ImageParams) obj;
            // Fields are compared in the order the constructor stores them, and floats are boxed
            // for the comparison.
            if (!Intrinsics.areEqual(Float.valueOf(this.cornerRadiusF), Float.valueOf(other.cornerRadiusF))) {
                return false;
            }
            if (!Intrinsics.areEqual(this.roundingParams, other.roundingParams)) {
                return false;
            }
            if (this.isCircle != other.isCircle) {
                return false;
            }
            if (!Intrinsics.areEqual(this.squircleCurvature, other.squircleCurvature)) {
                return false;
            }
            if (this.placeholderRes != other.placeholderRes) {
                return false;
            }
            if (!Intrinsics.areEqual(this.placeholder, other.placeholder)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.placeholderLayerTint, other.placeholderLayerTint)) {
                return false;
            }
            if (this.scaleType != other.scaleType) {
                return false;
            }
            if (this.placeholderScaleType != other.placeholderScaleType) {
                return false;
            }
            if (!Intrinsics.areEqual(Float.valueOf(this.borderWidth), Float.valueOf(other.borderWidth))) {
                return false;
            }
            if (this.borderColor != other.borderColor) {
                return false;
            }
            if (!Intrinsics.areEqual(this.tintColor, other.tintColor)) {
                return false;
            }
            return this.paintFilterBitmap == other.paintFilterBitmap;
        }

        @Override
        public int hashCode() {
            // Folds the fields with multiplier 31 in the same order as equals; null fields and
            // false add 0, and true adds 1. CornerRadii does not override hashCode, so
            // roundingParams hashes by instance, and two params built with separate but equal
            // radii hash differently.
            int hashCode = (this.roundingParams.hashCode() + (Float.floatToIntBits(this.cornerRadiusF) * 31)) * 31;
            boolean circle = this.isCircle;
            int i = 1;
            if (circle) {
                circle = true;
            }
            int i2 = (hashCode + (circle ? 1 : 0)) * 31;
            Double curvature = this.squircleCurvature;
            int i3 = 0;
            int hashCode2 = (i2 + (curvature == null ? 0 : curvature.hashCode())) * 31;
            int i4 = this.placeholderRes;
            Drawable drawable = this.placeholder;
            int hashCode3 = (((hashCode2 + i4) * 31) + (drawable == null ? 0 : drawable.hashCode())) * 31;
            Integer num = this.placeholderLayerTint;
            int hashCode4 = (hashCode3 + (num == null ? 0 : num.hashCode())) * 31;
            int hashCode5 = (this.scaleType.hashCode() + hashCode4) * 31;
            ScaleType placeholderScale = this.placeholderScaleType;
            // borderWidth is mixed in through Hashing.combine before borderColor is added.
            int hashCode6 = Hashing.combine(this.borderWidth, (hashCode5 + (placeholderScale == null ? 0 : placeholderScale.hashCode())) * 31, 31) + this.borderColor;
            Integer num2 = this.tintColor;
            if (num2 != null) {
                i3 = num2.hashCode();
            }
            int i5 = ((hashCode6 * 31) + i3) * 31;
            boolean filter = this.paintFilterBitmap;
            if (!filter) {
                i = 0;
            }
            return i5 + i;
        }

        @Override
        public String toString() {
            // Prints every field as name=value in the constructor's store order, ending with
            // paintFilterBitmap.
            return ToStringHelper.closeWith(new StringBuilder("ImageParams(cornerRadiusF=" + this.cornerRadiusF + ", roundingParams=" + this.roundingParams + ", isCircle=" + this.isCircle + ", squircleCurvature=" + this.squircleCurvature + ", placeholderRes=" + this.placeholderRes + ", placeholder=" + this.placeholder + ", placeholderLayerTint=" + this.placeholderLayerTint + ", scaleType=" + this.scaleType + ", placeholderScaleType=" + this.placeholderScaleType + ", borderWidth=" + this.borderWidth + ", borderColor=" + this.borderColor + ", tintColor=" + this.tintColor + ", paintFilterBitmap="), this.paintFilterBitmap, ")");
        }
    }

    /**
     * Four corner radii. The constructor sets all of them to one value, and because the fields are
     * not final, individual corners can only differ after a later assignment.
     */
    public final class CornerRadii {
        public float radiusBottomLeft;
        public float radiusBottomRight;

        public float radiusTopLeft;
        public float radiusTopRight;

        public CornerRadii(float f) {
            this.radiusTopLeft = f;
            this.radiusTopRight = f;
            this.radiusBottomRight = f;
            this.radiusBottomLeft = f;
        }
    }
}
