package ru.pelraro.mailnews.arch.utils;

/**
 * Writes the ad events of one screen (load errors, loaded ads) to its log.
 */
public interface AdLogger {

    void log(String message);
}
