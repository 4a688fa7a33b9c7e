// Stand-in for androidx.viewbinding.ViewBindings (recovered name viewbinding.ViewBindings; the real class is
// final, so this delegates).
package viewbinding;

import android.view.View;

public final class ViewBindings {

    private ViewBindings() {
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }
}
