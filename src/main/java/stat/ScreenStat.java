/*
 * Same as ScreenSourceStat but wraps an AuthEvent, again with asap true and the screen checked
 * before use.
 */
package stat;

import app.font.Intrinsics;
import events.AuthEvent;
import statmodel.ScreenData;
import auth.AuthScreen;

public final class ScreenStat extends ScreenStatBuilder {
    public ScreenStat(AuthScreen screenSource, AuthEvent data) {
        super(true);
        
        Intrinsics.checkNotNullParameter(screenSource, "screenSource");
        
        withScreen(screenSource, ScreenData.of(data));
    }
}
