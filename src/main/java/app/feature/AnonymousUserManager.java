/*
 * Rewrites each incoming session before the base class applies it, so that a session arriving
 * without a user id is stored under a placeholder id.
 */
package app.feature;

import android.text.TextUtils;

import app.toggles.SessionManager;

public final class AnonymousUserManager extends SessionManager {

    public final boolean allowAnonymous;

    public AnonymousUserManager(boolean allowAnonymous) {
        this.allowAnonymous = allowAnonymous;
    }

    // Sessions without a user id are stored as "anonymous"
    @Override
    public void applySession(SessionManager.SessionState session) {
        // TextUtils.isEmpty treats both a null and an empty user id as missing, and the lock
        // serialises concurrent applySession calls on this instance.
        synchronized(this) {
            super.applySession((TextUtils.isEmpty(session.userId) ? SessionManager.SessionState.copy$default(session, null, false, "anonymous", null, null, null, 59) : SessionManager.SessionState.copy$default(session, null, false, null, null, null, null, 63)));
        }
    }
}
