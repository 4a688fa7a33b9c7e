package ru.pelraro.contentapps.engine;

/**
 * The push sender id of the app; each generation's constants class sets it in its static block
 * (ru.vellavio.mailnews.constants.GCM) before the push service registers with it.
 */
public class PushConfig {
    public static String SENDER_ID;
}
