package ru.pelraro.contentapps.engine.beans;

import java.util.List;

import ru.pelraro.mailnews.arch.models.PartnerNews;

// Value class for ArticlePartner: what AutoValue generates for it, written out. Fields may be null
// (AutoValue_ArticlePartner's Parcel form brings nulls back as null).
abstract class $AutoValue_ArticlePartner extends ArticlePartner {

    private final List<PartnerNews> news;
    private final String name;
    private final String counter;

    $AutoValue_ArticlePartner(List<PartnerNews> news, String name, String counter) {
        this.news = news;
        this.name = name;
        this.counter = counter;
    }

    @Override
    public List<PartnerNews> getNews() {
        return news;
    }

    @Override
    public String getCounter() {
        return counter;
    }

    @Override
    public String getName() {
        return name;
    }
}
