package ru.pelraro.libverify.platform.firebase;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.pelraro.libverify.platform.core.ILog;

/**
 * Stand-in for the phone-verification SDK's (libverify) Firebase platform core: its log goes to
 * android.util.Log; its internal factory queues the push messages and token refreshes handed to it
 * for the SDK's verification engine, which is not part of this app, so nothing consumes them.
 */
public final class FirebaseCoreService {

    /** The SDK side that push messages and token refreshes are handed to. */
    public static final class InternalFactory {
        private final List<Map<String, String>> messages = new ArrayList<>();
        private int tokenRefreshes;

        public synchronized void deliverGcmMessageIntent(Context context, String from, Map<String, String> data) {
            Map<String, String> message = new HashMap<>(data);
            message.put("from", from);
            messages.add(message);
        }

        public synchronized void refreshGcmToken(Context context) {
            tokenRefreshes++;
        }

        /** The messages handed over so far, each with its sender under "from". */
        public synchronized List<Map<String, String>> getMessages() {
            return Collections.unmodifiableList(new ArrayList<>(messages));
        }

        public synchronized int getTokenRefreshes() {
            return tokenRefreshes;
        }
    }

    private static final ILog LOG = new ILog() {
        @Override
        public void v(String tag, String message) {
            Log.v(tag, message);
        }

        @Override
        public void d(String tag, String message) {
            Log.d(tag, message);
        }

        @Override
        public void e(String tag, String message, Throwable error) {
            Log.e(tag, message, error);
        }
    };

    private static final InternalFactory FACTORY = new InternalFactory();

    private FirebaseCoreService() {
    }

    public static ILog getLog() {
        return LOG;
    }

    public static InternalFactory getInternalFactory() {
        return FACTORY;
    }

    /** getInternalFactory under its obfuscated call form (the sign-in commands' value provider). */
    public static InternalFactory c() {
        return FACTORY;
    }

    /** getLog under its obfuscated call form (a value provider). */
    public static ILog a() {
        return LOG;
    }

    /** getInternalFactory under its obfuscated call forms (the SMS and service value providers). */
    public static InternalFactory b() {
        return FACTORY;
    }

    public static InternalFactory d() {
        return FACTORY;
    }
}
