/*
 * Network settings: a 5-second reachability timeout, a 40-second HTTP timeout and UTF-8 as the
 * default encoding.
 */
package ru.vellavio.mailnews.constants;

public class Network {
    public static final int REACHABLE_TIMEOUT_MS = 5000;
    public static final int HTTP_TIMEOUT_MILLIS = 40 * 1000;
    public static final String HTTP_ENC_DEFAULT = "UTF-8";
}
