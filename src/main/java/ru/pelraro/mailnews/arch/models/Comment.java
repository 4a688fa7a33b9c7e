package ru.pelraro.mailnews.arch.models;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

/**
 * Представляет данные о комментарии.
 */
@JsonDeserialize(builder = AutoValue_Comment.Builder.class)
public abstract class Comment {

  /**
   * The JSON key "answers_cnt" differs from both the getter name and the builder setter name. Only
   * the annotations tie them together.
   */
  @JsonProperty("answers_cnt")
  public abstract Integer getAnswersCount();

  @JsonProperty("author")
  public abstract String getAuthor();

  /**
   * "ava" is the JSON key for the avatar; "parent_ava" below follows the same short form.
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
   * The parent_* keys belong to the answered comment. Reading depends on the builder-side names,
   * so each getter key and its builder key must change together.
   */
  @JsonProperty("parent_id")
  public abstract Long getParentId();

  @JsonProperty("quote")
  public abstract String getQuote();

  @JsonProperty("text")
  public abstract String getText();

  @JsonProperty("url")
  public abstract String getUrl();

  /**
   * Возвращает новый билдер.
   * @return - билдер
   */
  public static Builder builder() {
	// Each call returns a fresh builder. Jackson, through the class annotation, creates its own
	// builder for every comment it reads.
	return new AutoValue_Comment.Builder();
  }

  /**
   * Билдер для {@link Comment}.
   */
  public interface Builder {

    /**
     * Задаёт количество ответов на комментарий.
     * @param answersCount - количество ответов
     * @return - билдер инстанса
     */
    @JsonProperty("answers_cnt")
    Builder answersCount(Integer answersCount);

    /**
     * Задаёт автора комментария.
     * @param author - автор
     * @return - билдер инстанса
     */
    @JsonProperty("author")
    Builder author(String author);

    /**
     * Задаёт url аватара комментария.
     * @param avatar - адрес
     * @return - билдер инстанса
     */
    @JsonProperty("ava")
    Builder avatar(String avatar);

    /**
     * Возвращает инстанс {@link Comment}.
     * @return - готовый инстанс {@link Comment}
     */
    Comment build();

    /**
     * Задаёт время комментария.
     * @param date - время
     * @return - билдер инстанса
     */
    @JsonProperty("date")
    Builder date(Long date);

    /**
     * Задаёт id комментария.
     * @param id - id
     * @return - билдер инстанса
     */
    @JsonProperty("id")
    Builder id(Long id);

    /**
     * Задаёт автора родительского комментария.
     * @param parentAuthor - автор родительского комментария
     * @return - билдер инстанса
     */
    @JsonProperty("parent_author")
    Builder parentAuthor(String parentAuthor);

    /**
     * Задаёт url аватара родительского комментария.
     * @param parentAvatar - адрес аватара родительского комментария
     * @return - билдер инстанса
     */
    @JsonProperty("parent_ava")
    Builder parentAvatar(String parentAvatar);

    /**
     * Задаёт id родительского комментария.
     * @param parentId - id родительского комментария
     * @return - билдер инстанса
     */
    @JsonProperty("parent_id")
    Builder parentId(Long parentId);

    /**
     * Задаёт текст цитируемого комментария.
     * @param quote - текст цитируемого комментария
     * @return - билдер инстанса
     */
    @JsonProperty("quote")
    Builder quote(String quote);

    /**
     * Задаёт текст комментария.
     * @param text - текст комментария
     * @return - билдер инстанса
     */
    @JsonProperty("text")
    Builder text(String text);

    /**
     * Задаёт url комментария.
     * @param url - url комментария
     * @return - билдер инстанса
     */
    @JsonProperty("url")
    Builder url(String url);

  }
}
