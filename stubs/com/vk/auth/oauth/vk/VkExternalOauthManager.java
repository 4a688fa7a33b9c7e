// Stand-in for the sign-in SDK's external sign-in manager (com.vk.auth.oauth.vk.VkExternalOauthManager):
// no other app answers here, so every activity result is Invalid (not this manager's); the redirect URL is
// the app's own scheme. Only the members called.
package com.vk.auth.oauth.vk;

import android.content.Context;
import android.content.Intent;

public final class VkExternalOauthManager {
    public static final VkExternalOauthManager INSTANCE = new VkExternalOauthManager();

    private VkExternalOauthManager() {
    }

    public VkExternalOauthResult onActivityResult(int requestCode, int resultCode, Intent data) {
        return VkExternalOauthResult.Invalid.INSTANCE;
    }

    public String getVkExternalRedirectUrl(Context context) {
        return "vk" + context.getPackageName() + "://auth";
    }
}
