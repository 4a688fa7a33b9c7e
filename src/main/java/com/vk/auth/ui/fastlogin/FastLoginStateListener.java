package com.vk.auth.ui.fastlogin;

/**
 * Told each time the fast-login screen moves to another state.
 */
public interface FastLoginStateListener {

    /** What the fast-login screen shows. */
    enum State {
        LOADING, LOADED_USERS, PROVIDED_USER, ENTER_LOGIN, ENTER_PHONE, NO_DATA
    }

    void onStateChanged(State state);
}
