/*
 * Declares a bundled response that Jackson builds through its Builder. It holds a news list read
 * from key news, root rubric pages read from root_rubric_pages, and the main page read from
 * main_page. The news entries and the main page are themselves response wrapper types, so reading
 * this object also reads those nested objects.
 */
package ru.pelraro.mailnews.arch.network.models;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import java.util.List;

import ru.pelraro.mailnews.arch.models.RubricsPageDumpWrapperParcelable;

@AutoValue
@JsonDeserialize(builder = $AutoValue_GetDumpResponseWrapperParcelable.Builder.class)
public abstract class GetDumpResponseWrapperParcelable implements Parcelable {
    @JsonProperty("news")
    public abstract List<GetNewsByIdResponseWrapperParcelable> getRubricsNews();

    @JsonProperty("root_rubric_pages")
    public abstract List<RubricsPageDumpWrapperParcelable> getRubricsPages();

    @JsonProperty("main_page")
    public abstract GetMainPageResponseWrapperParcelable getMainRubricPage();

    public static Builder builder() {
        return new $AutoValue_GetDumpResponseWrapperParcelable.Builder();
    }

    @AutoValue.Builder
    public interface Builder {
        @JsonProperty("news")
        Builder rubricsNews(List<GetNewsByIdResponseWrapperParcelable> rubricsNews);

        /**
         * The parameter name differs from the setter name, but Jackson matches the value by the
         * root_rubric_pages annotation.
         */
        @JsonProperty("root_rubric_pages")
        Builder rubricsPages(List<RubricsPageDumpWrapperParcelable> dumpRubricsPageWrapperParcelable);

        @JsonProperty("main_page")
        Builder mainRubricPage(GetMainPageResponseWrapperParcelable mainRubricPage);

        GetDumpResponseWrapperParcelable build();
    }
}
