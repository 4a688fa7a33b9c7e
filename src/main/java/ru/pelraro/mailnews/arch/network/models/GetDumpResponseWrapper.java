/*
 * Bundles a full content dump into one response. The main page is parsed as a
 * GetDaysPictureResponseWrapper, the news entries as a list of GetNewsByIdResponseWrapper and the
 * root rubric pages as RubricsPageDumpWrapper items. Jackson deserializes the whole tree in one
 * pass, going through each nested type's own deserialization setup.
 */
package ru.pelraro.mailnews.arch.network.models;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.List;
import ru.pelraro.mailnews.arch.models.RubricsPageDumpWrapper;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

// The value class that AutoValue_GetDumpResponseWrapper implements: its getters and builder, as AutoValue_GetDumpResponseWrapper names them.
@JsonDeserialize(builder = AutoValue_GetDumpResponseWrapper.Builder.class)
public abstract class GetDumpResponseWrapper {

    public static Builder builder() {
        return new AutoValue_GetDumpResponseWrapper.Builder();
    }

    /**
     * The main_page object has the same shape as a standalone main-page response and is
     * deserialized as a GetDaysPictureResponseWrapper.
     */
    @JsonProperty("main_page")
    public abstract GetDaysPictureResponseWrapper getMainRubricPage();

    @JsonProperty("news")
    public abstract List<GetNewsByIdResponseWrapper> getRubricsNews();

    @JsonProperty("root_rubric_pages")
    public abstract List<RubricsPageDumpWrapper> getRubricsPages();

    public interface Builder {
        @JsonProperty("main_page")
        Builder mainRubricPage(final GetDaysPictureResponseWrapper mainRubricPage);
        @JsonProperty("news")
        Builder rubricsNews(final List<GetNewsByIdResponseWrapper> rubricsNews);
        @JsonProperty("root_rubric_pages")
        Builder rubricsPages(final List<RubricsPageDumpWrapper> rubricsPages);
        GetDumpResponseWrapper build();
    }
}
