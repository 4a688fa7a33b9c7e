package app.image;

import android.content.Context;
import android.view.View;

import kotlin.Lazy;
import lazyinit.HashUtils;

/**
 * Base for holders that keep a Context and build their view once, on demand: getView reads a lazy
 * value whose initializer calls the subclass's createImageView.
 */
public abstract class ImageHolder<V extends View> implements ImageLoader<V> {
    public final Context context;

    public final Lazy lazyView;

    public V getView() {
        return (V) this.lazyView.getValue();
    }

    public abstract V createImageView();

    public ImageHolder(Context context) {
        this.context = context;
        // The view is created on first access through createImageView()
        this.lazyView = HashUtils.lazy(new ImageViewInitializer(this));
    }
}
