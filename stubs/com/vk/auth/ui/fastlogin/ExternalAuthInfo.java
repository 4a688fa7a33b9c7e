// Stand-in for the sign-in SDK's secondary sign-in offer of the fast-login screen
// (com.vk.auth.ui.fastlogin.ExternalAuthInfo): the outside service and the look of its button.
package com.vk.auth.ui.fastlogin;

import com.vk.auth.ui.OAuthServiceInfo;

import oauth.ActivityLifecycleHandler;

public final class ExternalAuthInfo {

    public static final Companion Companion = new Companion();

    private final OAuthServiceInfo serviceInfo;

    public ExternalAuthInfo(OAuthServiceInfo serviceInfo) {
        this.serviceInfo = serviceInfo;
    }

    public OAuthServiceInfo getServiceInfo() {
        return serviceInfo;
    }

    public static final class Companion {
        public ExternalAuthInfo fromService(ActivityLifecycleHandler service) {
            return new ExternalAuthInfo(new OAuthServiceInfo(service));
        }
    }
}
