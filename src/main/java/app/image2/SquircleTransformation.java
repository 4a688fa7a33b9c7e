/*
 * Bitmap transformation that clips the source to a squircle centered on it and optionally strokes
 * the outline. c draws into a new bitmap of the output size, using a cached path when one exists
 * for the size and radius. b, equals and hashCode all use radius, stroke width and color. The
 * stroke paint comes lazily from StrokePaintInitializer and is null when stroke width or color is
 * zero.
 */
package app.image2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

import kotlin.Lazy;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

import squircle.FullSquircleParams;
import squircle.SquirclePath;

public final class SquircleTransformation extends q3.e_2 {
    public final double radius;
    public final float strokeWidth;
    public final int color;
    public final Lazy strokePaint;

    public SquircleTransformation(double radius, float strokeWidth, int color) {
        this(radius, strokeWidth, color, 0);
    }

    public SquircleTransformation(double radius, float strokeWidth, int color, int any) {
        // bits 2 and 4 of any select the defaults for strokeWidth and color
        strokeWidth = (any & 2) != 0 ? 0f : strokeWidth;
        color = (any & 4) != 0 ? 0 : color;
        this.radius = radius;
        this.strokeWidth = strokeWidth;
        this.color = color;
        // Lazy, so the paint is built once, on the first transform that asks for it.
        this.strokePaint = kotlin.LazyKt.lazy(new StrokePaintInitializer(this));
    }

    @Override
    public Bitmap c(k3.c_2 pool, Bitmap toTransform, int outWidth, int outHeight) {
        Intrinsics.checkNotNullParameter(pool, "pool");
        Intrinsics.checkNotNullParameter(toTransform, "toTransform");

        final Bitmap.Config config = toTransform.getConfig();

        final Bitmap bitmap = Bitmap.createBitmap(outWidth, outHeight, config == null ? Bitmap.Config.ARGB_8888 : config);

        final Path path = new Path();
        final Matrix matrix = new Matrix();
        final Canvas canvas = new Canvas(bitmap);
        {
            // Half the shorter side, by integer division: a 200x101 source gives 50.
            int centerSquareSize = Math.min(toTransform.getWidth(), toTransform.getHeight()) / 2;

            Path tmp = SquirclePath.CACHE.get(new FullSquircleParams(centerSquareSize, radius));

            // set copies the path, so the transforms below never alter the cached instance.
            path.set((tmp != null ? tmp : SquirclePath.createPath(centerSquareSize, radius)));

            // Moves the path so its center lands on the source center; for 200x100 and size 50 the
            // offset is (50, 0).
            matrix.postTranslate(toTransform.getWidth() / 2f - centerSquareSize, toTransform.getHeight() / 2f - centerSquareSize);

            path.transform(matrix);
            canvas.clipPath(path);
            canvas.drawBitmap(toTransform, 0f, 0f, null);

            Paint smallPaint = (Paint) strokePaint.getValue();
            if (smallPaint != null) {
                // Shrinks the outline so the stroke stays inside the clip: size 50 and stroke 4
                // give (100-4)/100 = 0.96.
                float scale = ((float) (centerSquareSize * 2) - strokeWidth) / (float) (centerSquareSize * 2);

                // setScale replaces the earlier translation, and scaling about the source center
                // keeps the already translated path centered.
                matrix.setScale(scale, scale, toTransform.getWidth() / 2f, toTransform.getHeight() / 2f);

                path.transform(matrix);
                canvas.drawPath(path, smallPaint);
            }
        }

        Intrinsics.checkNotNullExpressionValue(bitmap, "dstBitmap");
        return bitmap;
    }

    @Deprecated
    public static final byte[] ID_BYTES = "GlideSquircleTransformation".getBytes(g3.c_2.a_5);

    @Override
    public void b(MessageDigest messageDigest) {
        Intrinsics.checkNotNullParameter(messageDigest, "messageDigest");
        messageDigest.update(ID_BYTES);

        // Sixteen bytes: 8 for the double radius, 4 for the float width, 4 for the int color.
        byte[] data = ByteBuffer.allocate(16).putDouble(radius).putFloat(strokeWidth).putInt(color).array();

        messageDigest.update(data);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SquircleTransformation t && t.radius == radius && t.strokeWidth == strokeWidth && t.color == color;
    }

    @Override
    public int hashCode() {
        return Objects.hash("GlideSquircleTransformation", radius, strokeWidth, color);
    }
}
