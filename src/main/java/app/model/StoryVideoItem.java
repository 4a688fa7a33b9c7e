/*
 * Plain data holder for one content event: an owner id, a content kind and subtype, network and
 * device info, two lists, an error kind and description, an event kind and an uploading id.
 * equals, hashCode and toString cover every field except the error description, which none of them
 * reads, so objects that differ only there are equal, hash alike and print the same.
 */
package app.model;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class StoryVideoItem implements AppLoadingEvent.TypeAppLoadingEvent {

	public enum EventType {

		@yb.b_2("upload")
		UPLOAD,

		@yb.b_2("download")
		DOWNLOAD,

		@yb.b_2("encode")
		ENCODE
	}

	public enum ContentType {

		@yb.b_2("story")
		STORY,

		@yb.b_2("video_attach")
		VIDEO_ATTACH,

		@yb.b_2("clip")
		CLIP
	}

	public enum ErrorType {

		@yb.b_2("upload")
		UPLOAD,

		@yb.b_2("download")
		DOWNLOAD,

		@yb.b_2("encode")
		ENCODE
	}

	public enum ContentSubtype {

		@yb.b_2("video")
		VIDEO,

		@yb.b_2("photo")
		PHOTO
	}

	@yb.b_2("owner_id")
	private long ownerId;

	@yb.b_2("content_type")
	private ContentType contentType;

	@yb.b_2("content_subtype")
	private ContentSubtype contentSubtype;

	@yb.b_2("network_info")
	private NetworkInfo networkInfo;

	@yb.b_2("content_id")
	private Long contentId;

	@yb.b_2("device_info")
	private DeviceInfo deviceInfo;

	@yb.b_2("event_times")
	private List<Object> eventTimes;

	@yb.b_2("used_encoders")
	private List<Object> usedEncoders;

	@yb.b_2("error_type")
	private ErrorType errorType;

	@yb.b_2("error_description")
	private ApiText errorDescription;

	@yb.b_2("event_type")
	private EventType eventType;

	@yb.b_2("uploading_id")
	private Integer uploadingId;

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof StoryVideoItem)) {
			return false;
		}
		StoryVideoItem other = (StoryVideoItem) o;
		// Fields are compared in declaration order. The owner id and the enums use ==, and the
		// other fields go through Intrinsics.areEqual.
		if (ownerId != other.ownerId) {
			return false;
		}
		if (contentType != other.contentType) {
			return false;
		}
		if (contentSubtype != other.contentSubtype) {
			return false;
		}
		if (!Intrinsics.areEqual(networkInfo, other.networkInfo)) {
			return false;
		}
		// contentId and uploadingId are boxed, so they go through areEqual rather than ==, which
		// would compare Long or Integer identity; null on both sides counts as equal.
		if (!Intrinsics.areEqual(contentId, other.contentId)) {
			return false;
		}
		if (!Intrinsics.areEqual(deviceInfo, other.deviceInfo)) {
			return false;
		}
		// The lists match only when they hold equal elements in the same order, as List.equals
		// defines.
		if (!Intrinsics.areEqual(eventTimes, other.eventTimes)) {
			return false;
		}
		if (!Intrinsics.areEqual(usedEncoders, other.usedEncoders)) {
			return false;
		}
		// ErrorType and EventType share constant names but are separate enums, so each is checked
		// only against its own field.
		if (errorType != other.errorType) {
			return false;
		}
		// the error description takes no part in equality
		if (!Intrinsics.areEqual(null, null)) {
			return false;
		}
		if (eventType != other.eventType) {
			return false;
		}
		if (!Intrinsics.areEqual(uploadingId, other.uploadingId)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		long owner = ownerId;
		// ownerId folds its high and low 32 bits with XOR, the Long.hashCode formula: 5 gives 5,
		// so result is (contentType hash + 155) * 31, and -1 gives 0, the same as 0. contentType,
		// contentSubtype and networkInfo are hashed without null checks, so they must be set
		// before hashCode is called.
		int result = (contentType.hashCode() + (int) (owner ^ owner >>> 32) * 31) * 31;
		result = (contentSubtype.hashCode() + result) * 31;
		result = (networkInfo.hashCode() + result) * 31;
		result = (result + (contentId == null ? 0 : contentId.hashCode())) * 31;
		// a set device info adds its hash
		if (deviceInfo != null) {
			result += deviceInfo.hashCode();
		}
		// Device info was added just above, so eventTimes and every later field keep their
		// own power of 31.
		result = ((result + 0) * 31 + (eventTimes == null ? 0 : eventTimes.hashCode())) * 31;
		result = (result + (usedEncoders == null ? 0 : usedEncoders.hashCode())) * 31;
		// The error description adds 0 to the chain, so objects that equals treats as equal still
		// hash alike.
		result = ((result + (errorType == null ? 0 : errorType.hashCode())) * 31 + 0) * 31;
		result = (result + (eventType == null ? 0 : eventType.hashCode())) * 31;
		// uploadingId is added last, with no further multiplication by 31.
		return result + (uploadingId != null ? uploadingId.hashCode() : 0);
	}

	@Override
	public String toString() {
		// the error description is always printed as null
		return "TypeStoryVideoItem(ownerId=" + ownerId + ", contentType=" + contentType + ", contentSubtype="
				+ contentSubtype + ", networkInfo=" + networkInfo + ", contentId=" + contentId + ", deviceInfo="
				+ deviceInfo + ", eventTimes=" + eventTimes + ", usedEncoders=" + usedEncoders + ", errorType="
				+ errorType + ", errorDescription=" + (String) null + ", eventType=" + eventType + ", uploadingId="
				+ uploadingId + ")";
	}
}
