// Stand-in for Glide's BitmapTransformation (com.bumptech.glide.load.resource.bitmap.BitmapTransformation,
// obfuscated name q3.e_2): c = transform(pool, bitmap, width, height), b = updateDiskCacheKey.
package q3;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public abstract class e_2 extends BitmapTransformation {

    public abstract Bitmap c(k3.c_2 pool, Bitmap toTransform, int outWidth, int outHeight);

    public abstract void b(MessageDigest messageDigest);

    /**
     * This is final here and routes to c with the pool wrapped in k3.c_2; in Glide this method is
     * abstract and subclasses override it directly.
     */
    @Override
    protected final Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return c(new k3.c_2(pool), toTransform, outWidth, outHeight);
    }

    @Override
    public final void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        b(messageDigest);
    }
}
