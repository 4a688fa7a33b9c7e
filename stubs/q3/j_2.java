// Stand-in for Glide's CircleCrop (com.bumptech.glide.load.resource.bitmap.CircleCrop, obfuscated name q3.j_2):
// the same bitmap step through TransformationUtils.circleCrop.
package q3;

import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class j_2 extends e_2 {

    /**
     * Glide's own CircleCrop appends a version suffix to this id, so disk-cache keys from this
     * stub differ from Glide's.
     */
    private static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.CircleCrop".getBytes(g3.c_2.a_5);

    @Override
    public Bitmap c(k3.c_2 pool, Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(pool.pool, toTransform, outWidth, outHeight);
    }

    @Override
    public void b(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof j_2;
    }

    @Override
    public int hashCode() {
        return "com.bumptech.glide.load.resource.bitmap.CircleCrop".hashCode();
    }
}
