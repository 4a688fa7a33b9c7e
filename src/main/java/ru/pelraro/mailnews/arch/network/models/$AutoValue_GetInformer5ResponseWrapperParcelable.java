/*
 * Wraps a single informer value in an immutable object, created through the nested Builder, whose
 * build() hands that one value to a concrete subclass constructor.
 */
package ru.pelraro.mailnews.arch.network.models;

import android.os.Parcelable;
import android.support.annotation.Nullable;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;
import ru.pelraro.mailnews.arch.models.Informer5Parcelable;

// Value class for GetInformer5ResponseWrapperParcelable: what AutoValue generates for it, written out.
abstract class $AutoValue_GetInformer5ResponseWrapperParcelable extends GetInformer5ResponseWrapperParcelable {

  private final Informer5Parcelable informer;

  $AutoValue_GetInformer5ResponseWrapperParcelable(Informer5Parcelable informer) {
    this.informer = informer;
  }

  @Override
  public Informer5Parcelable getInformer() {
    return informer;
  }

  @Override
  public String toString() {
    return "GetInformer5ResponseWrapperParcelable{"
        + "informer=" + informer
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GetInformer5ResponseWrapperParcelable) {
      GetInformer5ResponseWrapperParcelable that = (GetInformer5ResponseWrapperParcelable) o;
      // Equal when both informers are null or when equals holds on them; any object of the parent
      // type can match.
      return (this.informer == null ? that.getInformer() == null : this.informer.equals(that.getInformer()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies the seed 1 by 1000003 and XORs in the informer's hash, so an instance with a null
    // informer hashes to exactly 1000003.
    int h = 1;
    h *= 1000003;
    h ^= (informer == null) ? 0 : informer.hashCode();
    return h;
  }

  static final class Builder implements GetInformer5ResponseWrapperParcelable.Builder {
    private Informer5Parcelable informer;

    Builder() {
    }

    /**
     * Reads the value back through getInformer, so building straight away yields an object equal
     * to the source.
     */
    private Builder(GetInformer5ResponseWrapperParcelable source) {
      this.informer = source.getInformer();
    }

    @Override
    public GetInformer5ResponseWrapperParcelable.Builder informer(Informer5Parcelable val) {
      this.informer = val;
      return this;
    }

    @Override
    public GetInformer5ResponseWrapperParcelable build() {
      // Nothing is checked here, so an instance built without calling informer() holds null.
      return new AutoValue_GetInformer5ResponseWrapperParcelable(this.informer);
    }
  }
}
