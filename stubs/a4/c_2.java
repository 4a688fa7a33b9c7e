// Stand-in for Glide's CustomTarget (com.bumptech.glide.request.target.CustomTarget, obfuscated name a4.c_2):
// l = onResourceReady, i = onLoadFailed, n = onLoadCleared.
package a4;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public abstract class c_2 extends CustomTarget<Object> {

    public c_2(int width, int height) {
        super(width, height);
    }

    public abstract void l(Object resource, b4.d_2 transition);

    public abstract void i(Drawable errorDrawable);

    public abstract void n(Drawable placeholder);

    @Override
    public final void onResourceReady(@NonNull Object resource, @Nullable Transition<? super Object> transition) {
        l(resource, transition == null ? null : new b4.d_2(transition));
    }

    /**
     * Final here and passed to the abstract i, so every subclass must handle failure; Glide's
     * CustomTarget leaves onLoadFailed optional with an empty body.
     */
    @Override
    public final void onLoadFailed(@Nullable Drawable errorDrawable) {
        i(errorDrawable);
    }

    @Override
    public final void onLoadCleared(@Nullable Drawable placeholder) {
        n(placeholder);
    }
}
