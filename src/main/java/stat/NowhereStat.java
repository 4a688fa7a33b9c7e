/*
 * Stat builder that ties a silent-auth request to the NOWHERE screen, passing false for asap.
 */
package stat;

import statmodel.ScreenData;
import auth.AuthScreen;
import statmodel.SilentAuthRequest;

public final class NowhereStat extends ScreenStatBuilder {
    public NowhereStat(SilentAuthRequest data) {
        super(false);
        
        withScreen(AuthScreen.NOWHERE, ScreenData.of(data));
    }
}
