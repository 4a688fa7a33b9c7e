package app.init;

import app.font.Intrinsics;

public final class AppNotInitException extends RuntimeException {

    /**
     * The str argument is never read; only bit 0 of i chooses the message.
     */
    public AppNotInitException(String str, int i) {
        super(resolveMessage(i));
    }

    // Bit 0 of the mask selects the default message.
    private static String resolveMessage(int i) {
        String str = (i & 1) != 0 ? "App has not called AppInit" : null;
        Intrinsics.checkNotNullParameter(str, "msg");
        return str;
    }
}
