/*
 * Holds one gallery news item as an immutable value of fourteen fields, any of which may be null,
 * and maps each getter to a JSON key through Jackson's @JsonProperty. Instances are made only
 * through the nested Builder. Each of its setters stores one value and returns the builder for
 * chaining, and build() passes every value to the private constructor in a fixed order. equals
 * accepts any GalleryNews and reads the other side through its getters, while hashCode combines
 * the same fields in the same order, so equal objects hash alike. No field is required, so a
 * builder with nothing set still builds an instance whose fields are all null.
 */
package ru.pelraro.mailnews.arch.models;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonProperty;

final class AutoValue_GalleryNews extends GalleryNews {

    /**
     * Each field is final and assigned once in the constructor. The declaration order, with imageC
     * before imageB, is the order followed by toString, equals, hashCode and the constructor
     * parameters.
     */
    private final String rubricsTitle;
    private final Integer photoCount;
    private final String description;
    private final String title;
    private final String url;
    private final Long date;
    private final Integer order;
    private final Long rubricsId;
    private final Long id;
    private final String imageFull;
    private final String imageA;
    private final String imageC;
    private final String imageB;
    private final String imageD;

    /**
     * The JSON key is rubric_title while the Java property is rubricsTitle, so renaming the getter
     * does not change the serialized name.
     */
    @Nullable
    @Override
    @JsonProperty("rubric_title")
    public String getRubricsTitle() {
        return rubricsTitle;
    }

    @Nullable
    @Override
    @JsonProperty("photo_count")
    public Integer getPhotoCount() {
        return photoCount;
    }

    @Nullable
    @Override
    @JsonProperty("description")
    public String getDescription() {
        return description;
    }

    @Nullable
    @Override
    @JsonProperty("title")
    public String getTitle() {
        return title;
    }

    @Nullable
    @Override
    @JsonProperty("url")
    public String getUrl() {
        return url;
    }

    @Nullable
    @Override
    @JsonProperty("date")
    public Long getDate() {
        return date;
    }

    @Nullable
    @Override
    @JsonProperty("order")
    public Integer getOrder() {
        return order;
    }

    /**
     * As with the title, the key rubric_id differs from the property name rubricsId.
     */
    @Nullable
    @Override
    @JsonProperty("rubric_id")
    public Long getRubricsId() {
        return rubricsId;
    }

    @Nullable
    @Override
    @JsonProperty("id")
    public Long getId() {
        return id;
    }

    @Nullable
    @Override
    @JsonProperty("image_full")
    public String getImageFull() {
        return imageFull;
    }

    /**
     * The JSON image keys keep an upper-case letter (image_A), unlike the other snake_case keys.
     */
    @Nullable
    @Override
    @JsonProperty("image_A")
    public String getImageA() {
        return imageA;
    }

    @Nullable
    @Override
    @JsonProperty("image_C")
    public String getImageC() {
        return imageC;
    }

    @Nullable
    @Override
    @JsonProperty("image_B")
    public String getImageB() {
        return imageB;
    }

    @Nullable
    @Override
    @JsonProperty("image_D")
    public String getImageD() {
        return imageD;
    }

    /**
     * String concatenation prints an unset field as the text null. The label is always
     * GalleryNews, whatever the runtime class.
     */
    @Override
    public String toString() {
        return "GalleryNews{"
                + "rubricsTitle=" + rubricsTitle + ", "
                + "photoCount=" + photoCount + ", "
                + "description=" + description + ", "
                + "title=" + title + ", "
                + "url=" + url + ", "
                + "date=" + date + ", "
                + "order=" + order + ", "
                + "rubricsId=" + rubricsId + ", "
                + "id=" + id + ", "
                + "imageFull=" + imageFull + ", "
                + "imageA=" + imageA + ", "
                + "imageC=" + imageC + ", "
                + "imageB=" + imageB + ", "
                + "imageD=" + imageD
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Because the test is against the abstract type and reads the other object through its
        // getters, any other GalleryNews implementation holding the same values compares equal.
        if (o instanceof GalleryNews) {
            GalleryNews that = (GalleryNews) o;
            // Each clause is null-safe: a null field matches only a null getter result, and
            // otherwise the field's own equals decides. The && chain stops at the first field that
            // differs.
            return (this.rubricsTitle == null ? that.getRubricsTitle() == null : this.rubricsTitle.equals(that.getRubricsTitle()))
                    && (this.photoCount == null ? that.getPhotoCount() == null : this.photoCount.equals(that.getPhotoCount()))
                    && (this.description == null ? that.getDescription() == null : this.description.equals(that.getDescription()))
                    && (this.title == null ? that.getTitle() == null : this.title.equals(that.getTitle()))
                    && (this.url == null ? that.getUrl() == null : this.url.equals(that.getUrl()))
                    && (this.date == null ? that.getDate() == null : this.date.equals(that.getDate()))
                    && (this.order == null ? that.getOrder() == null : this.order.equals(that.getOrder()))
                    && (this.rubricsId == null ? that.getRubricsId() == null : this.rubricsId.equals(that.getRubricsId()))
                    && (this.id == null ? that.getId() == null : this.id.equals(that.getId()))
                    && (this.imageFull == null ? that.getImageFull() == null : this.imageFull.equals(that.getImageFull()))
                    && (this.imageA == null ? that.getImageA() == null : this.imageA.equals(that.getImageA()))
                    && (this.imageC == null ? that.getImageC() == null : this.imageC.equals(that.getImageC()))
                    && (this.imageB == null ? that.getImageB() == null : this.imageB.equals(that.getImageB()))
                    && (this.imageD == null ? that.getImageD() == null : this.imageD.equals(that.getImageD()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash starts at 1, and for each field it multiplies by 1000003 and then XORs in the
        // field's hash, using 0 for null. For example, with rubricsTitle null the first step gives
        // 1 * 1000003 = 1000003, then 1000003 ^ 0 = 1000003. int overflow wraps silently. Because
        // the multiply comes before each XOR, swapping the values of two fields usually changes
        // the result.
        int h = 1;
        h *= 1000003;
        h ^= (rubricsTitle == null) ? 0 : this.rubricsTitle.hashCode();
        h *= 1000003;
        h ^= (photoCount == null) ? 0 : this.photoCount.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : this.description.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : this.title.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : this.url.hashCode();
        h *= 1000003;
        h ^= (date == null) ? 0 : this.date.hashCode();
        h *= 1000003;
        h ^= (order == null) ? 0 : this.order.hashCode();
        h *= 1000003;
        h ^= (rubricsId == null) ? 0 : this.rubricsId.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : this.id.hashCode();
        h *= 1000003;
        h ^= (imageFull == null) ? 0 : this.imageFull.hashCode();
        h *= 1000003;
        h ^= (imageA == null) ? 0 : this.imageA.hashCode();
        h *= 1000003;
        h ^= (imageC == null) ? 0 : this.imageC.hashCode();
        h *= 1000003;
        h ^= (imageB == null) ? 0 : this.imageB.hashCode();
        h *= 1000003;
        h ^= (imageD == null) ? 0 : this.imageD.hashCode();
        return h;
    }

    /**
     * The constructor is private and is reached only from Builder.build(). It stores the
     * references as given and checks nothing, since every field may be null.
     */
    private AutoValue_GalleryNews(
            @Nullable String rubricsTitle,
            @Nullable Integer photoCount,
            @Nullable String description,
            @Nullable String title,
            @Nullable String url,
            @Nullable Long date,
            @Nullable Integer order,
            @Nullable Long rubricsId,
            @Nullable Long id,
            @Nullable String imageFull,
            @Nullable String imageA,
            @Nullable String imageC,
            @Nullable String imageB,
            @Nullable String imageD) {
        this.rubricsTitle = rubricsTitle;
        this.photoCount = photoCount;
        this.description = description;
        this.title = title;
        this.url = url;
        this.date = date;
        this.order = order;
        this.rubricsId = rubricsId;
        this.id = id;
        this.imageFull = imageFull;
        this.imageA = imageA;
        this.imageC = imageC;
        this.imageB = imageB;
        this.imageD = imageD;
    }

    /**
     * The builder is mutable and holds values until build() is called, and a field never set stays
     * null. build() copies the current values into a new instance each time, so later setter calls
     * on the same builder do not change objects already built.
     */
    static final class Builder implements GalleryNews.Builder {
        private String rubricsTitle;
        private Integer photoCount;
        private String description;
        private String title;
        private String url;
        private Long date;
        private Integer order;
        private Long rubricsId;
        private Long id;
        private String imageFull;
        private String imageA;
        private String imageC;
        private String imageB;
        private String imageD;

        /**
         * A setter accepts null, so passing null clears a value set earlier.
         */
        @Override
        public GalleryNews.Builder rubricsTitle(@Nullable String rubricsTitle) {
            this.rubricsTitle = rubricsTitle;
            return this;
        }

        @Override
        public GalleryNews.Builder photoCount(@Nullable Integer photoCount) {
            this.photoCount = photoCount;
            return this;
        }

        @Override
        public GalleryNews.Builder description(@Nullable String description) {
            this.description = description;
            return this;
        }

        @Override
        public GalleryNews.Builder title(@Nullable String title) {
            this.title = title;
            return this;
        }

        @Override
        public GalleryNews.Builder url(@Nullable String url) {
            this.url = url;
            return this;
        }

        @Override
        public GalleryNews.Builder date(@Nullable Long date) {
            this.date = date;
            return this;
        }

        @Override
        public GalleryNews.Builder order(@Nullable Integer order) {
            this.order = order;
            return this;
        }

        @Override
        public GalleryNews.Builder rubricsId(@Nullable Long rubricsId) {
            this.rubricsId = rubricsId;
            return this;
        }

        @Override
        public GalleryNews.Builder id(@Nullable Long id) {
            this.id = id;
            return this;
        }

        @Override
        public GalleryNews.Builder imageFull(@Nullable String imageFull) {
            this.imageFull = imageFull;
            return this;
        }

        @Override
        public GalleryNews.Builder imageA(@Nullable String imageA) {
            this.imageA = imageA;
            return this;
        }

        @Override
        public GalleryNews.Builder imageC(@Nullable String imageC) {
            this.imageC = imageC;
            return this;
        }

        @Override
        public GalleryNews.Builder imageB(@Nullable String imageB) {
            this.imageB = imageB;
            return this;
        }

        @Override
        public GalleryNews.Builder imageD(@Nullable String imageD) {
            this.imageD = imageD;
            return this;
        }

        @Override
        public GalleryNews build() {
            // The arguments must follow the constructor's parameter order. Several neighbouring
            // parameters share a type (imageFull, imageA, imageC, imageB and imageD are all
            // String), so a swap would still compile and would silently exchange values.
            return new AutoValue_GalleryNews(
                this.rubricsTitle,
                this.photoCount,
                this.description,
                this.title,
                this.url,
                this.date,
                this.order,
                this.rubricsId,
                this.id,
                this.imageFull,
                this.imageA,
                this.imageC,
                this.imageB,
                this.imageD);
        }
    }

}
