// Stand-in for the sign-in SDK's consent screen (obfuscated oh.ConsentDialog), which the fast-login
// view opens for the chosen user with an "avatarUrl" argument; H4 = setArguments, p5 = show. The SDK's consent
// text and layout can't be had here: a plain dialog with the terms line and the host's terms and privacy links.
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

    @Override
    public android.app.Dialog onCreateDialog(Bundle savedInstanceState) {
        app.auth.LegalInfoLinks links = app.auth.VkSdkCore.INSTANCE.getRouter();
        return new android.app.AlertDialog.Builder(requireContext()).setTitle(ru.pelraro.mailnews.R.string.vk_fast_login_terms)
                .setMessage(links.termsLink + "\n" + links.privacyPolicyLink).setPositiveButton(android.R.string.ok, null).create();
    }
}
