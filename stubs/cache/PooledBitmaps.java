// Stand-in for Glide's BitmapPool under a recovered name (cache.PooledBitmaps).
package cache;

public interface PooledBitmaps extends com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool {
}
