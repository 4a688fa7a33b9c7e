// Stand-in for the sign-in SDK's sign-up router (the screens behind com.vk.auth.main.c_2): the SDK's sign-up
// screens are not available, so each step the app's flows hand on opens nothing.
package com.vk.auth.main;

public class SignUpRouterStandIn implements c_2 {
    @Override
    public void g(Object validationData) {
    }

    @Override
    public void h(Object authRequest) {
    }

    @Override
    public void i(Object profileInfo, String phone, String tag) {
    }

    @Override
    public void p(boolean isFirstScreen) {
    }

    @Override
    public void j(Object loginParams) {
    }
}
