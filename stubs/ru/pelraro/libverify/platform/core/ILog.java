package ru.pelraro.libverify.platform.core;

/**
 * Stand-in for the phone-verification SDK's (libverify) log interface: tagged messages.
 */
public interface ILog {
    void v(String tag, String message);

    void d(String tag, String message);

    void e(String tag, String message, Throwable error);
}
