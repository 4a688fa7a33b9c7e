/*
 * Holds the details of one API request made while the app loads: which method was called, how and
 * when it failed, how many retries it took, network and screen context, and extra feed-screen
 * data. Each field is mapped to a JSON key through JsonName, and the class takes part in JSON
 * mapping as a ResultMapper.JsonModel.
 */
package app.model;

import json.JsonName;
import util.Equality;
import kotlin.jvm.internal.Intrinsics;

/**
 * Информация об отдельном запросе к API во время загрузки приложения
 */
public final class TypeAppLoadingApi implements ResultMapper.JsonModel {
  @JsonName("api_method")
  private ApiText apiMethod;

  @JsonName("error_type")
  private ErrorType errorType;

  @JsonName("error_description")
  private ApiText errorDescription;

  @JsonName("network_info")
  private NetworkInfo networkInfo;

  /**
   * Start and end times are kept as raw strings, so equals compares them as text and the same
   * instant written in two formats counts as different.
   */
  @JsonName("request_start_time")
  private String requestStartTime;

  @JsonName("request_end_time")
  private String requestEndTime;

  /**
   * Primitive, so it is never null and is 0 until set; equals compares it with != instead of
   * areEqual.
   */
  @JsonName("retry_count")
  private int retryCount;

  @JsonName("screen")
  private Screen screen;

  @JsonName("type")
  private AppLoadingType type;

  @JsonName("type_feed_screen_info")
  private FeedScreenInfo typeFeedScreenInfo;

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof TypeAppLoadingApi)) return false;
    TypeAppLoadingApi otherItem = (TypeAppLoadingApi) obj;

    // Object fields go through Intrinsics.areEqual, which treats two nulls as equal and otherwise
    // calls equals, while enums and the int are compared with !=.
    if (!Intrinsics.areEqual(this.networkInfo, otherItem.networkInfo)) return false;
    // apiMethod is not compared
    if (!Equality.areEqual(null, null)) return false;
    if (this.errorType != otherItem.errorType) return false;
    if (!Intrinsics.areEqual(this.requestStartTime, otherItem.requestStartTime)) return false;
    if (!Intrinsics.areEqual(this.requestEndTime, otherItem.requestEndTime)) return false;
    if (this.retryCount != otherItem.retryCount) return false;
    if (this.screen != otherItem.screen) return false;
    // errorDescription is not compared
    if (!Equality.areEqual(null, null)) return false;
    if (this.type != otherItem.type) return false;
    if (!Intrinsics.areEqual(this.typeFeedScreenInfo, otherItem.typeFeedScreenInfo)) return false;

    return true;
  }

  @Override
  public int hashCode() {
    // Leaves out apiMethod and errorDescription, the two fields equals does not compare field to
    // field, so objects that differ only in them get the same hash; retryCount is boxed to enter
    // the varargs.
    return java.util.Objects.hash(networkInfo, errorType, requestStartTime, requestEndTime,
        retryCount, screen, type, typeFeedScreenInfo);
  }

  @Override
  public String toString() {
    // Prints a literal null for apiMethod and errorDescription whatever those fields hold.
    return "TypeAppLoadingApi(" +
      "networkInfo=" + networkInfo +
      ", apiMethod=" + null +
      ", errorType=" + errorType +
      ", requestStartTime=" + requestStartTime +
      ", requestEndTime=" + requestEndTime +
      ", retryCount=" + retryCount +
      ", screen=" + screen +
      ", errorDescription=" + null +
      ", type=" + type +
      ", typeFeedScreenInfo=" + typeFeedScreenInfo +
      ")";
  }

  /**
   * Constants are read and written as the lowercase strings given in JsonName.
   */
  public enum ErrorType {
    @JsonName("parse") PARSE,
    @JsonName("timeout") TIMEOUT
  }

  public enum AppLoadingType {
    /**
     * Its JSON value is the same string as the JSON key of typeFeedScreenInfo.
     */
    @JsonName("type_feed_screen_info") TYPE_FEED_SCREEN_INFO
  }
}
