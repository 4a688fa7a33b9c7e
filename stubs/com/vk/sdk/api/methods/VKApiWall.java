package com.vk.sdk.api.methods;

import com.vk.sdk.api.VKParameters;
import com.vk.sdk.api.VKRequest;

/**
 * Stand-in for the VK SDK's wall methods (old API).
 */
public class VKApiWall {

    public VKRequest post(VKParameters parameters) {
        return new VKRequest("wall.post", parameters);
    }
}
