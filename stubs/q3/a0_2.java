// Stand-in for Glide's TransformationUtils (com.bumptech.glide.load.resource.bitmap.TransformationUtils,
// obfuscated name q3.a0_2): b = circleCrop, g = roundedCorners with four radii.
package q3;

import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

public final class a0_2 {

    private a0_2() {
    }

    public static Bitmap b(k3.c_2 pool, Bitmap inBitmap, int destWidth, int destHeight) {
        return TransformationUtils.circleCrop(pool.pool, inBitmap, destWidth, destHeight);
    }

    public static Bitmap g(k3.c_2 pool, Bitmap inBitmap, z_2 radii) {
        return TransformationUtils.roundedCorners(pool.pool, inBitmap, radii.topLeft, radii.topRight, radii.bottomRight, radii.bottomLeft);
    }
}
