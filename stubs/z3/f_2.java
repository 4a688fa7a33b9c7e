// Stand-in for Glide's RequestOptions (com.bumptech.glide.request.RequestOptions, obfuscated name z3.f_2):
// v(transformation, true) = transform(transformation); B = diskCacheStrategyOf.
package z3;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class f_2 extends RequestOptions implements a_2 {

    public f_2 v(Transformation<Bitmap> transformation, boolean isRequired) {
        if (isRequired) {
            transform(transformation);
        } else {
            optionalTransform(transformation);
        }
        // Glide may apply the transform to a returned clone, which returning this drops.
        return this;
    }

    public static RequestOptions B(DiskCacheStrategy strategy) {
        return RequestOptions.diskCacheStrategyOf(strategy);
    }
}
