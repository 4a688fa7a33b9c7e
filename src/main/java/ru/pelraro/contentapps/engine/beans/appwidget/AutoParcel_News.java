/*
 * Immutable news item for the app widget: sixteen values held in final fields, exposed through
 * getters whose JSON key names come from the Jackson annotations, compared and hashed by value,
 * and carried across Android Parcels. Instances come either from NewsBuilder, which records which
 * required properties were set before calling the private constructor, or from CREATOR, which
 * reads values back from a Parcel in the same order writeToParcel wrote them. Both paths end in
 * the main private constructor, the one place that rejects null for the six required strings; the
 * five image fields may stay null.
 */
package ru.pelraro.contentapps.engine.beans.appwidget;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.BitSet;

final class AutoParcel_News extends News {

    /**
     * Class loader passed to Parcel.readValue when the Parcel constructor reads the values back.
     */
    private static final ClassLoader classLoader = AutoParcel_News.class.getClassLoader();

    private final String rubricTitle;
    private final String textPreview;
    private final String sourceUrl;
    private final String title;
    private final String url;
    private final String imageFull;
    private final String imageA;
    private final String sourceName;
    private final String imageC;
    private final String imageB;
    private final String imageD;
    private final long date;
    private final int priority;
    private final long rubricId;
    private final long id;
    private final int isMain;

    /**
     * Each required string fails fast with a NullPointerException naming the field, while image
     * URLs are stored as given, null included. Primitives need no check here, so a builder that
     * never set them is caught in build() instead.
     */
    private AutoParcel_News(
            String rubricTitle,
            String textPreview,
            String sourceUrl,
            String title,
            String url,
            String imageFull,
            String imageA,
            String sourceName,
            String imageC,
            String imageB,
            String imageD,
            long date,
            int priority,
            long rubricId,
            long id,
            int isMain) {
        if (rubricTitle == null) {
            throw new NullPointerException("Null rubricTitle");
        }
        this.rubricTitle = rubricTitle;
        if (textPreview == null) {
            throw new NullPointerException("Null textPreview");
        }
        this.textPreview = textPreview;
        if (sourceUrl == null) {
            throw new NullPointerException("Null sourceUrl");
        }
        this.sourceUrl = sourceUrl;
        if (title == null) {
            throw new NullPointerException("Null title");
        }
        this.title = title;
        if (url == null) {
            throw new NullPointerException("Null url");
        }
        this.url = url;
        this.imageFull = imageFull;
        this.imageA = imageA;
        if (sourceName == null) {
            throw new NullPointerException("Null sourceName");
        }
        this.sourceName = sourceName;
        this.imageC = imageC;
        this.imageB = imageB;
        this.imageD = imageD;
        this.date = date;
        this.priority = priority;
        this.rubricId = rubricId;
        this.id = id;
        this.isMain = isMain;
    }

    /**
     * The annotation gives the JSON key Jackson uses for this getter, and for several fields it
     * differs from the Java name, e.g. "rubric_title" here and "source" for getSourceName.
     */
    @JsonProperty("rubric_title")
    @Override
    public String getRubricTitle() {
        return rubricTitle;
    }

    @JsonProperty("textPreview")
    @Override
    public String getTextPreview() {
        return textPreview;
    }

    @JsonProperty("sourceUrl")
    @Override
    public String getSourceUrl() {
        return sourceUrl;
    }

    @JsonProperty("title")
    @Override
    public String getTitle() {
        return title;
    }

    @JsonProperty("url")
    @Override
    public String getUrl() {
        return url;
    }

    @JsonProperty("image_full")
    @Override
    public String getImageFull() {
        return imageFull;
    }

    @JsonProperty("image_A")
    @Override
    public String getImageA() {
        return imageA;
    }

    /**
     * Exposed under the JSON key "source", not "sourceName", so renaming either side changes the
     * JSON shape.
     */
    @JsonProperty("source")
    @Override
    public String getSourceName() {
        return sourceName;
    }

    @JsonProperty("image_C")
    @Override
    public String getImageC() {
        return imageC;
    }

    @JsonProperty("image_B")
    @Override
    public String getImageB() {
        return imageB;
    }

    @JsonProperty("image_D")
    @Override
    public String getImageD() {
        return imageD;
    }

    @JsonProperty("date")
    @Override
    public long getDate() {
        return date;
    }

    @JsonProperty("priority")
    @Override
    public int getPriority() {
        return priority;
    }

    @JsonProperty("rubric_id")
    @Override
    public long getRubricId() {
        return rubricId;
    }

    @JsonProperty("id")
    @Override
    public long getId() {
        return id;
    }

    @JsonProperty("is_main")
    @Override
    public int getIsMain() {
        return isMain;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order; a null image field prints as "null".
        return "News{"
                + "rubricTitle=" + rubricTitle + ", "
                + "textPreview=" + textPreview + ", "
                + "sourceUrl=" + sourceUrl + ", "
                + "title=" + title + ", "
                + "url=" + url + ", "
                + "imageFull=" + imageFull + ", "
                + "imageA=" + imageA + ", "
                + "sourceName=" + sourceName + ", "
                + "imageC=" + imageC + ", "
                + "imageB=" + imageB + ", "
                + "imageD=" + imageD + ", "
                + "date=" + date + ", "
                + "priority=" + priority + ", "
                + "rubricId=" + rubricId + ", "
                + "id=" + id + ", "
                + "isMain=" + isMain
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any News, not only this class, and reads the other side through its getters.
        // Required strings call equals directly because the constructor keeps them non-null, while
        // image fields are compared null-safely.
        if (o instanceof News) {
            News that = (News) o;
            return (this.rubricTitle.equals(that.getRubricTitle()))
                    && (this.textPreview.equals(that.getTextPreview()))
                    && (this.sourceUrl.equals(that.getSourceUrl()))
                    && (this.title.equals(that.getTitle()))
                    && (this.url.equals(that.getUrl()))
                    && ((this.imageFull == null) ? (that.getImageFull() == null) : this.imageFull.equals(that.getImageFull()))
                    && ((this.imageA == null) ? (that.getImageA() == null) : this.imageA.equals(that.getImageA()))
                    && (this.sourceName.equals(that.getSourceName()))
                    && ((this.imageC == null) ? (that.getImageC() == null) : this.imageC.equals(that.getImageC()))
                    && ((this.imageB == null) ? (that.getImageB() == null) : this.imageB.equals(that.getImageB()))
                    && ((this.imageD == null) ? (that.getImageD() == null) : this.imageD.equals(that.getImageD()))
                    && (this.date == that.getDate())
                    && (this.priority == that.getPriority())
                    && (this.rubricId == that.getRubricId())
                    && (this.id == that.getId())
                    && (this.isMain == that.getIsMain());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order equals compares them: multiply by 1000003, then XOR
        // in the field's hash, so objects that are equal hash the same. A null image field
        // contributes 0.
        int h = 1;
        h *= 1000003;
        h ^= this.rubricTitle.hashCode();
        h *= 1000003;
        h ^= this.textPreview.hashCode();
        h *= 1000003;
        h ^= this.sourceUrl.hashCode();
        h *= 1000003;
        h ^= this.title.hashCode();
        h *= 1000003;
        h ^= this.url.hashCode();
        h *= 1000003;
        h ^= (this.imageFull == null) ? 0 : this.imageFull.hashCode();
        h *= 1000003;
        h ^= (this.imageA == null) ? 0 : this.imageA.hashCode();
        h *= 1000003;
        h ^= this.sourceName.hashCode();
        h *= 1000003;
        h ^= (this.imageC == null) ? 0 : this.imageC.hashCode();
        h *= 1000003;
        h ^= (this.imageB == null) ? 0 : this.imageB.hashCode();
        h *= 1000003;
        h ^= (this.imageD == null) ? 0 : this.imageD.hashCode();
        h *= 1000003;
        // A long is reduced to an int by XORing its high and low halves. For a date of
        // 0x1_00000002 that is 1 ^ 0x100000002 = 0x100000003, which casts to 3.
        h ^= (int) ((this.date >>> 32) ^ this.date);
        h *= 1000003;
        h ^= this.priority;
        h *= 1000003;
        h ^= (int) ((this.rubricId >>> 32) ^ this.rubricId);
        h *= 1000003;
        h ^= (int) ((this.id >>> 32) ^ this.id);
        h *= 1000003;
        h ^= this.isMain;
        return h;
    }

    /**
     * Mutable, chainable builder. Each setter stores its value, and each required setter also sets
     * a bit in set$ so build() can tell which properties are missing. Without the bit, an unset
     * primitive would look the same as an explicit 0.
     */
    static final class NewsBuilder implements News.Builder {
        private String imageFull;
        private String imageA;
        private String imageC;
        private String imageB;
        private String imageD;
        private int priority;
        private long rubricId;
        private String rubricTitle;
        private String textPreview;
        private String sourceUrl;
        private String title;
        private String url;
        private String sourceName;
        private long date;
        private long id;
        private int isMain;
        // Tracks which required properties have been set.
        private final BitSet set$ = new BitSet();

        NewsBuilder() {
        }

        /**
         * Copies by routing every value through the setters, so all eleven required bits are set
         * and the copy can be built at once or changed first.
         */
        NewsBuilder(News source) {
            rubricTitle(source.getRubricTitle());
            textPreview(source.getTextPreview());
            sourceUrl(source.getSourceUrl());
            title(source.getTitle());
            url(source.getUrl());
            imageFull(source.getImageFull());
            imageA(source.getImageA());
            sourceName(source.getSourceName());
            imageC(source.getImageC());
            imageB(source.getImageB());
            imageD(source.getImageD());
            date(source.getDate());
            priority(source.getPriority());
            rubricId(source.getRubricId());
            id(source.getId());
            isMain(source.getIsMain());
        }

        @Override
        public News.Builder rubricTitle(String rubricTitle) {
            this.rubricTitle = rubricTitle;
            // Bit indices 0 to 10 must match the order of propertyNames in build(); if they drift
            // apart, the wrong name is reported as missing.
            set$.set(0);
            return this;
        }

        @Override
        public News.Builder textPreview(String textPreview) {
            this.textPreview = textPreview;
            set$.set(1);
            return this;
        }

        @Override
        public News.Builder sourceUrl(String sourceUrl) {
            this.sourceUrl = sourceUrl;
            set$.set(2);
            return this;
        }

        @Override
        public News.Builder title(String title) {
            this.title = title;
            set$.set(3);
            return this;
        }

        @Override
        public News.Builder url(String url) {
            this.url = url;
            set$.set(4);
            return this;
        }

        /**
         * Image setters set no bit, because these properties are optional and may stay null.
         */
        @Override
        public News.Builder imageFull(String imageFull) {
            this.imageFull = imageFull;
            return this;
        }

        @Override
        public News.Builder imageA(String imageA) {
            this.imageA = imageA;
            return this;
        }

        @Override
        public News.Builder sourceName(String sourceName) {
            this.sourceName = sourceName;
            set$.set(5);
            return this;
        }

        @Override
        public News.Builder imageC(String imageC) {
            this.imageC = imageC;
            return this;
        }

        @Override
        public News.Builder imageB(String imageB) {
            this.imageB = imageB;
            return this;
        }

        @Override
        public News.Builder imageD(String imageD) {
            this.imageD = imageD;
            return this;
        }

        @Override
        public News.Builder date(long date) {
            this.date = date;
            set$.set(6);
            return this;
        }

        @Override
        public News.Builder priority(int priority) {
            this.priority = priority;
            set$.set(7);
            return this;
        }

        @Override
        public News.Builder rubricId(long rubricId) {
            this.rubricId = rubricId;
            set$.set(8);
            return this;
        }

        @Override
        public News.Builder id(long id) {
            this.id = id;
            set$.set(9);
            return this;
        }

        @Override
        public News.Builder isMain(int isMain) {
            this.isMain = isMain;
            set$.set(10);
            return this;
        }

        @Override
        public News build() {
            // Only set bits are counted, so a required property set to null passes here and then
            // fails in the constructor with a NullPointerException. Example: if title (bit 3) and
            // id (bit 9) were never set, cardinality is 9 and the loop builds "Missing required
            // properties: title id".
            if (set$.cardinality() < 11) {
                String[] propertyNames = {"rubricTitle", "textPreview", "sourceUrl", "title", "url", "sourceName", "date", "priority", "rubricId", "id", "isMain"};
                StringBuilder missing = new StringBuilder();
                for (int i = 0; i < propertyNames.length; i++) {
                    if (!set$.get(i)) {
                        missing.append(' ').append(propertyNames[i]);
                    }
                }
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoParcel_News(
                    this.rubricTitle,
                    this.textPreview,
                    this.sourceUrl,
                    this.title,
                    this.url,
                    this.imageFull,
                    this.imageA,
                    this.sourceName,
                    this.imageC,
                    this.imageB,
                    this.imageD,
                    this.date,
                    this.priority,
                    this.rubricId,
                    this.id,
                    this.isMain);
        }
    }

    /**
     * Lets Android rebuild instances from a Parcel; createFromParcel hands the Parcel to the
     * private Parcel constructor.
     */
    public static final Parcelable.Creator<AutoParcel_News> CREATOR = new Parcelable.Creator<AutoParcel_News>() {
        @Override
        public AutoParcel_News createFromParcel(Parcel in) {
            return new AutoParcel_News(in);
        }

        @Override
        public AutoParcel_News[] newArray(int size) {
            return new AutoParcel_News[size];
        }
    };

    /**
     * Reads the sixteen values in exactly the order writeToParcel writes them. readValue returns
     * boxed objects, so the Long and Integer casts are unboxed into the primitive parameters.
     * Reordering either side shifts every value into the wrong field or makes a cast fail.
     */
    private AutoParcel_News(Parcel in) {
        this(
                (String) in.readValue(classLoader),
                (String) in.readValue(classLoader),
                (String) in.readValue(classLoader),
                (String) in.readValue(classLoader),
                (String) in.readValue(classLoader),
                (String) in.readValue(classLoader),
                (String) in.readValue(classLoader),
                (String) in.readValue(classLoader),
                (String) in.readValue(classLoader),
                (String) in.readValue(classLoader),
                (String) in.readValue(classLoader),
                (Long) in.readValue(classLoader),
                (Integer) in.readValue(classLoader),
                (Long) in.readValue(classLoader),
                (Long) in.readValue(classLoader),
                (Integer) in.readValue(classLoader));
    }

    /**
     * writeValue tags each value with its type and accepts the null image fields; primitives are
     * boxed on the way. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.rubricTitle);
        dest.writeValue(this.textPreview);
        dest.writeValue(this.sourceUrl);
        dest.writeValue(this.title);
        dest.writeValue(this.url);
        dest.writeValue(this.imageFull);
        dest.writeValue(this.imageA);
        dest.writeValue(this.sourceName);
        dest.writeValue(this.imageC);
        dest.writeValue(this.imageB);
        dest.writeValue(this.imageD);
        dest.writeValue(this.date);
        dest.writeValue(this.priority);
        dest.writeValue(this.rubricId);
        dest.writeValue(this.id);
        dest.writeValue(this.isMain);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

}
