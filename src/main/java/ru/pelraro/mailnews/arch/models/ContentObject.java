/*
 * Abstract content item that carries an id, a rubric, a state flag, a type and a url. create()
 * passes its arguments straight to AutoValue_ContentObject in the same order.
 */
package ru.pelraro.mailnews.arch.models;

public abstract class ContentObject {

    public abstract Long getId();
    public abstract Rubric getRubric();
    public abstract Boolean getState();
    public abstract String getType();
    public abstract String getUrl();

    public static ContentObject create(Boolean state, Long id, String type, String url, Rubric rubric) {
        return new AutoValue_ContentObject(state, id, type, url, rubric);
    }

}
