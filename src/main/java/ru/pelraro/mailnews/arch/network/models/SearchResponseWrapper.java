/*
 * Maps one page of a news search reply onto an immutable value that Jackson fills through its
 * Builder. It carries the query echoed back as q, the paging figures items_total, perpage, page
 * and pages_total, a status code and the items found. None of these is marked nullable, and the
 * numeric values are boxed Integers.
 */
package ru.pelraro.mailnews.arch.network.models;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.List;

import ru.pelraro.mailnews.arch.models.SearchNews;

@JsonDeserialize(builder = AutoValue_SearchResponseWrapper.Builder.class)
public abstract class SearchResponseWrapper {
	@JsonProperty("q")
	public abstract String getQuery();

	@JsonProperty("items_total")
	public abstract Integer getItemsTotal();

	@JsonProperty("perpage")
	public abstract Integer getPerPage();

	@JsonProperty("page")
	public abstract Integer getPage();

	@JsonProperty("pages_total")
	public abstract Integer getPagesTotal();

	@JsonProperty("code")
	public abstract Integer getCode();

	/**
	 * The item list arrives under the JSON key result but is exposed as getNews; the Builder's
	 * news method is bound to the same key.
	 */
	@JsonProperty("result")
	public abstract List<SearchNews> getNews();

	public static Builder builder() {
		return new AutoValue_SearchResponseWrapper.Builder();
	}

	public interface Builder {
		@JsonProperty("q")
		Builder query(String query);

		@JsonProperty("items_total")
		Builder itemsTotal(Integer itemsTotal);

		@JsonProperty("perpage")
		Builder perPage(Integer perPage);

		@JsonProperty("page")
		Builder page(Integer page);

		@JsonProperty("pages_total")
		Builder pagesTotal(Integer pagesTotal);

		@JsonProperty("code")
		Builder code(Integer code);

		@JsonProperty("result")
		Builder news(List<SearchNews> news);

		SearchResponseWrapper build();
	}
}
