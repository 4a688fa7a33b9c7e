package app.auth.log;

import android.util.Log;

/**
 * Logs the provider a silent sign-in goes through once it is validated, and passes on whether one
 * was found (the boolean ResultConsumer.INSTANCE takes).
 */
public final class LogConsumer implements io.reactivex.functions.Function<Object, Boolean> {
    public static final LogConsumer INSTANCE = new LogConsumer();

    private LogConsumer() {
    }

    @Override
    public Boolean apply(Object provider) {
        Log.d("AuthLib", "Silent auth provider: " + provider);
        return provider != null;
    }
}
