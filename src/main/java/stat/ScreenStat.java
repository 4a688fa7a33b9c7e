package stat;

import app.font.Intrinsics;
import statmodel.AuthEvent;
import statmodel.ScreenData;
import statmodel.ScreenSource;

public final class ScreenStat extends ScreenStatBuilder {
    public ScreenStat(ScreenSource screenSource, AuthEvent data) {
        // Passes true as asap; screenSource must be non-null, checked before it is stored.
        super(true);
        
        Intrinsics.checkNotNullParameter(screenSource, "screenSource");
        
        withScreen(screenSource, ScreenData.of(data));
    }
}
