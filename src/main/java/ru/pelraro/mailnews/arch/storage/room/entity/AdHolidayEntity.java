/*
 * Holds one holiday ad as nine plain string properties: six image values named by screen density,
 * a tag id, a title and a url. Each getter and setter only reads or assigns its field and checks
 * nothing, so every field is null until set and a setter stores null or an empty string as given.
 */
package ru.pelraro.mailnews.arch.storage.room.entity;

/**
 * A stored holiday ad row, as AdHoliday copies it.
 */
public class AdHolidayEntity {

    /**
     * The six image fields are independent: a density with no value stays null, and nothing here
     * falls back to another density.
     */
    private String imageHdpi;
    private String imageLdpi;
    private String imageMdpi;
    private String imageXhdpi;
    private String imageXxhdpi;
    private String imageXxxhdpi;
    private String tagId;
    private String title;
    private String url;

    public String getImageHdpi() {
        return imageHdpi;
    }

    public void setImageHdpi(String imageHdpi) {
        this.imageHdpi = imageHdpi;
    }

    public String getImageLdpi() {
        return imageLdpi;
    }

    public void setImageLdpi(String imageLdpi) {
        this.imageLdpi = imageLdpi;
    }

    public String getImageMdpi() {
        return imageMdpi;
    }

    public void setImageMdpi(String imageMdpi) {
        this.imageMdpi = imageMdpi;
    }

    public String getImageXhdpi() {
        return imageXhdpi;
    }

    public void setImageXhdpi(String imageXhdpi) {
        this.imageXhdpi = imageXhdpi;
    }

    public String getImageXxhdpi() {
        return imageXxhdpi;
    }

    public void setImageXxhdpi(String imageXxhdpi) {
        this.imageXxhdpi = imageXxhdpi;
    }

    public String getImageXxxhdpi() {
        return imageXxxhdpi;
    }

    public void setImageXxxhdpi(String imageXxxhdpi) {
        this.imageXxxhdpi = imageXxxhdpi;
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
