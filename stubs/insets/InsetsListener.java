// Stand-in for androidx.core.view.OnApplyWindowInsetsListener under a recovered name
// (insets.InsetsListener): onApplyInsets = onApplyWindowInsets.
package insets;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public interface InsetsListener extends OnApplyWindowInsetsListener {

    InsetsWrapper onApplyInsets(View view, InsetsWrapper insets);

    @Override
    default WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Plain insets are wrapped in a new copy first.
        return onApplyInsets(view, insets instanceof InsetsWrapper ? (InsetsWrapper) insets : new InsetsWrapper(insets));
    }
}
