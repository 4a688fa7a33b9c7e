// Stand-in for the sign-in SDK's sign-up screen router (obfuscated com.vk.auth.main.c_2): the steps the app's
// flows hand on to it (a_2 = the step kinds they name); only the members the app calls. It is the sign-in
// screens' router too (the chooser of the first screen, AuthScreenOpenerDelegate, opens them through it).
package com.vk.auth.main;

public interface c_2 extends app.auth.AuthRouterListener {
    enum a_2 {
        PHONE,
        NAME
    }

    void g(Object validationData);

    void h(Object authRequest);

    void i(Object profileInfo, String phone, String tag);

    void p(boolean isFirstScreen);

    /** Opens the login with the given params (an app.auth.session.LoginParams). */
    void j(Object loginParams);

    /** Opens the password restore step for the reason given. The SDK's screens are not available: nothing opens. */
    default void openRestore(Object restoreReason) {
    }

    /** Opens the registration steps. The SDK's screens are not available: nothing opens. */
    default void openRegistration() {
    }

    /** Opens the password step for the login checked (sid: the session of the check). Nothing opens. */
    default void openPassword(String login, String sid) {
    }

    /** Opens the given step of the sign-up (callbacks: the host's auth callbacks). Nothing opens. */
    default void openScreen(a_2 step, Object callbacks) {
    }
}
