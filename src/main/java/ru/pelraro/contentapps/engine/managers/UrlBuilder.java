package ru.pelraro.contentapps.engine.managers;

import android.net.Uri;

import java.util.Map;

/**
 * The article, gallery and video page addresses and the link check, built on ServerConfig's
 * server: a base address plus query parameters given as key, value pairs.
 */
public final class UrlBuilder {

    private UrlBuilder() {
    }

    public static String getArticleBaseUrl() {
        return ServerConfig.getApiRoot() + "/article";
    }

    public static String getGalleryBaseUrl() {
        return ServerConfig.getApiRoot() + "/gallery";
    }

    public static String getVideoBaseUrl() {
        return ServerConfig.getApiRoot() + "/video";
    }

    /** The address that tells which article a link points at (same service as the object id). */
    public static String getUrlCheckBase() {
        return ServerConfig.getObjectIdUrl();
    }

    /** Pairs of key and value, in order: {"id", "5"}. */
    public static Map<String, String> params(String[] keysAndValues) {
        return ServerConfig.toMap(keysAndValues);
    }

    public static Map<String, String> toQuery(String[] keysAndValues) {
        return params(keysAndValues);
    }

    public static Uri build(String url, Map<String, String> params) {
        return ServerConfig.buildUrl(url, params);
    }

    public static Uri buildUri(String url, Map<String, String> params) {
        return build(url, params);
    }
}
