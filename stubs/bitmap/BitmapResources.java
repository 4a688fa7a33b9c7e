// Stand-in for Glide's BitmapResource.obtain under a recovered name (bitmap.BitmapResources.wrap): a bitmap as a
// resource that goes back to the pool when recycled; null for a null bitmap.
package bitmap;

import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import cache.PooledBitmaps;
import resource.ResourceHandle;

public final class BitmapResources {

    private BitmapResources() {
    }

    public static ResourceHandle<Bitmap> wrap(Bitmap bitmap, PooledBitmaps pool) {
        BitmapResource real = BitmapResource.obtain(bitmap, pool);
        if (real == null) {
            return null;
        }
        return new ResourceHandle<Bitmap>() {
            @Override
            public Class<Bitmap> getResourceClass() {
                return real.getResourceClass();
            }

            @Override
            public Bitmap get() {
                return real.get();
            }

            @Override
            public int getSize() {
                return real.getSize();
            }

            @Override
            public void recycle() {
                real.recycle();
            }
        };
    }
}
