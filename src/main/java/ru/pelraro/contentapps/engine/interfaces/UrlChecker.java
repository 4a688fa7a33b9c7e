/*
 * Defines a callback that receives the outcome of checking a URL together with its Context and the
 * URL itself. UrlType maps a target-type string from outside to the kind of destination the URL
 * leads to. Anything unrecognised is treated as an external link.
 */
package ru.pelraro.contentapps.engine.interfaces;

import android.content.Context;
import android.text.TextUtils;

public interface UrlChecker {

    /** The outcome of a check, handed to onResult. */
    interface Result {
    }

    /** Called with the outcome of a check of url. */
    void onResult(Result result, Context context, String url);

    public static enum UrlType {

        EXTERNAL,               // Внешняя ссылка
        NEWS_ID,
        RUBRIC_ID,
        MAIN_PAGE,
        VIDEO_ID,
        STORY_ID,
        GALLERY_ID,
        INFOGRAPHICS_ID,

        ;
        /**
         * Matching is exact and case-sensitive: "News" gives NEWS_ID, but "news", null, empty or
         * any other text gives EXTERNAL.
         */
        public static UrlType fromString(String type) {
            if (TextUtils.isEmpty(type)) {
                return EXTERNAL;
            }
            if ("News".equals(type)) {
                return NEWS_ID;
            }
            if ("Gallery".equals(type)) {
                return GALLERY_ID;
            }
            if ("Infographics".equals(type)) {
                return INFOGRAPHICS_ID;
            }
            if ("Story".equals(type)) {
                return STORY_ID;
            }
            if ("Video".equals(type)) {
                return VIDEO_ID;
            }
            if ("Rubric".equals(type)) {
                return RUBRIC_ID;
            }
            if ("MainPage".equals(type)) {
                return MAIN_PAGE;
            }
            return EXTERNAL;
        }
    }


}
