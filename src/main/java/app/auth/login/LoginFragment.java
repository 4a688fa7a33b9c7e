package app.auth.login;

import androidx.fragment.app.Fragment;

/**
 * The sign-in start screen (sign in with a phone); its argument WITH_CLOSE_BUTTON tells whether it
 * shows a close button.
 */
public class LoginFragment extends Fragment {
}
