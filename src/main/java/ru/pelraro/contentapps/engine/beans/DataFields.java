/*
 * Holds string keys used as field and column names for news data, some of which match the image
 * columns FavBloc maps; the private constructor keeps it a constant holder that is never
 * instantiated.
 */
package ru.pelraro.contentapps.engine.beans;

public class DataFields {

    public static final String    ID            = "id";

    public static final String    RESULT        = "result";

    public static final String    NEWS          = "news";
    public static final String    ITEM          = "item";
    /**
     * Keys are matched as exact strings, and the values differ from the constant names here
     * ("is_loaded", "rubric_id").
     */
    public static final String    LOADED        = "is_loaded";

    public static final String    RUBRIC        = "rubric_id";

    public static final String    HOT           = "hot_news";

    public static final String    TITLE         = "title";
    public static final String    CONTENT       = "content";
    public static final String    DATE          = "date";
    public static final String    IMAGE         = "image";

    public static final String    ADDITION_STYLES = "style";

    public static final String    IMAGE_FULL    = "image_full";
    /**
     * Case matters: "image_A" and "image_C" equal the column names FavBloc maps its image fields
     * to.
     */
    public static final String    IMAGE_A       = "image_A";
    public static final String    IMAGE_C       = "image_C";
    /**
     * The value is "textPreview", not FavBloc's "preview" column, so the two keys are not
     * interchangeable.
     */
    public static final String    PREVIEW       = "textPreview";

    public static final String    DESCRIPTION   = "description";

    private DataFields() {
        // not must have instance
    }
}
