// Stand-in for Glide's BitmapPool (com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool, obfuscated
// name k3.c_2) as the transformations here receive it: it carries the real pool.
package k3;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public final class c_2 {

    public final BitmapPool pool;

    public c_2(BitmapPool pool) {
        this.pool = pool;
    }
}
