/*
 * Connection states: none, connecting, Wi-Fi, cellular and roaming.
 */
package ru.pelraro.verify.core.utils.network;

public enum NetworkType {
    NONE,
    CONNECTING,
    WIFI,
    CELLULAR,
    ROAMING,
}
