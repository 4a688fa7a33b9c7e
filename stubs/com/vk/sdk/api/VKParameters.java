package com.vk.sdk.api;

import java.util.LinkedHashMap;

/**
 * Stand-in for the VK SDK's request parameters (old API): names and values in order.
 */
public class VKParameters extends LinkedHashMap<String, Object> {
}
