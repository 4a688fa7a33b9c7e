package methods;

import app.base.ApiRequest;
import app.task.ApiManager2;
import app.task.ApiRequestSpec;
import auth4.AuthResponse;
import com.vk.dto.common.id.UserId;
import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;

/**
 * Asks for the user's info (API method users.getInfo) with the given privacy flags and fields; the
 * flags go as 1 or 0. The answer's response object is read into an AuthResponse.
 */
public final class UserInfoRequest extends ApiRequest<AuthResponse> {
    public final String privacyFlagsCsv;
    public final String fields;
    public final boolean withPhotos;
    public final boolean withStories;
    public final boolean includeClubSpecial;
    public final boolean includeCounters;
    public final boolean extended;

    /** The bit with value 64 means extended was not given and falls back to false. */
    public UserInfoRequest(String privacyFlagsCsv, String fields, boolean withPhotos, boolean withStories,
                           boolean includeClubSpecial, boolean includeCounters, boolean extended, int defaults) {
        this.privacyFlagsCsv = privacyFlagsCsv;
        this.fields = fields;
        this.withPhotos = withPhotos;
        this.withStories = withStories;
        this.includeClubSpecial = includeClubSpecial;
        this.includeCounters = includeCounters;
        this.extended = (defaults & 64) != 0 ? false : extended;
    }

    @Override
    public Object execute(ApiManager2 manager) {
        Intrinsics.checkNotNullParameter(manager, "manager");
        ApiRequestSpec.Builder builder = new ApiRequestSpec.Builder();
        builder.url = manager.getMethodUrl("users.getInfo");
        builder.add("privacy_flags", this.privacyFlagsCsv);
        builder.add("fields", this.fields);
        builder.add("with_photos", this.withPhotos ? "1" : "0");
        builder.add("with_stories", this.withStories ? "1" : "0");
        builder.add("include_club_special", this.includeClubSpecial ? "1" : "0");
        builder.add("include_counters", this.includeCounters ? "1" : "0");
        builder.add("extended", this.extended ? "1" : "0");
        builder.add("v", manager.session.apiVersion);
        return manager.sendRequest(new ApiRequestSpec(builder), null, json -> parse(json.getJSONObject("response")));
    }

    /** Missing keys read as empty, 0 or false; a missing or unknown code type as null, a missing user_id as null. */
    public static AuthResponse parse(JSONObject json) {
        long userId = json.optLong("user_id", -1L);
        return new AuthResponse(json.optString("sid"), json.optString("phone_mask"),
                type(json.optString("code_type")), type(json.optString("next_code_type")),
                json.optInt("code_length"), json.optLong("deadline"), json.optBoolean("is_signup"),
                json.optBoolean("password_allowed"), json.optBoolean("show_prefill"), json.optString("extra"),
                json.optString("prefill_extra"), json.optString("validation_info"), json.optInt("extra_state"),
                userId < 0 ? null : new UserId(userId));
    }

    private static AuthResponse.ValidationType type(String name) {
        for (AuthResponse.ValidationType type : AuthResponse.ValidationType.values()) {
            if (type.name().equals(name)) {
                return type;
            }
        }
        return null;
    }
}
