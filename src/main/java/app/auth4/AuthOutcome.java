/*
 * Closed family of auth results, each carrying one string value set through the base constructor.
 * Session adds a required sid and an optional extra, while Plain and Cancelled carry only the
 * value. The marker parameter is ignored, and every subclass passes null.
 */
package app.auth4;

import app.font.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class AuthOutcome
{
    /**
     * Set from the token each subclass passes; it is never null-checked, so it may be null.
     */
    public final String value;

    public AuthOutcome(String value, DefaultConstructorMarker marker)
    {
        this.value = value;
    }

    public static final class Session extends AuthOutcome
    {
        public final String sid;
        public final String extra;

        public Session(String token, String sid, String extra)
        {
            super(token, null);
            // Only sid is checked; token and extra may be null.
            Intrinsics.g(sid, "sid");
            this.sid = sid;
            this.extra = extra;
        }
    }

    public static final class Plain extends AuthOutcome
    {
        public Plain(String token)
        {
            super(token, null);
        }
    }

    /** The flow was closed before a token came; the token, if any, is kept as is. */
    public static final class Cancelled extends AuthOutcome
    {
        public Cancelled(String token)
        {
            super(token, null);
        }
    }
}
