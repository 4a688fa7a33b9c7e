// Stand-in for a shrinker-merged name (k9.z0_2): h(root, id) = androidx.viewbinding.ViewBindings
// findChildViewById; i(bundle, key) = ExoPlayer's BundleUtil.getBinder; k(fragment, key, result) = androidx.fragment.app FragmentKt.setFragmentResult;
// u(statement) = the value a parsed statement of the measurement SDK's script interpreter stands for.
package k9;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

public final class z0_2 {

    private z0_2() {
    }

    public static <T extends View> T h(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static android.os.IBinder i(Bundle bundle, String key) {
        return bundle.getBinder(key);
    }

    public static void k(Fragment fragment, String requestKey, Bundle result) {
        fragment.getParentFragmentManager().setFragmentResult(requestKey, result);
    }

    public static v7.n_2 u(v7.p3_2 statement) {
        return statement.a;
    }
}
