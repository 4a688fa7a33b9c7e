/*
 * Wraps a single int article type, with no builder and no null checks; equality compares the int.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcelable;
import com.google.auto.value.AutoValue;

// Value class for ArticleTypeParcelable: what AutoValue generates for it, written out.
abstract class $AutoValue_ArticleTypeParcelable extends ArticleTypeParcelable {

  private final int type;

  $AutoValue_ArticleTypeParcelable(int type) {
    this.type = type;
  }

  @Override
  public int getType() {
    return type;
  }

  @Override
  public String toString() {
    return "ArticleTypeParcelable{"
        + "type=" + type
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ArticleTypeParcelable) {
      ArticleTypeParcelable that = (ArticleTypeParcelable) o;
      return this.type == that.getType();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // For type 5 the hash is 1 * 1000003 = 1000003, then 1000003 ^ 5 = 1000006.
    h ^= type;
    return h;
  }
}
