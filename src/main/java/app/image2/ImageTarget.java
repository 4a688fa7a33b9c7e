/*
 * Fixed-size image target that forwards the loaded bitmap, or a failure naming the url, to its
 * callback.
 */
package app.image2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import jr.r_2;
import kotlin.jvm.internal.Intrinsics;

public final class ImageTarget extends a4.c_2 {

    public final r_2<Bitmap> callback;

    public final String url;

    public ImageTarget(int width, int height, String url, r_2<Bitmap> callback) {
        super(width, height);
        this.callback = callback;
        this.url = url;
    }

    @Override
    public void i(Drawable errorDrawable) {
        ((wr.a_2.a_3) callback).a(new IllegalStateException("Failed to load " + this.url));
    }

    @Override
    public void n(Drawable placeholder) {
    }

    /**
     * The resource is cast to Bitmap, so this target only suits bitmap loads; a null resource
     * fails the check before the callback runs.
     */
    @Override
    public void l(Object iconBmp, b4.d_2 transition) {
        Bitmap bitmap = (Bitmap) iconBmp;

        Intrinsics.checkNotNullParameter(bitmap, "resource");

        ((wr.a_2.a_3) callback).b(bitmap);
    }
}
