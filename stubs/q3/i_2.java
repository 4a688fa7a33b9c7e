// Stand-in for Glide's CenterInside (com.bumptech.glide.load.resource.bitmap.CenterInside, obfuscated name q3.i_2):
// the same bitmap step through TransformationUtils.centerInside.
package q3;

import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class i_2 extends e_2 {

    private static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.CenterInside".getBytes(g3.c_2.a_5);

    @Override
    public Bitmap c(k3.c_2 pool, Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.centerInside(pool.pool, toTransform, outWidth, outHeight);
    }

    @Override
    public void b(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof i_2;
    }

    @Override
    public int hashCode() {
        return "com.bumptech.glide.load.resource.bitmap.CenterInside".hashCode();
    }
}
