/*
 * Holds a push-permission answer, allow or deny, together with network signal info, and is
 * published as a StatEvent.PublishableItem. equals and hashCode both cover exactly these two
 * fields.
 */
package app.model;

import json.JsonName;
import kotlin.jvm.internal.Intrinsics;

public final class TypePushRequestItem implements StatEvent.PublishableItem {
  @JsonName("event_type")
  private PushEventType eventType;

  @JsonName("network_signal_info")
  private NetworkSignalInfo networkSignalInfo;

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof TypePushRequestItem)) return false;
    TypePushRequestItem otherItem = (TypePushRequestItem) obj;

    if (this.eventType != otherItem.eventType) return false;
    if (!Intrinsics.areEqual(this.networkSignalInfo, otherItem.networkSignalInfo)) return false;

    return true;
  }

  @Override
  public int hashCode() {
    int result = 0;
    // Gives 31 times the event type's hash plus the signal info's hash, with a null field counting
    // as 0; both null gives 0.
    result = result * 31 + (eventType == null ? 0 : eventType.hashCode());
    result = result * 31 + (networkSignalInfo == null ? 0 : networkSignalInfo.hashCode());
    return result;
  }

  @Override
  public String toString() {
    return "TypePushRequestItem(" +
      "eventType=" + eventType +
      ", networkSignalInfo=" + networkSignalInfo +
      ")";
  }

  /**
   * Only these two answers exist, written to JSON as "allow" and "deny".
   */
  public enum PushEventType {
    @JsonName("allow") ALLOW,
    @JsonName("deny") DENY
  }
}
