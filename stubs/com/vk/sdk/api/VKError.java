package com.vk.sdk.api;

/**
 * Stand-in for the VK SDK's request error (old API).
 */
public class VKError {

    public static final int VK_API_ERROR = -101;

    public final int errorCode;

    public VKError(int errorCode) {
        this.errorCode = errorCode;
    }
}
