// Stand-in for the phone-verification SDK's (libverify) app state model: whether the app is in the foreground.
// The SDK's state tracking is not part of this app, so the state is unknown (null).
package ru.pelraro.libverify;

public final class AppStateModel {

    private AppStateModel() {
    }

    public static Boolean getIsActive() {
        return null;
    }
}
