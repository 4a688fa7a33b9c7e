// Stand-in for the sign-in SDK's registration stat sender (obfuscated com.vk.auth.main.b_2): the screens
// (c_2), event kinds (d_2) and screen elements (b_3) its events name. The SDK's default sender is
// b_2$a_2$a; stats are a tracking service: nothing is recorded or sent.
package com.vk.auth.main;

public interface b_2 {

    enum c_2 {
        UNKNOWN,
        LOGIN,
        PHONE,
        NAME,
        PASSWORD,
        LOGIN_PASSWORD,
        EXISTING_PROFILE
    }

    enum d_2 {
        LOGIN
    }

    enum b_3 {
        AVATAR_BUTTON,
        LOGIN_BUTTON,
        FORGOT_PASSWORD_BUTTON
    }

    /** An element of a screen was used (a tap on a button). */
    void a(c_2 screen, d_2 kind, b_3 element);

    /** A screen reported an error. */
    void b(c_2 screen, Throwable error);
}
