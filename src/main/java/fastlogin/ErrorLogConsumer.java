/*
 * Callback that casts its argument to Throwable and passes it to ErrorLogger; any other argument
 * type throws ClassCastException.
 */
package fastlogin;

import app.log.ErrorLogger;

public final class ErrorLogConsumer extends ss.m_2 implements rs.l_2 {
    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer();

    public ErrorLogConsumer() {
        super(1);
    }

    @Override
    public final Object b(Object obj) {
        ErrorLogger.INSTANCE.log((Throwable) obj);
        return kotlin.Unit.INSTANCE;
    }
}
