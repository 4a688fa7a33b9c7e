// Stand-in for Glide's DiskCacheStrategy (com.bumptech.glide.load.engine.DiskCacheStrategy, obfuscated
// name j3.k_2): a = NONE, the strategy Glide gives a request that loads a Drawable.
package j3;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class k_2 {

    public static final DiskCacheStrategy a = DiskCacheStrategy.NONE;

    private k_2() {
    }
}
