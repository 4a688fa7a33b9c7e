package app.auth;

import app.core.ProfileLazy;

/** Reloads the signed-in user's profile through the session (RefreshJob queues it on the shared scheduler). */
public final class RefreshTask implements Runnable {
    public static final RefreshTask instance = new RefreshTask();

    @Override
    public void run() {
        ProfileLazy.INSTANCE.invoke();
    }
}
