package ru.pelraro.mailnews.arch.data.entity;

import ru.pelraro.mailnews.arch.models.ArticleType;
import ru.pelraro.mailnews.arch.models.NewsEntityKey;
import ru.pelraro.mailnews.arch.ui.adapters.items.AdapterItem;

/**
 * A stored news article row (a widget's or a list's), as ArticleFace copies it.
 */
public class ArticleEntity {

    private Long date;
    private long id;
    private String image;
    private String preview;
    private Integer priority;
    private String rubricName;
    private String title;
    private ArticleType type;
    private NewsEntityKey key;
    private String source;
    private AdapterItem itemType;

    public Long getDate() {
        return date;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPreview() {
        return preview;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public Integer getPriority() {
        return priority;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public String getRubricName() {
        return rubricName;
    }

    public void setRubricName(String rubricName) {
        this.rubricName = rubricName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArticleType getType() {
        return type;
    }

    public void setType(ArticleType type) {
        this.type = type;
    }

    /** The kind of article, as its type's value; -1 without a type. */
    public int getKind() {
        return type == null ? -1 : type.getType();
    }

    /** The rubric and page the entity was loaded for. */
    public NewsEntityKey getKey() {
        return key;
    }

    public void setKey(NewsEntityKey key) {
        this.key = key;
    }

    /** The news source the server names. */
    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /** What the row is besides an article (header, ad, divider, footer); null for an article. */
    public AdapterItem getItemType() {
        return itemType;
    }

    public void setItemType(AdapterItem itemType) {
        this.itemType = itemType;
    }
}
