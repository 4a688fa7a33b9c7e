package news.app.features.core.binding;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import ru.pelraro.contentapps.engine.fragment.ArticleFragment;

/**
 * Binds the article page currently shown to its screen. Registered with the screen's lifecycle,
 * it lets the bound page release its resources when the screen is destroyed; release does the
 * same at once, and a second release does nothing.
 */
public class FragmentBinder implements DefaultLifecycleObserver {

    private final Activity host;
    private ArticleFragment bound;

    public FragmentBinder(Activity host) {
        this.host = host;
    }

    /** The page shown now; null when there is none. */
    public void bind(ArticleFragment fragment) {
        bound = fragment;
    }

    public void release() {
        final ArticleFragment fragment = bound;
        bound = null;
        if (fragment != null && fragment.isAdded()) {
            fragment.release();
        }
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        owner.getLifecycle().removeObserver(this);
        release();
    }
}
