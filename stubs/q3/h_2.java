// Stand-in for Glide's CenterCrop (com.bumptech.glide.load.resource.bitmap.CenterCrop, obfuscated name q3.h_2):
// the same bitmap step through TransformationUtils.centerCrop.
package q3;

import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class h_2 extends e_2 {

    private static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.CenterCrop".getBytes(g3.c_2.a_5);

    @Override
    public Bitmap c(k3.c_2 pool, Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.centerCrop(pool.pool, toTransform, outWidth, outHeight);
    }

    @Override
    public void b(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof h_2;
    }

    @Override
    public int hashCode() {
        return "com.bumptech.glide.load.resource.bitmap.CenterCrop".hashCode();
    }
}
