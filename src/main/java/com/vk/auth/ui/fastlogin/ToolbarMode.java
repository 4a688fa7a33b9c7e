package com.vk.auth.ui.fastlogin;

/**
 * What the fast-login toolbar shows: the service logo, or the phone screen's title text.
 */
public enum ToolbarMode {
    VKC_LOGO, PHONE_TEXT
}
