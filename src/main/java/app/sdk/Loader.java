/*
 * Subscription contract with two callback families, one receiving two integers and a string, the
 * other two integers and an EventWallPost; each can subscribe for all or for one int id, and
 * cancel stops them.
 */
package app.sdk;

import app.model3.EventWallPost;

import kotlin.Unit;

import rs.q_2;

public interface Loader {
    void subscribe(q_2<? super Integer, ? super Integer, ? super String, Unit> callback);
    void cancel();
    void subscribeById(int i, q_2<? super Integer, ? super Integer, ? super String, Unit> callback);
    void subscribeAccounts(q_2<? super Integer, ? super Integer, ? super EventWallPost, Unit> callback);
    void subscribeAccountsById(int i, q_2<? super Integer, ? super Integer, ? super EventWallPost, Unit> callback);
}
