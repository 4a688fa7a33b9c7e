package ru.pelraro.mailnews;

public final class BuildConfig {
    public final static boolean DEBUG = Boolean.parseBoolean(null);
}
