package ru.vellavio.mailnews.interfaces;

/**
 * A photo of a gallery, known by the url of its image.
 */
public interface IAmPhoto {

    String getImageUrl();
}
