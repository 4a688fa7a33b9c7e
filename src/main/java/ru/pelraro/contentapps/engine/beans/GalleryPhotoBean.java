/*
 * Holds one gallery photo as a row of the ORMLite table "photogallery". The row has a generated
 * key and is linked to its gallery through the indexed galleryid column. Static factories build a
 * photo from a network GalleryPhoto plus gallery-level context, from a GenericNewsBean or
 * ArticleBean, or from an Infographic. Getters expose the stored fields to the IAmPhoto and
 * NewsItem interfaces.
 */
package ru.pelraro.contentapps.engine.beans;

import android.text.TextUtils;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

import ru.pelraro.mailnews.arch.models.GalleryPhoto;

@DatabaseTable(
        tableName = "photogallery"
)
public class GalleryPhotoBean implements Serializable, ru.vellavio.mailnews.interfaces.IAmPhoto, ru.vellavio.mailnews.model.NewsItem {

    private static final long serialVersionUID = -7964175753247419926L;

    /**
     * ORMLite assigns this key on insert, and setId can overwrite it beforehand.
     */
    @DatabaseField(
            columnName = "autoid",
            generatedId = true
    )
    private long id;

    @DatabaseField(
            columnName = "image"
    )
    private String image;
    @DatabaseField(
            columnName = "full"
    )
    private String imageFull;
    @DatabaseField(
            columnName = "desc"
    )
    private String description;
    @DatabaseField(
            columnName = "preview"
    )
    private String preview;
    @DatabaseField(
            columnName = "preview_A"
    )
    private String previewA;
    @DatabaseField(
            columnName = "preview_B"
    )
    private String previewB;
    @DatabaseField(
            columnName = "storedate"
    )
    private long storeDate;
    @DatabaseField(
            columnName = "pubdate"
    )
    private long pubDate;
    @DatabaseField(
            columnName = "title"
    )
    private String title;
    @DatabaseField(
            columnName = "source"
    )
    private String source;
    @DatabaseField(
            columnName = "sourceurl"
    )
    private String sourceUrl;

    /**
     * Indexed so that rows can be looked up by gallery. For a photo built from an infographic, it
     * holds the infographic's id.
     */
    @DatabaseField(
            columnName = "galleryid",
            index = true
    )
    private long galleryId;


    /**
     * Returns pubDate, the publication time set by the factories.
     */
    public long getDate() {
        return pubDate;
    }

    public String getDescription() {
        return description;
    }

    public long getGalleryId() {
        return galleryId;
    }

    public long getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getImageFull() {
        return imageFull;
    }

    /**
     * Returns the full image rather than the image field, so it matches getImageFull.
     */
    public String getImageUrl() {
        return imageFull;
    }

    public String getPreview() {
        return preview;
    }
    public String getPreviewA() {
        return previewA;
    }

    public String getSource() {
        return source;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public String getTitle() {
        return title;
    }
    public void setDescription(String description) {
        this.description = description;
    }

    public void setGalleryId(long galleryId) {
        this.galleryId = galleryId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImageFull(String imageFull) {
        this.imageFull = imageFull;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public void setPreviewA(String previewA) {
        this.previewA = previewA;
    }

    public void setPreviewB(String previewB) {
        this.previewB = previewB;
    }

    public void setPubDate(long pubDate) {
        this.pubDate = pubDate;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public void setStoreDate(long storeDate) {
        this.storeDate = storeDate;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * A null bean gives null. The preview text becomes the description. galleryId stays 0, and
     * image and the preview fields are left unset.
     */
    public static GalleryPhotoBean createArticlePhoto(GenericNewsBean articleBean) {
        if (articleBean == null) return null;

        GalleryPhotoBean p = new GalleryPhotoBean();
        p.setTitle(articleBean.getTitle());
        p.setDescription(articleBean.getTextPreview());
        p.setPubDate(articleBean.getPubDate());
        p.setSource(articleBean.getSource());
        p.setSourceUrl(articleBean.getSourceUrl());
        p.setImageFull(articleBean.getImageFull());
        return p;
    }

    /**
     * The same mapping as the GenericNewsBean overload but with no null check, so the argument
     * must not be null.
     */
    public static GalleryPhotoBean createArticlePhoto(ArticleBean articleBean) {
        GalleryPhotoBean p = new GalleryPhotoBean();
        p.setTitle(articleBean.getTitle());
        p.setDescription(articleBean.getTextPreview());
        p.setPubDate(articleBean.getPubDate());
        p.setSource(articleBean.getSource());
        p.setSourceUrl(articleBean.getSourceUrl());
        p.setImageFull(articleBean.getImageFull());
        return p;
    }

    /**
     * The String preview parameter feeds the description, while the preview field comes from the
     * photo's own image preview. The title is the gallery-level title passed in, not the photo's.
     * Each Long argument is unboxed into a long setter, so a null galleryId, pubDate or storeDate
     * throws NullPointerException.
     */
    public static GalleryPhotoBean valueOf(GalleryPhoto galleryPhoto,
                                              String preview,
                                              String title,
                                              Long galleryId,
                                              Long pubDate,
                                              Long storeDate) {
        GalleryPhotoBean galleryPhotoBean = new GalleryPhotoBean();

        galleryPhotoBean.setImageFull(galleryPhoto.getImageFull());
        galleryPhotoBean.setImage(galleryPhoto.getImage());
        galleryPhotoBean.setPreview(galleryPhoto.getImagePreview());

        galleryPhotoBean.setSource(galleryPhoto.getSource());
        galleryPhotoBean.setSourceUrl(galleryPhoto.getSourceUrl());

        String description = galleryPhoto.getDescription();
        // TextUtils.isEmpty is true for both null and "", so either case falls back to the
        // gallery's preview. A photo with description "" and a gallery preview of "Summit" ends up
        // with "Summit".
        galleryPhotoBean.setDescription(TextUtils.isEmpty(description) ? preview : description);
        galleryPhotoBean.setTitle(title);

        galleryPhotoBean.setGalleryId(galleryId);
        galleryPhotoBean.setPubDate(pubDate);
        galleryPhotoBean.setStoreDate(storeDate);

        return galleryPhotoBean;
    }

    /** The infographic as the gallery's only photo: its images, texts and dates, under its id. */
    public static GalleryPhotoBean valueOf(Infographic infographic) {
        GalleryPhotoBean p = new GalleryPhotoBean();
        p.setTitle(infographic.getTitle());
        p.setDescription(infographic.getDescription());
        p.setSource(infographic.getSource());
        p.setSourceUrl(infographic.getSourceUrl());
        p.setImageFull(infographic.getImageFull());
        // The image field is also set to the full image, so getImage and getImageFull return the
        // same value.
        p.setImage(infographic.getImageFull());
        p.setPreview(infographic.getPreview());
        // The infographic's A image goes into previewA and its C image into previewB.
        p.setPreviewA(infographic.getImageA());
        p.setPreviewB(infographic.getImageC());
        p.setGalleryId(infographic.getId());
        p.setPubDate(infographic.getPubDate());
        p.setStoreDate(infographic.getStoreDate());
        return p;
    }
}
