/*
 * Declares read-only accessors for a news entry's title, description, source, image link and date,
 * beyond those of IAmPhoto.
 */
package ru.vellavio.mailnews.model;

public interface NewsItem extends ru.vellavio.mailnews.interfaces.IAmPhoto {

    public String getTitle();

    public String getDescription();

    public String getSource();

    public String getSourceUrl();

    public String getImageUrl();

    public long getDate();
}
