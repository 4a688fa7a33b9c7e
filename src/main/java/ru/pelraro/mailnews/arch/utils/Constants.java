/*
 * Holds app-wide constants: sentinel city ids, comparators for rubrics and ordered items, an
 * accent color string and category names. It also holds two color filters built once in a static
 * block, a mapping from type strings to link kinds and a time-zone offset format.
 */
package ru.pelraro.mailnews.arch.utils;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Locale;

import ru.pelraro.mailnews.arch.deprecated.beans.OrderedItem;
import ru.pelraro.mailnews.arch.models.Rubric;
import ru.pelraro.mailnews.arch.models.RubricParcelable;

public class Constants {

    public static final Integer ONE = 1;

    /**
     * City ids of GeoObjectParcelable's fixed values: a = locating disabled, b = the default city
     * (Moscow), c = region choice cancelled. Negative ids are no city.
     */
    public static final Long a = -2L;
    public static final Long b = 2552L;
    public static final Long c = -1L;

    public static class RubricComparators {

        /**
         * Common comparator for all the rubrics; rubrics without a number go last.
         */
        public static final Comparator<? super Rubric> byNumber = (l, r) -> l.getNumber() == null
                ? (r.getNumber() == null ? 0 : 1)
                : r.getNumber() == null ? -1 : l.getNumber().compareTo(r.getNumber());
        public static final Long firstSpecialId  = -100L;
        public static final Long secondSpecialId = -13L;
    }

    public static class RubricComparator {

        /**
         * Rubric parcels by number, as byNumber orders rubrics; parcels without a number go last.
         */
        public static final Comparator<? super RubricParcelable> comparator = (l, r) -> l.getNumber() == null
                ? (r.getNumber() == null ? 0 : 1)
                : r.getNumber() == null ? -1 : l.getNumber().compareTo(r.getNumber());
    }

    /**
     * byOrder returns the difference of the two orders. Order 3 against order 5 gives -2, so 3
     * sorts first.
     */
    public static class SortOrder {
        /**
         * Common comparator for sort order
         */
        public static final Comparator<? super OrderedItem> byOrder = (l, r) -> l.getOrder() - r.getOrder();
    }


    /**
     * Joins the three hex pairs after "#", giving "#005ff9".
     */
    public static final String ACCENT_COLOR =  String.format(Locale.ENGLISH, "#%s%s%s", "00", "5f", "f9");

    /**
     * These names are lower-case, unlike the capitalized strings UrlType.fromString accepts.
     */
    public static final String[] CATEGORIES = {"news", "gallery", "infographics", "video"};

    public static final ColorMatrix SATURATED_MATRIX;
    public static final ColorMatrixColorFilter SATURATED_FILTER;

    public static final ColorMatrix DIMMED_MATRIX;
    public static final ColorMatrixColorFilter DIMMED_FILTER;

    static {
        SATURATED_MATRIX = new ColorMatrix();
        // Saturation 0.5 moves each color halfway toward gray. postConcat applies the scale
        // afterwards, so SATURATED keeps RGB but cuts alpha to 60%: alpha 255 becomes 153.
        SATURATED_MATRIX.setSaturation(0.5f);
        ColorMatrix saturatedScale = new ColorMatrix();
        saturatedScale.setScale(1f, 1f, 1f, 0.6f);
        SATURATED_MATRIX.postConcat(saturatedScale);
         SATURATED_FILTER = new ColorMatrixColorFilter(SATURATED_MATRIX);

        DIMMED_MATRIX = new ColorMatrix();
        DIMMED_MATRIX.setSaturation(0.5f);
        ColorMatrix dimmedScale = new ColorMatrix();
        // DIMMED does the reverse: alpha is kept, and each channel drops to 60% after
        // desaturation, so a gray 200 becomes 120.
        dimmedScale.setScale(0.6f, 0.6f, 0.6f, 1f);
        DIMMED_MATRIX.postConcat(dimmedScale);
        DIMMED_FILTER = new ColorMatrixColorFilter(DIMMED_MATRIX);
    }


    public enum UrlType {
        EXTERNAL,
        NEWS_ID,
        RUBRIC_ID,
        MAIN_PAGE,
        VIDEO_ID,
        STORY_ID,
        GALLERY_ID,
        INFOGRAPHICS_ID;


        /**
         * Matching is exact and case-sensitive. Null, empty and any unknown string, including
         * "news" in lower case, fall back to EXTERNAL.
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

    public static final class TimeZoneOffsetFormat {
        /**
         * The "Z" pattern prints an offset such as +0300. One instance is shared by every caller.
         */
        public static final SimpleDateFormat offsetFormat = new SimpleDateFormat("Z", Locale.getDefault());
    }
}
