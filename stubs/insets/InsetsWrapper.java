// Stand-in for androidx.core.view.WindowInsetsCompat under a recovered name (insets.InsetsWrapper):
// CONSUMED, wrap(insets, view) = toWindowInsetsCompat.
package insets;

import android.view.View;
import android.view.WindowInsets;

import androidx.core.view.WindowInsetsCompat;

public class InsetsWrapper extends WindowInsetsCompat {

    /**
     * A wrapped copy, not the same object as WindowInsetsCompat.CONSUMED.
     */
    public static final InsetsWrapper CONSUMED = new InsetsWrapper(WindowInsetsCompat.CONSUMED);

    public InsetsWrapper(WindowInsetsCompat insets) {
        super(insets);
    }

    public static InsetsWrapper wrap(WindowInsets insets, View view) {
        return new InsetsWrapper(WindowInsetsCompat.toWindowInsetsCompat(insets, view));
    }
}
