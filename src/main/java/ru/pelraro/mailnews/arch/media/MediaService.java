package ru.pelraro.mailnews.arch.media;

/**
 * Set-up that screens and workers run before they show or load media; initialize may be called any
 * number of times and does the set-up once.
 */
public class MediaService {
    private boolean initialized;

    public synchronized void initialize() {
        if (initialized) {
            return;
        }
        initialized = true;
    }
}
