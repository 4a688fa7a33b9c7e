/*
 * Three warning levels, with ordinals running from critical to none.
 */
package com.vk.auth.passport;

public enum WarningLevel {
    CRITICAL_WARNING,
    NORMAL_WARNING,
    NO_WARNING;
}
