/*
 * Describes the widget payload: a list of main rubrics and a list of hot news. Jackson reads it
 * from JSON through the builder class named in the annotation, and the value is passed between
 * Android components as a Parcelable.
 */
package ru.pelraro.contentapps.engine.beans.appwidget;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.List;

@JsonDeserialize(builder = AutoParcel_Appwidget.AppwidgetBuilder.class)
public abstract class Appwidget implements android.os.Parcelable {

    @JsonProperty("categories_main")
    public abstract List<AppwidgetRubric> getCategoriesMain();

    @JsonProperty("hot_news")
    public abstract List<News> getHotNews();

    public static Builder builder() {
        return new AutoParcel_Appwidget.AppwidgetBuilder();
    }

    /**
     * Each builder method carries the same JSON key as its getter, so a key must be changed on
     * both sides together.
     */
    public interface Builder {

        @JsonProperty("categories_main")
        Builder categoriesMain(List<AppwidgetRubric> categoriesMain);

        @JsonProperty("hot_news")
        Builder hotNews(List<News> hotNews);

        Appwidget build();

    }

}
