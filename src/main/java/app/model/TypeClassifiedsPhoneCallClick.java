/*
 * Holds one click on a listing's phone-call action: listing id and URL, owner id, optional item
 * id, a track code and the screen it came from. It gives value-based equals, a hand-built hashCode
 * over the same six fields, and a readable toString.
 */
package app.model;

import auth.AuthScreen;

import json.JsonName;
import kotlin.jvm.internal.Intrinsics;

public final class TypeClassifiedsPhoneCallClick {
  @JsonName("classified_id")
  private String classifiedId;

  /**
   * ownerId is a primitive long and always has a value, while itemId is a boxed Long and may be
   * null, so the two are compared and hashed differently.
   */
  @JsonName("owner_id")
  private long ownerId;

  @JsonName("classified_url")
  private String classifiedUrl;

  @JsonName("item_id")
  private Long itemId;

  @JsonName("track_code")
  private String trackCode;

  @JsonName("source_screen")
  private AuthScreen sourceScreen;

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof TypeClassifiedsPhoneCallClick)) return false;
    TypeClassifiedsPhoneCallClick otherItem = (TypeClassifiedsPhoneCallClick) obj;

    if (!Intrinsics.areEqual(this.classifiedId, otherItem.classifiedId)) return false;
    if (this.ownerId != otherItem.ownerId) return false;
    if (!Intrinsics.areEqual(this.classifiedUrl, otherItem.classifiedUrl)) return false;
    if (!Intrinsics.areEqual(this.itemId, otherItem.itemId)) return false;
    if (!Intrinsics.areEqual(this.trackCode, otherItem.trackCode)) return false;
    if (this.sourceScreen != otherItem.sourceScreen) return false;

    return true;
  }

  @Override
  public int hashCode() {
    // Starts at 0, and each step multiplies by 31 and adds one field's hash, with null fields
    // adding 0; with every reference null and ownerId 0 the result is 0.
    int result = 0;
    result = result * 31 + ((classifiedId == null ? 0 : classifiedId.hashCode()));
    // Folds the 64-bit id into an int by XOR-ing its high and low halves; for ownerId = 1L << 32
    // that gives 1.
    result = result * 31 + ((int) (ownerId ^ (ownerId >>> 32)));
    result = result * 31 + ((classifiedUrl == null ? 0 : classifiedUrl.hashCode()));
    result = result * 31 + ((itemId == null ? 0 : itemId.hashCode()));
    result = result * 31 + ((trackCode == null ? 0 : trackCode.hashCode()));
    result = result * 31 + ((sourceScreen == null ? 0 : sourceScreen.hashCode()));
    return result;
  }

  @Override
  public String toString() {
    return "TypeClassifiedsPhoneCallClick(" +
      "classifiedId=" + classifiedId +
      ", ownerId=" + ownerId +
      ", classifiedUrl=" + classifiedUrl +
      ", itemId=" + itemId +
      ", trackCode=" + trackCode +
      ", sourceScreen=" + sourceScreen +
      ")";
  }
}
