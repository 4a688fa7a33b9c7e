// Stand-in for Glide's FitCenter (com.bumptech.glide.load.resource.bitmap.FitCenter, obfuscated name q3.r_2):
// the same bitmap step through TransformationUtils.fitCenter.
package q3;

import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class r_2 extends e_2 {

    private static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.FitCenter".getBytes(g3.c_2.a_5);

    @Override
    public Bitmap c(k3.c_2 pool, Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.fitCenter(pool.pool, toTransform, outWidth, outHeight);
    }

    @Override
    public void b(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof r_2;
    }

    @Override
    public int hashCode() {
        return "com.bumptech.glide.load.resource.bitmap.FitCenter".hashCode();
    }
}
