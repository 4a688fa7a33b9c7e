package app.sdk;

import app.model3.EventWallPost;

import hs.x_2;

import rs.q_2;

public interface Loader {
    /**
     * Callbacks get two integers plus a String, or an EventWallPost for account subscriptions.
     */
    void subscribe(q_2<? super Integer, ? super Integer, ? super String, x_2> callback);
    void cancel();
    void subscribeById(int i, q_2<? super Integer, ? super Integer, ? super String, x_2> callback);
    void subscribeAccounts(q_2<? super Integer, ? super Integer, ? super EventWallPost, x_2> callback);
    void subscribeAccountsById(int i, q_2<? super Integer, ? super Integer, ? super EventWallPost, x_2> callback);
}
