/*
 * Plain mutable holder with a getter and setter for each of eleven fields and no logic. Every
 * field is boxed, so each may be null, and unboxing an unset one, for example comparing getId()
 * with a long, throws a NullPointerException. RubricRecord and RubricWithSubRubricsEntity repeat
 * these fields without a common parent, so values move between them field by field.
 */
package ru.pelraro.mailnews.arch.storage.room.entities;

/**
 * A stored rubric row, as the rubric models copy it.
 */
public class RubricEntity {

    /**
     * current and feedEnabled are Integers, not Booleans, and this class puts no range on them.
     */
    private Integer current;
    private Integer feedEnabled;
    private Long id;
    private String image;
    private String imageAction;
    private String name;
    private String nameRod;
    private Integer number;
    /**
     * May be null; nothing here checks that it matches another row's id.
     */
    private Long parentId;
    /**
     * subscribed and visibility are Boolean, so each has three states, true, false and null, and
     * callers decide what null means.
     */
    private Boolean subscribed;
    private Boolean visibility;

    public Integer getCurrent() {
        return current;
    }

    public void setCurrent(Integer current) {
        this.current = current;
    }

    public Integer getFeedEnabled() {
        return feedEnabled;
    }

    public void setFeedEnabled(Integer feedEnabled) {
        this.feedEnabled = feedEnabled;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImageAction() {
        return imageAction;
    }

    public void setImageAction(String imageAction) {
        this.imageAction = imageAction;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameRod() {
        return nameRod;
    }

    public void setNameRod(String nameRod) {
        this.nameRod = nameRod;
    }

    public Integer getNumber() {
        return number;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public Boolean getSubscribed() {
        return subscribed;
    }

    public void setSubscribed(Boolean subscribed) {
        this.subscribed = subscribed;
    }

    public Boolean getVisibility() {
        return visibility;
    }

    public void setVisibility(Boolean visibility) {
        this.visibility = visibility;
    }
}
