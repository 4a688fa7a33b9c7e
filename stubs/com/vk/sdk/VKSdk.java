package com.vk.sdk;

/**
 * Stand-in for the VK Android SDK (old API): the VK sign-in service is not to be had here, so the
 * SDK keeps its listener and never signs in.
 */
public final class VKSdk {

    private static VKSdkListener listener;

    private VKSdk() {
    }

    public static void initialize(VKSdkListener sdkListener, String appId) {
        listener = sdkListener;
    }

    /** No sign-in here: the listener is told the access was denied. */
    public static void authorize(String... scope) {
        if (listener != null) {
            listener.onAccessDenied(new com.vk.sdk.api.VKError(com.vk.sdk.api.VKError.VK_API_ERROR));
        }
    }
}
