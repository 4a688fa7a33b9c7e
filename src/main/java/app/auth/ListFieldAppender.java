/*
 * Holds shared static state, a volatile enabled flag starting true and a ReentrantLock, next to
 * token value types. TokenData keeps an access token, its expiry and a timestamp, and has two
 * final subclasses, ExpiringToken and SimpleToken.
 */
package app.auth;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ListFieldAppender {
    public static final ListFieldAppender NONE = null;
    /**
     * It is volatile so a write on one thread is seen by reads on other threads.
     */
    public static volatile boolean enabled = true;
    public static final ReentrantLock lock = new ReentrantLock();

    public interface TokenMarker {
    }

    public static abstract class TokenData {
        public final String accessToken;
        public final int expiresIn;
        public final long timestamp;

        public static final class ExpiringToken extends TokenData {
            public ExpiringToken(long j, String str, int i, long j2) {
                super(str, i, j2, null);
                // The null check runs after super has stored the fields, so a null token still
                // throws, but only after assignment.
                Intrinsics.checkNotNullParameter(str, "accessToken");
            }
        }

        public static final class SimpleToken extends TokenData {
            public SimpleToken(String str, int i, long j) {
                super(str, i, j, null);
                Intrinsics.checkNotNullParameter(str, "accessToken");
            }
        }

        public TokenData(String str, int i, long j, DefaultConstructorMarker defaultConstructorMarker) {
            this.accessToken = str;
            this.expiresIn = i;
            this.timestamp = j;
        }
    }
}
