/*
 * Stat builder pairing a caller-chosen screen with a source event, passing true for asap unlike
 * FirstSessionStat and NowhereStat.
 */
package stat;

import app.font.Intrinsics;
import statmodel.ScreenData;
import auth.AuthScreen;
import statmodel.SourceEvent;

public final class ScreenSourceStat extends ScreenStatBuilder {
    public ScreenSourceStat(AuthScreen screenSource, SourceEvent data) {
        super(true);
        
        Intrinsics.checkNotNullParameter(screenSource, "screenSource");
        
        withScreen(screenSource, ScreenData.of(data));
    }
}
