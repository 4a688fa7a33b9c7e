// Stand-in for Glide's com.bumptech.glide.load.ResourceEncoder (obfuscated name g3.h_2): f = encode,
// g = getEncodeStrategy.
package g3;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;

import java.io.File;

/**
 * encode and getEncodeStrategy default to f and g, unlike Glide's abstract ones.
 */
public interface h_2 extends ResourceEncoder<Object> {

    boolean f(Object resource, File file, f_2 options);

    EncodeStrategy g(f_2 options);

    @Override
    default boolean encode(Resource<Object> data, File file, Options options) {
        return f(data, file, new f_2(options));
    }

    @Override
    default EncodeStrategy getEncodeStrategy(Options options) {
        return g(new f_2(options));
    }
}
