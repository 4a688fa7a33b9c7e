/*
 * Handles both buttons of the linking-unavailable screen, choosing the action by the id given at
 * construction.
 */
package auth.linking;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import app.auth.VkSdkCore;
import app.sdk.BrowserLauncher;
import app.superapp.SuperappServices;
import app.ui3.FocusUtils;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Only 0 has its own branch, and every other value takes the support path.
     */
    public final int id;
    public final LinkingUnavailableFragment fragment;

    public ActionClickListener(LinkingUnavailableFragment linkingUnavailableFragment, int i) {
        this.id = i;
        this.fragment = linkingUnavailableFragment;
    }

    // 0 goes back to try another number, any other id opens the support link
    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0: {
                LinkingUnavailableFragment host = this.fragment;
                int i = LinkingUnavailableFragment.$stable;
                Context context = view.getContext();
                // The keyboard is hidden before back navigation pops the screen.
                FocusUtils.hideKeyboard(context);
                host.requireActivity().onBackPressed();
                return;
            }
            default: {
                LinkingUnavailableFragment host = this.fragment;
                int i = LinkingUnavailableFragment.$stable;
                // The support link comes from the SDK router. It is parsed into a Uri and opened
                // through the superapp links bridge's browser launcher.
                String str = VkSdkCore.INSTANCE.getRouter().clientSupportServiceLink;
                if (str != null) {
                    Uri parse = Uri.parse(str);
                    BrowserLauncher superappLinksBridge = SuperappServices.getSuperappLinksBridge();
                    Context requireContext = host.requireContext();
                    superappLinksBridge.openInBrowser(requireContext, parse);
                    return;
                }
                // A missing support link is treated as a setup error: tapping support throws
                // IllegalStateException rather than doing nothing.
                throw new IllegalStateException("init VkClientLegalInfo with clientSupportServiceLink".toString());
            }
        }
    }
}
