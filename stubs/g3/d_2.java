// Stand-in for Glide's MultiTransformation (com.bumptech.glide.load.MultiTransformation, obfuscated name g3.d_2).
package g3;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;

import java.util.Collection;

public class d_2<T> extends MultiTransformation<T> {

    public d_2(Collection<? extends Transformation<T>> transformations) {
        super(transformations);
    }
}
