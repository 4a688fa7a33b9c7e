/*
 * Represents one partner news item with a required date, url and title and an optional image, each
 * mapped to a JSON key of the same name. The nested Builder rejects null for the required strings
 * at each setter and lets image be null or stay unset. build then reports only the required
 * properties that are missing. equals and hashCode treat a null image as a value of its own.
 */
package ru.pelraro.mailnews.arch.models;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonProperty;

final class AutoValue_PartnerNews extends PartnerNews {

  private final String date;
  private final String url;
  /**
   * The only nullable field; the code below guards it, while date, url and title are assumed
   * non-null.
   */
  private final String image;
  private final String title;

  private AutoValue_PartnerNews(
      String date,
      String url,
      @Nullable String image,
      String title) {
    this.date = date;
    this.url = url;
    this.image = image;
    this.title = title;
  }

  @JsonProperty("date")
  @Override
  public String getDate() {
    return date;
  }

  @JsonProperty("url")
  @Override
  public String getUrl() {
    return url;
  }

  @JsonProperty("image")
  @Nullable
  @Override
  public String getImage() {
    return image;
  }

  @JsonProperty("title")
  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public String toString() {
    return "PartnerNews{"
        + "date=" + date + ", "
        + "url=" + url + ", "
        + "image=" + image + ", "
        + "title=" + title
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PartnerNews) {
      PartnerNews that = (PartnerNews) o;
      // A null image equals only another null image; otherwise String.equals decides.
      return (this.date.equals(that.getDate()))
          && (this.url.equals(that.getUrl()))
          && ((this.image == null) ? (that.getImage() == null) : this.image.equals(that.getImage()))
          && (this.title.equals(that.getTitle()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= date.hashCode();
    h$ *= 1000003;
    h$ ^= url.hashCode();
    h$ *= 1000003;
    // A missing image contributes 0 in place of a string hash, so hashCode never dereferences
    // null.
    h$ ^= (image == null) ? 0 : image.hashCode();
    h$ *= 1000003;
    h$ ^= title.hashCode();
    return h$;
  }

  static final class Builder implements PartnerNews.Builder {
    private String date;
    private String url;
    private String image;
    private String title;
    Builder() {
    }
    @Override
    public PartnerNews.Builder date(String date) {
      if (date == null) {
        throw new NullPointerException("Null date");
      }
      this.date = date;
      return this;
    }
    @Override
    public PartnerNews.Builder url(String url) {
      if (url == null) {
        throw new NullPointerException("Null url");
      }
      this.url = url;
      return this;
    }
    /**
     * Accepts null, so calling image(null) clears an image set earlier.
     */
    @Override
    public PartnerNews.Builder image(@Nullable String image) {
      this.image = image;
      return this;
    }
    @Override
    public PartnerNews.Builder title(String title) {
      if (title == null) {
        throw new NullPointerException("Null title");
      }
      this.title = title;
      return this;
    }
    @Override
    public PartnerNews build() {
      // Checks only date, url and title, so an item built without ever calling image gets a null
      // image rather than an error; with url and title unset, the message ends " url title".
      String missing = "";
      if (this.date == null) {
        missing += " date";
      }
      if (this.url == null) {
        missing += " url";
      }
      if (this.title == null) {
        missing += " title";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_PartnerNews(
          this.date,
          this.url,
          this.image,
          this.title);
    }
  }

}
