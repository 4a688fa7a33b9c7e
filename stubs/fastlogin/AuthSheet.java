// Stand-in for the sign-in kit's fast-login bottom sheet (recovered name fastlogin.AuthSheet): the sheet
// its Builder shows opens the tree's own fast-login host (com.vk.auth.main.VkCustomAuthActivity, which
// shows the fast-login view) and leaves; the sign-in's result comes back through the kit's callbacks.
package fastlogin;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.vk.auth.main.VkCustomAuthActivity;

public final class AuthSheet extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(requireContext(), VkCustomAuthActivity.class));
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }

    public static final class Builder {
        public void show(FragmentManager fragmentManager, String tag) {
            fragmentManager.beginTransaction().add(new AuthSheet(), tag).commitAllowingStateLoss();
        }
    }
}
