/*
 * Holds one required PostCommentResultParcelable and gives it value semantics. The constructor and
 * the builder setter both reject null, so equals, hashCode and toString can use the property
 * without checks. Callers fill a Builder and call build(), which checks that the property was set
 * and then creates the concrete AutoValue_PostCommentResponseWrapperParcelable subclass.
 */
package ru.pelraro.mailnews.arch.network.models;

import android.os.Parcelable;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;
import ru.pelraro.mailnews.arch.models.PostCommentResultParcelable;

// Value class for PostCommentResponseWrapperParcelable: what AutoValue generates for it, written out.
abstract class $AutoValue_PostCommentResponseWrapperParcelable extends PostCommentResponseWrapperParcelable {

  private final PostCommentResultParcelable result;

  /**
   * Throws before assigning, so no instance ever holds a null result.
   */
  $AutoValue_PostCommentResponseWrapperParcelable(PostCommentResultParcelable result) {
    if (result == null) {
      throw new NullPointerException("Null result");
    }
    this.result = result;
  }

  @Override
  public PostCommentResultParcelable getResult() {
    return result;
  }

  @Override
  public String toString() {
    return "PostCommentResponseWrapperParcelable{"
        + "result=" + result
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Tests against the abstract parent type rather than this class, so any implementation whose
    // getResult() equals this result compares equal.
    if (o instanceof PostCommentResponseWrapperParcelable) {
      PostCommentResponseWrapperParcelable that = (PostCommentResponseWrapperParcelable) o;
      return this.result.equals(that.getResult());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Starting at 1 and multiplying before the XOR gives 1000003 ^ result.hashCode(); a result
    // hash of 0, for example, yields 1000003.
    h *= 1000003;
    h ^= result.hashCode();
    return h;
  }

  static final class Builder implements PostCommentResponseWrapperParcelable.Builder {
    private PostCommentResultParcelable result;

    Builder() {
    }

    /**
     * Copies the source's single property, so a builder made this way passes the build() check
     * with no further setter call.
     */
    private Builder(PostCommentResponseWrapperParcelable source) {
      this.result = source.getResult();
    }

    @Override
    public PostCommentResponseWrapperParcelable.Builder result(PostCommentResultParcelable result) {
      if (result == null) {
        throw new NullPointerException("Null result");
      }
      this.result = result;
      return this;
    }

    @Override
    public PostCommentResponseWrapperParcelable build() {
      // Collects the names of unset properties; with result never set, the message reads "Missing
      // required properties: result".
      String missing = "";
      if (this.result == null) {
        missing += " result";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_PostCommentResponseWrapperParcelable(this.result);
    }
  }
}
