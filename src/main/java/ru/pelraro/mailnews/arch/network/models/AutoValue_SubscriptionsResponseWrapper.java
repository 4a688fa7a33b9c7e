/*
 * Concrete value class for SubscriptionsResponseWrapper with three required properties:
 * subscribed, contentId and contentType. The constructor and every builder setter reject null.
 * equals, hashCode and toString all use the order subscribed, contentId, contentType. A Builder
 * collects the values, and build() reports any that are unset before calling the constructor. That
 * constructor's argument order differs from the one in the Parcelable subscription class.
 */
package ru.pelraro.mailnews.arch.network.models;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

// Value class for SubscriptionsResponseWrapper: what AutoValue generates for it, written out.
final class AutoValue_SubscriptionsResponseWrapper extends SubscriptionsResponseWrapper {

  private final Boolean subscribed;
  private final Long contentId;
  private final String contentType;

  /**
   * Takes subscribed, then contentId, then contentType, and checks each for null before assigning
   * it, so a failed check leaves no partly built object in use.
   */
  AutoValue_SubscriptionsResponseWrapper(Boolean subscribed, Long contentId, String contentType) {
    if (subscribed == null) {
      throw new NullPointerException("Null subscribed");
    }
    this.subscribed = subscribed;
    if (contentId == null) {
      throw new NullPointerException("Null contentId");
    }
    this.contentId = contentId;
    if (contentType == null) {
      throw new NullPointerException("Null contentType");
    }
    this.contentType = contentType;
  }

  @Override
  public Boolean getSubscribed() {
    return subscribed;
  }

  @Override
  public Long getContentId() {
    return contentId;
  }

  @Override
  public String getContentType() {
    return contentType;
  }

  @Override
  public String toString() {
    return "SubscriptionsResponseWrapper{"
        + "subscribed=" + subscribed + ", "
        + "contentId=" + contentId + ", "
        + "contentType=" + contentType
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any SubscriptionsResponseWrapper implementation with equal subscribed, contentId and
    // contentType compares equal.
    if (o instanceof SubscriptionsResponseWrapper) {
      SubscriptionsResponseWrapper that = (SubscriptionsResponseWrapper) o;
      return this.subscribed.equals(that.getSubscribed())
          && this.contentId.equals(that.getContentId())
          && this.contentType.equals(that.getContentType());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // subscribed is folded in first; with true (Boolean hash 1231), the first step gives 1000003 ^
    // 1231 = 1001100. That value is then multiplied by 1000003 before contentId's hash is XORed
    // in.
    int h = 1;
    h *= 1000003;
    h ^= subscribed.hashCode();
    h *= 1000003;
    h ^= contentId.hashCode();
    h *= 1000003;
    h ^= contentType.hashCode();
    return h;
  }

  static final class Builder implements SubscriptionsResponseWrapper.Builder {
    private Boolean subscribed;
    private Long contentId;
    private String contentType;

    Builder() {
    }

    /**
     * Copies the three properties from an existing instance, so a builder made this way is already
     * complete.
     */
    private Builder(SubscriptionsResponseWrapper source) {
      this.subscribed = source.getSubscribed();
      this.contentId = source.getContentId();
      this.contentType = source.getContentType();
    }

    @Override
    public SubscriptionsResponseWrapper.Builder subscribed(Boolean subscribed) {
      if (subscribed == null) {
        throw new NullPointerException("Null subscribed");
      }
      this.subscribed = subscribed;
      return this;
    }

    @Override
    public SubscriptionsResponseWrapper.Builder contentId(Long contentId) {
      if (contentId == null) {
        throw new NullPointerException("Null contentId");
      }
      this.contentId = contentId;
      return this;
    }

    @Override
    public SubscriptionsResponseWrapper.Builder contentType(String contentType) {
      if (contentType == null) {
        throw new NullPointerException("Null contentType");
      }
      this.contentType = contentType;
      return this;
    }

    @Override
    public SubscriptionsResponseWrapper build() {
      // Collects every unset property name before throwing, so one failure reports all gaps, such
      // as "Missing required properties: contentId contentType".
      String missing = "";
      if (this.subscribed == null) {
        missing += " subscribed";
      }
      if (this.contentId == null) {
        missing += " contentId";
      }
      if (this.contentType == null) {
        missing += " contentType";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The argument order matches the constructor: subscribed, contentId, contentType.
      return new AutoValue_SubscriptionsResponseWrapper(this.subscribed, this.contentId, this.contentType);
    }
  }
}
