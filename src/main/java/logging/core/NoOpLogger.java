/*
 * A Logger2 whose level is NONE. It discards every message after checking that both arguments are
 * non-null.
 */
package logging.core;

import app.font.Intrinsics;

/*
 * 无操作实现
 */
public final class NoOpLogger extends Logger2 {

    public NoOpLogger() {
        super(LogLevel.NONE);
    }

    @Override
    public void log(LogLevel level, String msg) {
        Intrinsics.checkNotNullParameter(level, "level");
        Intrinsics.checkNotNullParameter(msg, "msg");
    }

}
