// Stand-in for a shrinker-merged name (k9.ViewFinder): findChildViewById(root, id) =
// androidx.viewbinding.ViewBindings.findChildViewById.
package k9;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class ViewFinder {

    private ViewFinder() {
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
