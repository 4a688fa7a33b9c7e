/*
 * Immutable holder of a single int marker, whose equality and hash depend only on that number, so
 * two markers holding the same value are interchangeable in comparisons and as keys in hash-based
 * collections.
 */
package ru.pelraro.mailnews.arch.models;

import com.google.auto.value.AutoValue;

// Value class for LoadRefreshMarker: what AutoValue generates for it, written out.
final class AutoValue_LoadRefreshMarker extends LoadRefreshMarker {

  private final int marker;

  AutoValue_LoadRefreshMarker(int marker) {
    this.marker = marker;
  }

  @Override
  public int getMarker() {
    return marker;
  }

  @Override
  public String toString() {
    return "LoadRefreshMarker{"
        + "marker=" + marker
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LoadRefreshMarker) {
      LoadRefreshMarker that = (LoadRefreshMarker) o;
      return this.marker == that.getMarker();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, multiplies by 1000003 and then XORs in the marker; for marker 5 that gives
    // 1000003 ^ 5 = 1000006.
    int h = 1;
    h *= 1000003;
    h ^= marker;
    return h;
  }
}
