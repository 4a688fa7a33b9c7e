/*
 * A third copy of the eleven boxed rubric fields, declared in another order; the order changes
 * nothing for callers, which use the getters and setters. Like RubricEntity and RubricRecord it
 * has no parent type in common with them, so values are copied between them one field at a time,
 * and a new field must be added to each.
 */
package ru.pelraro.mailnews.arch.storage.room.entities;

/**
 * A stored rubric row read with its sub-rubrics, as RubricParcelable copies it.
 */
public class RubricWithSubRubricsEntity {

    /**
     * Boolean, so null is a third state besides true and false.
     */
    private Boolean subscribed;
    private Long parentId;
    private Boolean visibility;
    private String imageAction;
    private Integer feedEnabled;
    private String image;
    /**
     * A Long id that may be null; compare it with equals, not ==.
     */
    private Long id;
    private String name;
    private String nameRod;
    /**
     * current and number are Integers, null when unset, with no range checked here.
     */
    private Integer current;
    private Integer number;

    public Boolean getSubscribed() {
        return subscribed;
    }

    public void setSubscribed(Boolean subscribed) {
        this.subscribed = subscribed;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public Boolean getVisibility() {
        return visibility;
    }

    public void setVisibility(Boolean visibility) {
        this.visibility = visibility;
    }

    public String getImageAction() {
        return imageAction;
    }

    public void setImageAction(String imageAction) {
        this.imageAction = imageAction;
    }

    public Integer getFeedEnabled() {
        return feedEnabled;
    }

    public void setFeedEnabled(Integer feedEnabled) {
        this.feedEnabled = feedEnabled;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public Integer getCurrent() {
        return current;
    }

    public void setCurrent(Integer current) {
        this.current = current;
    }

    public Integer getNumber() {
        return number;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }
}
