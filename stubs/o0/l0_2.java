// Stand-in for androidx.core.view.ViewPropertyAnimatorUpdateListener (obfuscated name o0.l0_2):
// c(view) = onAnimationUpdate.
package o0;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorUpdateListener;

public interface l0_2 extends ViewPropertyAnimatorUpdateListener {

    void c(View view);

    @Override
    default void onAnimationUpdate(View view) {
        c(view);
    }
}
