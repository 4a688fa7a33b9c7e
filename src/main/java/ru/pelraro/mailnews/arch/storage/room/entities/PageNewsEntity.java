package ru.pelraro.mailnews.arch.storage.room.entities;

/**
 * A stored rubric-page news row, as RubricPageNews copies it.
 */
public class PageNewsEntity {

    private String rubricsTitle;
    private String sourceUrl;
    private String title;
    private String url;
    private String textPreview;
    private String source;
    private long date;
    private int main;
    private long rubricsId;
    private long id;
    private int priority;
    private String imageFull;
    private String imageA;
    private String imageC;
    private String imageB;
    private String imageD;

    public String getRubricsTitle() {
        return rubricsTitle;
    }

    public void setRubricsTitle(String rubricsTitle) {
        this.rubricsTitle = rubricsTitle;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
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

    public String getTextPreview() {
        return textPreview;
    }

    public void setTextPreview(String textPreview) {
        this.textPreview = textPreview;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public int getMain() {
        return main;
    }

    public void setMain(int main) {
        this.main = main;
    }

    public long getRubricsId() {
        return rubricsId;
    }

    public void setRubricsId(long rubricsId) {
        this.rubricsId = rubricsId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getImageFull() {
        return imageFull;
    }

    public void setImageFull(String imageFull) {
        this.imageFull = imageFull;
    }

    public String getImageA() {
        return imageA;
    }

    public void setImageA(String imageA) {
        this.imageA = imageA;
    }

    public String getImageC() {
        return imageC;
    }

    public void setImageC(String imageC) {
        this.imageC = imageC;
    }

    public String getImageB() {
        return imageB;
    }

    public void setImageB(String imageB) {
        this.imageB = imageB;
    }

    public String getImageD() {
        return imageD;
    }

    public void setImageD(String imageD) {
        this.imageD = imageD;
    }
}
