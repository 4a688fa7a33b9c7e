package ru.pelraro.contentapps.engine.beans;

/**
 * Common base exposing title, id and date. ArticleBean returns the publication date from getDate.
 */
public abstract class CommonBean {
    /**
     * Получить заголовок новости
     * @return String
     */
    public abstract String getTitle();

    /**
     * Получить ID новости
     * @return long
     */
    public abstract long getId();

    /**
     * Получить дату публикации
     * @return long
     */
    public abstract long getDate();
}
