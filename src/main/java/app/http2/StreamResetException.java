/*
 * Signals with an IOException that a stream was reset, keeping the given ErrorCode in a public
 * field and in the message text.
 */
package app.http2;

import app.font.Intrinsics;
import okhttp3.internal.http2.ErrorCode;

import java.io.IOException;

/**
 * Thrown when a stream is reset.
 */
public final class StreamResetException extends IOException {
    public final ErrorCode errorCode;

    public StreamResetException(ErrorCode errorCode) {
        super("stream was reset: " + errorCode);
        Intrinsics.h(errorCode, "errorCode");
        this.errorCode = errorCode;
    }
}
