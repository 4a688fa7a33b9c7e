// Stand-in for the sign-in SDK's consent screen (obfuscated oh.ConsentDialog), which the fast-login
// view opens for the chosen user with an "avatarUrl" argument; H4 = setArguments, p5 = show. It is a
// plain empty dialog: the SDK's consent text and layout can't be had here.
package oh;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public class ConsentDialog extends DialogFragment {

    public void H4(Bundle args) {
        setArguments(args);
    }

    public void p5(FragmentManager manager, String tag) {
        show(manager, tag);
    }
}
