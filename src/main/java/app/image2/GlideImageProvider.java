/*
 * A singleton factory that returns a new GlideImageFactory for each context, so each caller gets
 * its own loader and ImageView while INSTANCE itself is shared.
 */
package app.image2;

import android.content.Context;
import android.widget.ImageView;

import app.image.ImageLoader;
import app.image.ImageTarget;
import kotlin.jvm.internal.Intrinsics;

public final class GlideImageProvider implements ImageTarget<ImageView> {
    public static final GlideImageProvider INSTANCE = new GlideImageProvider();

    public ImageLoader<ImageView> createLoader(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new GlideImageFactory(context);
    }
}
