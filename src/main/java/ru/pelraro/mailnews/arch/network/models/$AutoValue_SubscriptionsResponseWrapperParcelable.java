/*
 * Holds the subscription state for one piece of content: a contentType string, a contentId and a
 * subscribed flag, all three required. The constructor and every builder setter reject null, and
 * equals and hashCode then compare and fold contentId, contentType and subscribed in that order. A
 * Builder gathers the three values, and build() lists any that are unset before creating
 * AutoValue_SubscriptionsResponseWrapperParcelable.
 */
package ru.pelraro.mailnews.arch.network.models;

import android.os.Parcelable;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

// Value class for SubscriptionsResponseWrapperParcelable: what AutoValue generates for it, written out.
abstract class $AutoValue_SubscriptionsResponseWrapperParcelable extends SubscriptionsResponseWrapperParcelable {

  private final String contentType;
  private final Long contentId;
  private final Boolean subscribed;

  /**
   * Takes contentType first, then contentId, then subscribed; build() passes its fields in this
   * order.
   */
  $AutoValue_SubscriptionsResponseWrapperParcelable(String contentType, Long contentId, Boolean subscribed) {
    if (contentType == null) {
      throw new NullPointerException("Null contentType");
    }
    this.contentType = contentType;
    if (contentId == null) {
      throw new NullPointerException("Null contentId");
    }
    this.contentId = contentId;
    if (subscribed == null) {
      throw new NullPointerException("Null subscribed");
    }
    this.subscribed = subscribed;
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
  public Boolean getSubscribed() {
    return subscribed;
  }

  @Override
  public String toString() {
    return "SubscriptionsResponseWrapperParcelable{"
        + "contentId=" + contentId + ", "
        + "contentType=" + contentType + ", "
        + "subscribed=" + subscribed
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares any SubscriptionsResponseWrapperParcelable through its getters, using Long, String
    // and Boolean equals, so a contentId of 5L never equals an Integer 5.
    if (o instanceof SubscriptionsResponseWrapperParcelable) {
      SubscriptionsResponseWrapperParcelable that = (SubscriptionsResponseWrapperParcelable) o;
      return this.contentId.equals(that.getContentId())
          && this.contentType.equals(that.getContentType())
          && this.subscribed.equals(that.getSubscribed());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step computes h = (h * 1000003) ^ hash. A contentId of 5 has Long hash 5, so the first
    // step gives 1000003 ^ 5 = 1000006. A subscribed value of true adds Boolean's hash 1231 in the
    // last step.
    int h = 1;
    h *= 1000003;
    h ^= contentId.hashCode();
    h *= 1000003;
    h ^= contentType.hashCode();
    h *= 1000003;
    h ^= subscribed.hashCode();
    return h;
  }

  static final class Builder implements SubscriptionsResponseWrapperParcelable.Builder {
    private Long contentId;
    private String contentType;
    private Boolean subscribed;

    Builder() {
    }

    /**
     * Copies all three properties, so build() succeeds right away.
     */
    private Builder(SubscriptionsResponseWrapperParcelable source) {
      this.contentId = source.getContentId();
      this.contentType = source.getContentType();
      this.subscribed = source.getSubscribed();
    }

    /**
     * The parameter is named code, but it sets contentId, and the null message names contentId.
     */
    @Override
    public SubscriptionsResponseWrapperParcelable.Builder contentId(Long code) {
      if (code == null) {
        throw new NullPointerException("Null contentId");
      }
      this.contentId = code;
      return this;
    }

    /**
     * The parameter is named result but sets contentType.
     */
    @Override
    public SubscriptionsResponseWrapperParcelable.Builder contentType(String result) {
      if (result == null) {
        throw new NullPointerException("Null contentType");
      }
      this.contentType = result;
      return this;
    }

    /**
     * The parameter is named result but sets subscribed.
     */
    @Override
    public SubscriptionsResponseWrapperParcelable.Builder subscribed(Boolean result) {
      if (result == null) {
        throw new NullPointerException("Null subscribed");
      }
      this.subscribed = result;
      return this;
    }

    @Override
    public SubscriptionsResponseWrapperParcelable build() {
      // Checks contentId, contentType and subscribed in turn. If none was set, the message is
      // "Missing required properties: contentId contentType subscribed".
      String missing = "";
      if (this.contentId == null) {
        missing += " contentId";
      }
      if (this.contentType == null) {
        missing += " contentType";
      }
      if (this.subscribed == null) {
        missing += " subscribed";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The arguments follow the constructor's order, contentType, contentId, subscribed, which
      // differs from the order in which this builder declares its fields.
      return new AutoValue_SubscriptionsResponseWrapperParcelable(this.contentType, this.contentId, this.subscribed);
    }
  }
}
