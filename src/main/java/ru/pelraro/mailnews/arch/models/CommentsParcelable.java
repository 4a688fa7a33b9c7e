/*
 * Holds one comment from JSON, including its author, avatar, text and quote, plus the author and
 * avatar of the comment it answers. Jackson fills it through the generated builder named in
 * JsonDeserialize, and the class is Parcelable so it can be passed between Android components.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

@JsonDeserialize(builder = $AutoValue_CommentsParcelable.Builder.class)
@SuppressWarnings("unused")
public abstract class CommentsParcelable implements Parcelable {

    public static Builder builder() {
        return new $AutoValue_CommentsParcelable.Builder();
    }

    /**
     * Count of answers read from the answers_cnt key as sent; it is not computed from other
     * comments here.
     */
    @JsonProperty("answers_cnt")
    public abstract Integer getAnswersCount();

    @JsonProperty("author")
    public abstract String getAuthor();

    /**
     * The avatar comes from the short ava key; the parent_ava key below holds the same kind of
     * value for the parent comment.
     */
    @JsonProperty("ava")
    public abstract String getAvatar();

    @JsonProperty("date")
    public abstract Long getDate();

    @JsonProperty("id")
    public abstract Long getId();

    @JsonProperty("parent_author")
    public abstract String getParentAuthor();


    @JsonProperty("parent_ava")
    public abstract String getParentAvatar();

    /**
     * Id of the comment this one answers, read from parent_id.
     */
    @JsonProperty("parent_id")
    public abstract Long getParentId();

    @JsonProperty("quote")
    public abstract String getQuote();

    @JsonProperty("text")
    public abstract String getText();

    @JsonProperty("url")
    public abstract String getUrl();

    public interface Builder {

        @JsonProperty("answers_cnt")
        Builder answersCount(Integer answersCount);

        @JsonProperty("author")
        Builder author(String author);

        @JsonProperty("ava")
        Builder avatar(String avatar);

        @JsonProperty("date")
        Builder date(Long date);

        @JsonProperty("id")
        Builder id(Long id);

        @JsonProperty("parent_author")
        Builder parentAuthor(String parentAuthor);

        @JsonProperty("parent_ava")
        Builder parentAvatar(String parentAvatar);

        @JsonProperty("parent_id")
        Builder parentId(Long parentId);

        @JsonProperty("quote")
        Builder quote(String quote);

        @JsonProperty("text")
        Builder text(String text);

        @JsonProperty("url")
        Builder url(String url);

        CommentsParcelable build();

    }
}
