/*
 * Describes an article's partner block as an abstract Parcelable: a list of partner news, a name
 * and a counter string, read only through the abstract getters.
 */
package ru.pelraro.contentapps.engine.beans;

import android.os.Parcelable;

import java.util.List;

import ru.pelraro.mailnews.arch.models.PartnerNews;

/**
 * Partner block of an article. newInstance returns an AutoValue_ArticlePartner.
 */
public abstract class ArticlePartner implements Parcelable {

	public static ArticlePartner newInstance(List<PartnerNews> news, String name, String counter) {
		return new AutoValue_ArticlePartner(news, name, counter);
	}

	public abstract List<PartnerNews> getNews();

	public abstract String getCounter();

	public abstract String getName();

}
