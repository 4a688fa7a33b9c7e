package ru.pelraro.contentapps.engine;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

import ru.pelraro.mailnews.arch.deprecated.Analytics;

/**
 * The engine's ad and article-view statistics: each call is one analytics event named after it,
 * with the values the caller hands over as its params (absent values are left out).
 */
public final class AdStatistics {

    private AdStatistics() {
    }

    private static void log(Context context, String event, String... keyValues) {
        Map<String, String> params = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            if (keyValues[i + 1] != null) params.put(keyValues[i], keyValues[i + 1]);
        }
        Analytics.logEvent(context, event, params);
    }

    /** An ad slot filled (or not) on a page: whether ads are allowed, the slot kind and the ad shown. */
    public static void logAdEvent(Context context, String adsAllowed, String kind, String ad) {
        log(context, "ad_event", "allowed", adsAllowed, "kind", kind, "ad", ad);
    }

    public static void logAdLoadResult(Context context, String result, String count) {
        log(context, "ad_load_result", "result", result, "count", count);
    }

    public static void logMyTargetLoadResult(Context context, String result, String count) {
        log(context, "ad_load_result", "network", "mt", "result", result, "count", count);
    }

    public static void logFacebookLoad(Context context, String count) {
        log(context, "ad_load", "network", "fb", "count", count);
    }

    public static void logMyTargetLoad(Context context, String count) {
        log(context, "ad_load", "network", "mt", "count", count);
    }

    /** An ad tapped: its network and whether it had been seen whole ("1") before. */
    public static void logAdClick(Context context, String network, String fullImpression) {
        log(context, "ad_click", "network", network, "full_impression", fullImpression);
    }

    public static void logPartImpression(Context context, String network) {
        log(context, "ad_part_impression", "network", network);
    }

    public static void logFullImpression(Context context, String network) {
        log(context, "ad_full_impression", "network", network);
    }

    public static void logArticleView(Context context, String rubric, String fromPush, String orientation) {
        log(context, "article_view", "rubric", rubric, "from_push", fromPush, "orientation", orientation);
    }

    public static void logGalleryView(Context context, String rubric, String orientation) {
        log(context, "gallery_view", "rubric", rubric, "orientation", orientation);
    }

    /** The text article left the screen. */
    public static void logArticleHide() {
        log(null, "article_hide");
    }

    /** A page other than a text article left the screen. */
    public static void logNonTextView() {
        log(null, "non_text_hide");
    }

    /** A categorized event ("action" of a rubric with its label), as the sharing screen sends it. */
    public static void trackEvent(Context context, String action, String rubric, String label) {
        log(context, "event", "action", action, "rubric", rubric, "label", label);
    }
}
