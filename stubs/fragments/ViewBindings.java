// Stand-in for fragment-ktx's Fragment.setFragmentResult under a recovered name (fragments.ViewBindings):
// hands on to androidx.fragment.app.FragmentKt.
package fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentKt;

public final class ViewBindings {
    private ViewBindings() {
    }

    public static void setFragmentResult(Fragment fragment, String requestKey, Bundle result) {
        FragmentKt.setFragmentResult(fragment, requestKey, result);
    }
}
