package app.screen2;

import ads.request.AdRequestFactory;

import app.font.Intrinsics;

import auth.AuthScreen;
import app.model.TypeAction;

public final class LaunchScreen extends AdRequestFactory {
    public LaunchScreen(TypeAction.PublishableItem item, boolean z) {
        AuthScreen refScreen;
        Intrinsics.checkNotNullParameter(item, "item");
        AuthScreen refScreen2 = AuthScreen.GAME;
        // When z is true the screen is GAME, otherwise MINI_APP.
        if (z) {
            refScreen = refScreen2;
        } else {
            refScreen = AuthScreen.MINI_APP;
        }
        TypeAction payload = TypeAction.fromPayload(item);
        Intrinsics.checkNotNullParameter(refScreen, "screen");
        Intrinsics.checkNotNullParameter(payload, "payload");
        Intrinsics.checkNotNullParameter(refScreen, "screen");
        Intrinsics.checkNotNullParameter(payload, "payload");
        // The screen and payload are set after the no-argument super call, not passed to it: they
        // are the base's source and config.
        this.source = refScreen;
        this.config = payload;
    }
}
