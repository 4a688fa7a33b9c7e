/*
 * Holds a concurrent map of superapp token responses keyed by integer id, which kind-0
 * ResultCallback instances fill. Also defines an abstract session record with two variants that
 * differ only in whether they carry a sid string.
 */
package app.messages;

import auth4.SuperappTokenResponse;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.concurrent.ConcurrentHashMap;

public final class SessionCache {
    public static final SuperappTokenResponse EMPTY = new SuperappTokenResponse("");

    /**
     * ConcurrentHashMap rejects null keys and values, so storing a null token throws
     * NullPointerException.
     */
    public final ConcurrentHashMap<Integer, SuperappTokenResponse> entries = new ConcurrentHashMap<>();

    public abstract static class SessionRecord {
        public final int id;
        public final String title;
        public final String redirectUrl;
        public final String subtitle;
        public final String extra;

        /**
         * The marker is ignored; both subclasses pass null.
         */
        public SessionRecord(int id, String title, String redirectUrl, String subtitle, String extra, DefaultConstructorMarker marker) {
            this.id = id;
            this.title = title;
            this.redirectUrl = redirectUrl;
            this.subtitle = subtitle;
            this.extra = extra;
        }

        /**
         * Adds a sid string to the shared record fields.
         */
        public static final class SessionRecordWithSid extends SessionRecord {
            public final String sid;

            public SessionRecordWithSid(String sid, int id, String title, String redirectUrl, String subtitle, String extra) {
                super(id, title, redirectUrl, subtitle, extra, null);
                this.sid = sid;
            }
        }

        /**
         * Carries only the shared fields, with no sid.
         */
        public static final class SessionRecordPlain extends SessionRecord {
            public SessionRecordPlain(int id, String title, String redirectUrl, String subtitle, String extra) {
                super(id, title, redirectUrl, subtitle, extra, null);
            }
        }
    }
}
