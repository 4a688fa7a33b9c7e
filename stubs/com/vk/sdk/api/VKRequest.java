package com.vk.sdk.api;

import java.io.Serializable;

/**
 * Stand-in for the VK SDK's API request (old API): the VK API is not to be had here, so a request
 * fails with an API error told to its listener.
 */
public class VKRequest {

    public enum VKProgressType {
        Download, Upload
    }

    /** Told how a request ends; every callback is optional. */
    public abstract static class VKRequestListener implements Serializable {

        public void onComplete(VKResponse response) {
        }

        public void onError(VKError error) {
        }

        public void attemptFailed(VKRequest request, int attemptNumber, int totalAttempts) {
        }

        public void onProgress(VKProgressType progressType, long bytesLoaded, long bytesTotal) {
        }
    }

    public final String methodName;
    public final VKParameters parameters;

    public VKRequest(String methodName, VKParameters parameters) {
        this.methodName = methodName;
        this.parameters = parameters;
    }

    public void executeWithListener(VKRequestListener listener) {
        if (listener != null) {
            listener.onError(new VKError(VKError.VK_API_ERROR));
        }
    }
}
