package com.vk.sdk;

import com.vk.sdk.api.VKError;

/**
 * Stand-in for the VK SDK's sign-in listener (old API): told when a token is received or the
 * access is denied.
 */
public abstract class VKSdkListener {

    public abstract void onReceiveNewToken();

    public abstract void onAccessDenied(VKError authorizationError);
}
