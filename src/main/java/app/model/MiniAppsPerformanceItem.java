/*
 * Records a mini-app loading event as a TypeAppLoadingEvent.Payload. It has fourteen String fields
 * named for timing steps from start to end, followed by success, cache and archive flags, an app
 * id, a webview URL, a version, error details and a track code. All twenty-four fields are
 * nullable reference types. equals and hashCode walk every field in declaration order, and
 * toString prints them in that same order by chaining appender helpers. A new field must be added
 * at the same position in all three methods to keep them consistent.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import app.format.StringBuilderAnswersNullability;
import app.json.JsonKey;
import app.strings.StringPairAppender;
import app.strings.StringPairFinisher;
import app.text.BooleanPairAppender;
import app.text.IntegerPairAppender;
import app.text.StringBooleanAppender;

public final class MiniAppsPerformanceItem implements TypeAppLoadingEvent.Payload {

    /**
     * The timing values are held as strings, not numbers, so equality and hashing compare their
     * exact text; "1.0" and "1" count as different.
     */
    @JsonKey(value = "start_time")
    private final String startTime = null;

    @JsonKey(value = "resolve_screen_name_time")
    private final String resolveScreenNameTime = null;

    @JsonKey(value = "get_service_app_time")
    private final String getServiceAppTime = null;

    @JsonKey(value = "embedded_url_time")
    private final String embeddedUrlTime = null;

    @JsonKey(value = "screen_open_time")
    private final String screenOpenTime = null;

    @JsonKey(value = "odr_start_load_time")
    private final String odrStartLoadTime = null;

    @JsonKey(value = "odr_end_load_time")
    private final String odrEndLoadTime = null;

    @JsonKey(value = "odr_unzip_time")
    private final String odrUnzipTime = null;

    @JsonKey(value = "webview_start_load_time")
    private final String webviewStartLoadTime = null;

    @JsonKey(value = "webview_dns_look_up_time")
    private final String webviewDnsLookUpTime = null;

    @JsonKey(value = "webview_end_load_time")
    private final String webviewEndLoadTime = null;

    @JsonKey(value = "webview_render_time")
    private final String webviewRenderTime = null;

    @JsonKey(value = "app_init_time")
    private final String appInitTime = null;

    @JsonKey(value = "end_time")
    private final String endTime = null;

    /**
     * A boxed Boolean lets a missing value stay null, and equals and hashCode keep null distinct
     * from false.
     */
    @JsonKey(value = "is_success")
    private final Boolean isSuccess = null;

    @JsonKey(value = "app_id")
    private final Integer appId = null;

    @JsonKey(value = "webview_url")
    private final String webviewUrl = null;

    @JsonKey(value = "from_cache")
    private final Boolean fromCache = null;

    @JsonKey(value = "is_odr")
    private final Boolean isOdr = null;

    @JsonKey(value = "has_odr_archive")
    private final Boolean hasOdrArchive = null;

    @JsonKey(value = "odr_version")
    private final Integer odrVersion = null;

    /**
     * errorCode and errorDescription are checked independently, so either one may be set while the
     * other is null.
     */
    @JsonKey(value = "error_code")
    private final Integer errorCode = null;

    @JsonKey(value = "error_description")
    private final String errorDescription = null;

    @JsonKey(value = "track_code")
    private final String trackCode = null;

    /**
     * equals returns false at the first differing field, checking fields in declaration order.
     * Every comparison goes through Intrinsics.areEqual, so two nulls count as equal and a null
     * never equals a set value.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The instanceof test also rejects null, because null is not an instance of any class.
        if (!(other instanceof MiniAppsPerformanceItem)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.startTime, ((MiniAppsPerformanceItem) other).startTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.resolveScreenNameTime, ((MiniAppsPerformanceItem) other).resolveScreenNameTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.getServiceAppTime, ((MiniAppsPerformanceItem) other).getServiceAppTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.embeddedUrlTime, ((MiniAppsPerformanceItem) other).embeddedUrlTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.screenOpenTime, ((MiniAppsPerformanceItem) other).screenOpenTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.odrStartLoadTime, ((MiniAppsPerformanceItem) other).odrStartLoadTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.odrEndLoadTime, ((MiniAppsPerformanceItem) other).odrEndLoadTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.odrUnzipTime, ((MiniAppsPerformanceItem) other).odrUnzipTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.webviewStartLoadTime, ((MiniAppsPerformanceItem) other).webviewStartLoadTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.webviewDnsLookUpTime, ((MiniAppsPerformanceItem) other).webviewDnsLookUpTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.webviewEndLoadTime, ((MiniAppsPerformanceItem) other).webviewEndLoadTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.webviewRenderTime, ((MiniAppsPerformanceItem) other).webviewRenderTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appInitTime, ((MiniAppsPerformanceItem) other).appInitTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.endTime, ((MiniAppsPerformanceItem) other).endTime)) {
            return false;
        }
        // Boxed Booleans and Integers are compared with equals, not ==, so two separately boxed
        // values holding true, or the same number, still match.
        if (!Intrinsics.areEqual(this.isSuccess, ((MiniAppsPerformanceItem) other).isSuccess)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appId, ((MiniAppsPerformanceItem) other).appId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.webviewUrl, ((MiniAppsPerformanceItem) other).webviewUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fromCache, ((MiniAppsPerformanceItem) other).fromCache)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isOdr, ((MiniAppsPerformanceItem) other).isOdr)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hasOdrArchive, ((MiniAppsPerformanceItem) other).hasOdrArchive)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.odrVersion, ((MiniAppsPerformanceItem) other).odrVersion)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorCode, ((MiniAppsPerformanceItem) other).errorCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorDescription, ((MiniAppsPerformanceItem) other).errorDescription)) {
            return false;
        }
        // The last comparison's result is returned directly, so true here means all twenty-four
        // fields matched.
        return Intrinsics.areEqual(this.trackCode, ((MiniAppsPerformanceItem) other).trackCode);
    }

    /**
     * Uses the usual 31-multiplier fold starting at 0. Each step adds the field's hash, or 0 for
     * null, and multiplies by 31. The last field is added without the multiply.
     */
    @Override
    public int hashCode() {
        String startTime = this.startTime;
        // With only trackCode set to "a" and everything else null, every intermediate value stays
        // 0 and the result is "a".hashCode() = 97. A value in startTime would instead be
        // multiplied by 31 twenty-three times, with int overflow wrapping around.
        int result = (startTime == null ? 0 : startTime.hashCode()) * 31;
        String resolveScreenNameTime = this.resolveScreenNameTime;
        int result2 = (result + (resolveScreenNameTime == null ? 0 : resolveScreenNameTime.hashCode())) * 31;
        String getServiceAppTime = this.getServiceAppTime;
        int result3 = (result2 + (getServiceAppTime == null ? 0 : getServiceAppTime.hashCode())) * 31;
        String embeddedUrlTime = this.embeddedUrlTime;
        int result4 = (result3 + (embeddedUrlTime == null ? 0 : embeddedUrlTime.hashCode())) * 31;
        String screenOpenTime = this.screenOpenTime;
        int result5 = (result4 + (screenOpenTime == null ? 0 : screenOpenTime.hashCode())) * 31;
        String odrStartLoadTime = this.odrStartLoadTime;
        int result6 = (result5 + (odrStartLoadTime == null ? 0 : odrStartLoadTime.hashCode())) * 31;
        String odrEndLoadTime = this.odrEndLoadTime;
        int result7 = (result6 + (odrEndLoadTime == null ? 0 : odrEndLoadTime.hashCode())) * 31;
        String odrUnzipTime = this.odrUnzipTime;
        int result8 = (result7 + (odrUnzipTime == null ? 0 : odrUnzipTime.hashCode())) * 31;
        String webviewStartLoadTime = this.webviewStartLoadTime;
        int result9 = (result8 + (webviewStartLoadTime == null ? 0 : webviewStartLoadTime.hashCode())) * 31;
        String webviewDnsLookUpTime = this.webviewDnsLookUpTime;
        int result10 = (result9 + (webviewDnsLookUpTime == null ? 0 : webviewDnsLookUpTime.hashCode())) * 31;
        String webviewEndLoadTime = this.webviewEndLoadTime;
        int result11 = (result10 + (webviewEndLoadTime == null ? 0 : webviewEndLoadTime.hashCode())) * 31;
        String webviewRenderTime = this.webviewRenderTime;
        int result12 = (result11 + (webviewRenderTime == null ? 0 : webviewRenderTime.hashCode())) * 31;
        String appInitTime = this.appInitTime;
        int result13 = (result12 + (appInitTime == null ? 0 : appInitTime.hashCode())) * 31;
        String endTime = this.endTime;
        int result14 = (result13 + (endTime == null ? 0 : endTime.hashCode())) * 31;
        Boolean isSuccess = this.isSuccess;
        // Boolean.hashCode gives 1231 for true and 1237 for false, so a null flag, which adds 0,
        // hashes differently from false.
        int result15 = (result14 + (isSuccess == null ? 0 : isSuccess.hashCode())) * 31;
        Integer appId = this.appId;
        // An Integer hashes to its own int value, so an appId of 7 adds 7 at this step before the
        // next multiply.
        int result16 = (result15 + (appId == null ? 0 : appId.hashCode())) * 31;
        String webviewUrl = this.webviewUrl;
        int result17 = (result16 + (webviewUrl == null ? 0 : webviewUrl.hashCode())) * 31;
        Boolean fromCache = this.fromCache;
        int result18 = (result17 + (fromCache == null ? 0 : fromCache.hashCode())) * 31;
        Boolean isOdr = this.isOdr;
        int result19 = (result18 + (isOdr == null ? 0 : isOdr.hashCode())) * 31;
        Boolean hasOdrArchive = this.hasOdrArchive;
        int result20 = (result19 + (hasOdrArchive == null ? 0 : hasOdrArchive.hashCode())) * 31;
        Integer odrVersion = this.odrVersion;
        int result21 = (result20 + (odrVersion == null ? 0 : odrVersion.hashCode())) * 31;
        Integer errorCode = this.errorCode;
        int result22 = (result21 + (errorCode == null ? 0 : errorCode.hashCode())) * 31;
        String errorDescription = this.errorDescription;
        int result23 = (result22 + (errorDescription == null ? 0 : errorDescription.hashCode())) * 31;
        String trackCode = this.trackCode;
        // Overflow in the earlier multiplications wraps around in two's complement, and no
        // exception is thrown.
        return result23 + (trackCode != null ? trackCode.hashCode() : 0);
    }

    /**
     * Copies every field into a local first, then builds "TypeMiniAppsPerformance(" followed by
     * name=value pairs in declaration order and a closing parenthesis.
     */
    @Override
    public String toString() {
        String startTime = this.startTime;
        String resolveScreenNameTime = this.resolveScreenNameTime;
        String getServiceAppTime = this.getServiceAppTime;
        String embeddedUrlTime = this.embeddedUrlTime;
        String screenOpenTime = this.screenOpenTime;
        String odrStartLoadTime = this.odrStartLoadTime;
        String odrEndLoadTime = this.odrEndLoadTime;
        String odrUnzipTime = this.odrUnzipTime;
        String webviewStartLoadTime = this.webviewStartLoadTime;
        String webviewDnsLookUpTime = this.webviewDnsLookUpTime;
        String webviewEndLoadTime = this.webviewEndLoadTime;
        String webviewRenderTime = this.webviewRenderTime;
        String appInitTime = this.appInitTime;
        String endTime = this.endTime;
        Boolean isSuccess = this.isSuccess;
        Integer appId = this.appId;
        String webviewUrl = this.webviewUrl;
        Boolean fromCache = this.fromCache;
        Boolean isOdr = this.isOdr;
        Boolean hasOdrArchive = this.hasOdrArchive;
        Integer odrVersion = this.odrVersion;
        Integer errorCode = this.errorCode;
        String errorDescription = this.errorDescription;
        String trackCode = this.trackCode;
        // buildString3 receives the opening label, the first two values and the label for the
        // third field, and returns the builder that the later calls extend.
        StringBuilder builder = StringBuilderAnswersNullability.buildString3("TypeMiniAppsPerformance(startTime=", startTime, ", resolveScreenNameTime=", resolveScreenNameTime, ", getServiceAppTime=");
        // Each StringPairAppender call takes a value, the next label, the value after it and the
        // label after that. The calls therefore chain without gaps: this one begins with
        // getServiceAppTime, whose label the previous call supplied.
        StringPairAppender.append(builder, getServiceAppTime, ", embeddedUrlTime=", embeddedUrlTime, ", screenOpenTime=");
        StringPairAppender.append(builder, screenOpenTime, ", odrStartLoadTime=", odrStartLoadTime, ", odrEndLoadTime=");
        StringPairAppender.append(builder, odrEndLoadTime, ", odrUnzipTime=", odrUnzipTime, ", webviewStartLoadTime=");
        StringPairAppender.append(builder, webviewStartLoadTime, ", webviewDnsLookUpTime=", webviewDnsLookUpTime, ", webviewEndLoadTime=");
        StringPairAppender.append(builder, webviewEndLoadTime, ", webviewRenderTime=", webviewRenderTime, ", appInitTime=");
        StringPairAppender.append(builder, appInitTime, ", endTime=", endTime, ", isSuccess=");
        // The Boolean and Integer in the middle are appended directly with StringBuilder.append,
        // which writes "null" for a missing value.
        builder.append(isSuccess);
        builder.append(", appId=");
        builder.append(appId);
        builder.append(", webviewUrl=");
        // The helper names follow the types of the two values each one takes: a String and a
        // Boolean here, then two Booleans, then two Integers, matching the field types in that
        // order.
        StringBooleanAppender.append(builder, webviewUrl, ", fromCache=", fromCache, ", isOdr=");
        BooleanPairAppender.append(builder, isOdr, ", hasOdrArchive=", hasOdrArchive, ", odrVersion=");
        IntegerPairAppender.append(builder, odrVersion, ", errorCode=", errorCode, ", errorDescription=");
        // The final helper adds the last two values and the closing parenthesis, and its String
        // result is what toString returns.
        return StringPairFinisher.appendAndBuild(builder, errorDescription, ", trackCode=", trackCode, ")");
    }
}
