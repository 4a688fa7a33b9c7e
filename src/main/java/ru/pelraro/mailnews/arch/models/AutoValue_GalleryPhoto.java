/*
 * Holds one gallery photo as an immutable value of seven fields, each mapped to a JSON key by
 * Jackson's @JsonProperty. The nested Builder rejects null in every setter by throwing
 * NullPointerException with the property name. Its build() throws IllegalStateException listing
 * every property that was never set. A built instance therefore has no null field, and this lets
 * equals and hashCode call methods on the fields directly without null checks.
 */
package ru.pelraro.mailnews.arch.models;

import com.fasterxml.jackson.annotation.JsonProperty;

final class AutoValue_GalleryPhoto extends GalleryPhoto {

    private final String sourceUrl;
    private final String description;
    private final String image;
    private final String imageFull;
    private final String source;
    private final String imagePreview;
    private final Long id;

    @Override
    @JsonProperty("description")
    public String getDescription() {
        return description;
    }

    @Override
    @JsonProperty("id")
    public Long getId() {
        return id;
    }

    @Override
    @JsonProperty("image")
    public String getImage() {
        return image;
    }

    @Override
    @JsonProperty("image_full")
    public String getImageFull() {
        return imageFull;
    }

    @Override
    @JsonProperty("source")
    public String getSource() {
        return source;
    }

    @Override
    @JsonProperty("image_preview")
    public String getImagePreview() {
        return imagePreview;
    }

    /**
     * This key is camelCase (sourceUrl), unlike the snake_case keys image_full and image_preview.
     */
    @Override
    @JsonProperty("sourceUrl")
    public String getSourceUrl() {
        return sourceUrl;
    }

    @Override
    public String toString() {
        return "GalleryPhoto{"
                + "sourceUrl=" + sourceUrl + ", "
                + "description=" + description + ", "
                + "image=" + image + ", "
                + "imageFull=" + imageFull + ", "
                + "source=" + source + ", "
                + "imagePreview=" + imagePreview + ", "
                + "id=" + id
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any GalleryPhoto implementation with equal values compares equal. If the other object's
        // getter returns null, String.equals or Long.equals returns false rather than throwing.
        if (o instanceof GalleryPhoto) {
            GalleryPhoto that = (GalleryPhoto) o;
            // Each call on this object's fields is safe from NullPointerException only because
            // build() guarantees that every field is non-null.
            return (this.sourceUrl.equals(that.getSourceUrl()))
                    && (this.description.equals(that.getDescription()))
                    && (this.image.equals(that.getImage()))
                    && (this.imageFull.equals(that.getImageFull()))
                    && (this.source.equals(that.getSource()))
                    && (this.imagePreview.equals(that.getImagePreview()))
                    && (this.id.equals(that.getId()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash follows the same multiply-then-XOR scheme over the fields in declaration order,
        // with no null branch because no field can be null.
        int h = 1;
        h *= 1000003;
        h ^= this.sourceUrl.hashCode();
        h *= 1000003;
        h ^= this.description.hashCode();
        h *= 1000003;
        h ^= this.image.hashCode();
        h *= 1000003;
        h ^= this.imageFull.hashCode();
        h *= 1000003;
        h ^= this.source.hashCode();
        h *= 1000003;
        h ^= this.imagePreview.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        return h;
    }

    /**
     * The constructor performs no checks of its own and relies on build() having verified every
     * field.
     */
    private AutoValue_GalleryPhoto(
            String sourceUrl,
            String description,
            String image,
            String imageFull,
            String source,
            String imagePreview,
            Long id) {
        this.sourceUrl = sourceUrl;
        this.description = description;
        this.image = image;
        this.imageFull = imageFull;
        this.source = source;
        this.imagePreview = imagePreview;
        this.id = id;
    }

    static final class Builder implements GalleryPhoto.Builder {
        private String sourceUrl;
        private String description;
        private String image;
        private String imageFull;
        private String source;
        private String imagePreview;
        private Long id;

        /**
         * The null check runs when the setter is called, so a bad value fails at the call site
         * instead of at build().
         */
        @Override
        public GalleryPhoto.Builder description(String description) {
            if (description == null) {
                throw new NullPointerException("Null description");
            }
            this.description = description;
            return this;
        }

        @Override
        public GalleryPhoto.Builder id(Long id) {
            if (id == null) {
                throw new NullPointerException("Null id");
            }
            this.id = id;
            return this;
        }

        @Override
        public GalleryPhoto.Builder image(String image) {
            if (image == null) {
                throw new NullPointerException("Null image");
            }
            this.image = image;
            return this;
        }

        @Override
        public GalleryPhoto.Builder imageFull(String imageFull) {
            if (imageFull == null) {
                throw new NullPointerException("Null imageFull");
            }
            this.imageFull = imageFull;
            return this;
        }

        @Override
        public GalleryPhoto.Builder source(String source) {
            if (source == null) {
                throw new NullPointerException("Null source");
            }
            this.source = source;
            return this;
        }

        @Override
        public GalleryPhoto.Builder imagePreview(String imagePreview) {
            if (imagePreview == null) {
                throw new NullPointerException("Null imagePreview");
            }
            this.imagePreview = imagePreview;
            return this;
        }

        @Override
        public GalleryPhoto.Builder sourceUrl(String sourceUrl) {
            if (sourceUrl == null) {
                throw new NullPointerException("Null sourceUrl");
            }
            this.sourceUrl = sourceUrl;
            return this;
        }

        @Override
        public GalleryPhoto build() {
            // Each property still unset appends its name with a leading space. For example, if
            // only id and image were set, the message becomes "Missing required properties:
            // sourceUrl description imageFull source imagePreview".
            String missing = "";
            if (this.sourceUrl == null) {
                missing += " sourceUrl";
            }
            if (this.description == null) {
                missing += " description";
            }
            if (this.image == null) {
                missing += " image";
            }
            if (this.imageFull == null) {
                missing += " imageFull";
            }
            if (this.source == null) {
                missing += " source";
            }
            if (this.imagePreview == null) {
                missing += " imagePreview";
            }
            if (this.id == null) {
                missing += " id";
            }
            // An empty accumulator means every property was set, which is the only case that
            // reaches the constructor.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_GalleryPhoto(
                this.sourceUrl,
                this.description,
                this.image,
                this.imageFull,
                this.source,
                this.imagePreview,
                this.id);
        }
    }

}
