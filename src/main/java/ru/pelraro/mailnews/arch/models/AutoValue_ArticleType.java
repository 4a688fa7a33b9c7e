/*
 * Wraps one int type code as an immutable value with value-based equality. It has no builder, so
 * the int constructor is how instances are made.
 */
package ru.pelraro.mailnews.arch.models;

import com.google.auto.value.AutoValue;

// Value class for ArticleType: what AutoValue generates for it, written out.
final class AutoValue_ArticleType extends ArticleType {

  private final int type;

  AutoValue_ArticleType(int type) {
    this.type = type;
  }

  @Override
  public int getType() {
    return type;
  }

  @Override
  public String toString() {
    return "ArticleType{"
        + "type=" + type
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ArticleType) {
      ArticleType that = (ArticleType) o;
      return this.type == that.getType();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Type 0 hashes to 1000003 and type 1 to 1000002, since the int is XORed in directly.
    int h = 1;
    h *= 1000003;
    h ^= type;
    return h;
  }
}
