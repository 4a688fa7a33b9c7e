package com.vk.sdk.api;

/**
 * Stand-in for the VK SDK's request response (old API).
 */
public class VKResponse {
}
