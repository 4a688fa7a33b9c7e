package ru.pelraro.contentapps.engine.beans;

import java.util.List;

import ru.pelraro.mailnews.arch.models.PartnerNews;

/**
 * Partner block of an article. newInstance returns an ArticlePartnerImpl.
 */
public abstract class ArticlePartner {

	public static ArticlePartner newInstance(List<PartnerNews> news, String counter, String name) {
		return new ArticlePartnerImpl(news, counter, name);
	}

	public abstract List<PartnerNews> getNews();

	public abstract String getCounter();

	public abstract String getName();

}
