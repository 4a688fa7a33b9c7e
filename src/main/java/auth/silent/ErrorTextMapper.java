/*
 * Turns one failure record into short text for reports: its error's stack trace, cut to at most
 * 200 characters.
 */
package auth.silent;

import kotlin.ExceptionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorTextMapper extends Lambda implements Function1 {
    public static final ErrorTextMapper INSTANCE;

    @Override
    public final Object invoke(Object p) {
        final AuthSessionManager.Failure item;
        item = (AuthSessionManager.Failure) p;
        Intrinsics.checkNotNullParameter(item, "item");
        final Exception error;
        final String value;
        error = item.error;
        // With no error, String.valueOf yields the four-character text "null".
        value = String.valueOf(error != null ? ExceptionsKt.stackTraceToString(error) : null);
        final String text;
        // For example, a 500-character trace keeps its first 200 characters, and shorter text is
        // kept whole.
        text = value.substring(0, Math.min(value.length(), 200));
        Intrinsics.checkNotNullExpressionValue(text, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        return text;
    }

    public ErrorTextMapper() {
        super(1);
    }

    static {
        INSTANCE = new ErrorTextMapper();
    }
}
