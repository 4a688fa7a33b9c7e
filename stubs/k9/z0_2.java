// Stand-in for androidx.viewbinding.ViewBindings (obfuscated name k9.z0_2): h(view, id) = findChildViewById.
package k9;

import android.view.View;
import androidx.viewbinding.ViewBindings;

public final class z0_2 {

    private z0_2() {
    }

    public static <T extends View> T h(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
