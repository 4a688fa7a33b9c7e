package app.init;

import app.font.Intrinsics;

public final class AppNotInitException extends RuntimeException {

    /**
     * When bit 0 of i is set the default message is used; otherwise str is the message.
     */
    public AppNotInitException(String str, int i) {
        super((i & 1) == 0 && str != null ? str : resolveMessage(i));
    }

    // Bit 0 of the mask selects the default message.
    private static String resolveMessage(int i) {
        String str = (i & 1) != 0 ? "App has not called AppInit" : null;
        Intrinsics.checkNotNullParameter(str, "msg");
        return str;
    }
}
