// Stand-in for the sign-in SDK's consent screen presenter (recovered name consent.ConsentPresenter): the SDK's
// consent flow can't be had; it holds the consent view it drives (a VkConsentView), the apps shown, and the
// state's scope items; loading scopes does nothing.
package consent;

import java.util.ArrayList;
import java.util.List;

import auth4.VkAuthAppScope;

public class ConsentPresenter {
    /** The consent view this presenter drives (a com.vk.auth.ui.consent.VkConsentView). */
    public Object view;
    public final List<ConsentApp> apps = new ArrayList<>();
    public final State state = new State();

    public static class State {
        public final List<ScopesProvider.Item> items = new ArrayList<>();
    }

    public void loadScopes(jr.j_2<List<VkAuthAppScope>> scopes) {
    }
}
