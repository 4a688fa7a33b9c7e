package app.auth;

import androidx.fragment.app.Fragment;

/**
 * Gives the sign-in handle of a fragment (AppHub answers none).
 */
public interface AuthProvider {
    FragmentAuth getFragmentHandle(Fragment fragment);
}
