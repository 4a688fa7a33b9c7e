/*
 * Parses an auth confirmation JSON object into an immutable value through fromJson, which reads
 * the session id, an optional profile, the password-screen mode, sign-up fields and parameters,
 * incomplete-field values, an optional hash and the next step. Most keys are optional with
 * defaults, but a present profile must carry first_name and hide_password must match a known code.
 * The nested enums map wire values to constants: PasswordScreenLogic by int code and SignUpStep by
 * string. equals, hashCode and toString cover all ten fields.
 */
package auth4;

import app.font.Intrinsics;
import app.leaderboard.NameReader;
import app.signup.FlowItem;
import app.signup.SignUpIncompleteFields;
import app.signup.SignUpParams;
import bindings.ViewBindings;
import collections.EmptyList;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class VkAuthConfirmResponse {
    public final String sid;
    // Nullable!
    public final ProfileInfo profile;
    public final PasswordScreenLogic passwordScreenLogic;
    public final List<FlowItem> signUpFields;
    public final String restrictedSubject;
    // Optional!
    public final String hash;
    public final SignUpParams signUpParams;
    public final boolean canSkipPassword;
    // Nullable!
    public final SignUpIncompleteFields signUpIncompleteFieldsModel;
    public final SignUpStep nextStep;

    public static final VkAuthConfirmResponse fromJson(JSONObject json, String defaultSid) throws JSONException {
        // When "sid" is absent, org.json returns defaultSid, so the result is whatever the caller
        // passed.
        String sid = json.optString("sid", defaultSid);
        JSONObject profileJson = json.optJSONObject("profile");
        ProfileInfo profile;
        if (profileJson != null) {
            // first_name uses getString, so a profile object without it makes fromJson throw
            // JSONException; the other profile keys are optional.
            String firstName = profileJson.getString("first_name");
            String lastName = NameReader.checkAndOptString(firstName, "json.getString(\"first_name\")", profileJson,
                    "last_name", "json.optString(\"last_name\")");
            boolean has2fa = profileJson.optBoolean("has_2fa");
            // photo_200 falls back to null, whereas phone below falls back to the empty string
            // that optString returns for a missing key.
            String photo200 = profileJson.optString("photo_200", null);
            String phone = profileJson.optString("phone");
            Intrinsics.checkNotNullExpressionValue(phone, "json.optString(\"phone\")");
            // Missing boolean keys read as false.
            boolean canUnbindPhone = profileJson.optBoolean("can_unbind_phone");
            boolean hasPassword = profileJson.optBoolean("has_password");
            profile = new ProfileInfo(firstName, lastName, has2fa, photo200, phone, canUnbindPhone, hasPassword);
        } else {
            profile = null;
        }

        // An absent hide_password means 0, which selects SHOW; 1 gives HIDE and 2 gives SKIP.
        int hidePassword = json.optInt("hide_password", 0);
        PasswordScreenLogic passwordScreenLogic = null;
        for (PasswordScreenLogic logic : PasswordScreenLogic.values()) {
            if (hidePassword == logic.getCode()) {
                passwordScreenLogic = logic;
                break;
            }
        }
        if (passwordScreenLogic == null) {
            // A value outside the three codes, such as 5, fails with IllegalArgumentException
            // rather than JSONException, so callers catching only JSONException will not see it.
            throw new IllegalArgumentException("Unknown value for hide_password field");
        }

        JSONArray signUpFieldsJson = json.optJSONArray("signup_fields");
        // A missing signup_restricted_subject becomes an empty string, not null.
        String restrictedSubject = json.optString("signup_restricted_subject");
        JSONObject signUpParamsJson = json.optJSONObject("signup_params");
        // The minimum defaults to 8 both when signup_params is absent and when it lacks
        // password_min_length; for example {"signup_params":{"password_min_length":6}} gives 6.
        int passwordMinLength = signUpParamsJson != null ? signUpParamsJson.optInt("password_min_length", 8) : 8;
        SignUpParams signUpParams = new SignUpParams(passwordMinLength);
        boolean canSkipPassword = json.optBoolean("can_skip_password");
        SignUpIncompleteFields incompleteFields = SignUpIncompleteFields.fromJson(json.optJSONObject("extend_fields_values"));

        String nextStepValue = json.optString("next_step");
        Intrinsics.checkNotNullExpressionValue(nextStepValue, "json.optString(\"next_step\")");
        // An unknown step leaves nextStep empty
        SignUpStep nextStep = null;
        // Matching is exact and case-sensitive: "auth" yields AUTH, but "AUTH" or a missing key,
        // which reads as an empty string, yields null.
        for (SignUpStep step : SignUpStep.values()) {
            if (Intrinsics.areEqual(nextStepValue, step.getValue())) {
                nextStep = step;
                break;
            }
        }

        Intrinsics.checkNotNullExpressionValue(sid, "sid");
        List<FlowItem> parsedFields = FlowItem.Companion.parseList(signUpFieldsJson);
        // parseList may return null, so EmptyList.INSTANCE is substituted and signUpFields built
        // by fromJson is not null.
        List signUpFields = parsedFields == null ? EmptyList.INSTANCE : parsedFields;
        Intrinsics.checkNotNullExpressionValue(restrictedSubject, "restrictedSubject");
        // hash stays null when absent, unlike restrictedSubject.
        String hash = json.optString("hash", null);
        return new VkAuthConfirmResponse(sid, profile, passwordScreenLogic, signUpFields, restrictedSubject, hash,
                signUpParams, canSkipPassword, incompleteFields, nextStep);
    }

    /**
     * Stores arguments as given without null checks or list copying; the cast only changes the
     * static element type.
     */
    public VkAuthConfirmResponse(String sid, ProfileInfo profile, PasswordScreenLogic passwordScreenLogic, List<? extends FlowItem> signUpFields, String restrictedSubject, String hash, SignUpParams signUpParams, boolean canSkipPassword, SignUpIncompleteFields signUpIncompleteFields, SignUpStep nextStep) {
        this.sid = sid;
        this.profile = profile;
        this.passwordScreenLogic = passwordScreenLogic;
        this.signUpFields = (List<FlowItem>) signUpFields;
        this.restrictedSubject = restrictedSubject;
        this.hash = hash;
        this.signUpParams = signUpParams;
        this.canSkipPassword = canSkipPassword;
        this.signUpIncompleteFieldsModel = signUpIncompleteFields;
        this.nextStep = nextStep;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // sid and passwordScreenLogic are hashed without null guards, so they must be non-null, as
        // fromJson ensures; profile, hash, incomplete fields and nextStep are guarded.
        int result = this.sid.hashCode() * 31;
        result = (result + (this.profile == null ? 0 : this.profile.hashCode())) * 31;
        result = (this.passwordScreenLogic.hashCode() + result) * 31;
        result = helpers.HashHelper.combine(this.signUpFields, result, 31);
        result = ViewBindings.combineHash(this.restrictedSubject, result, 31);
        result = (result + (this.hash == null ? 0 : this.hash.hashCode())) * 31;
        // Only passwordMinLength from signUpParams enters the hash.
        result = (this.signUpParams.passwordMinLength + result) * 31;
        result = (result + (this.canSkipPassword ? 1 : 0)) * 31;
        result = (result + (this.signUpIncompleteFieldsModel == null ? 0 : this.signUpIncompleteFieldsModel.hashCode())) * 31;
        return result + (this.nextStep != null ? this.nextStep.hashCode() : 0);
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VkAuthConfirmResponse)) {
            return false;
        }
        VkAuthConfirmResponse vkAuthConfirmResponse = (VkAuthConfirmResponse) obj;
        return Intrinsics.areEqual(this.sid, vkAuthConfirmResponse.sid) && Intrinsics.areEqual(this.profile, vkAuthConfirmResponse.profile) && this.passwordScreenLogic == vkAuthConfirmResponse.passwordScreenLogic && Intrinsics.areEqual(this.signUpFields, vkAuthConfirmResponse.signUpFields) && Intrinsics.areEqual(this.restrictedSubject, vkAuthConfirmResponse.restrictedSubject) && Intrinsics.areEqual(this.hash, vkAuthConfirmResponse.hash) && Intrinsics.areEqual(this.signUpParams, vkAuthConfirmResponse.signUpParams) && this.canSkipPassword == vkAuthConfirmResponse.canSkipPassword && Intrinsics.areEqual(this.signUpIncompleteFieldsModel, vkAuthConfirmResponse.signUpIncompleteFieldsModel) && this.nextStep == vkAuthConfirmResponse.nextStep;
    }

    @Override // java.lang.Object
    public String toString() {
        return "VkAuthConfirmResponse(sid=" + this.sid + ", profile=" + this.profile + ", passwordScreenLogic=" + this.passwordScreenLogic + ", signUpFields=" + this.signUpFields + ", restrictedSubject=" + this.restrictedSubject + ", hash=" + this.hash + ", signUpParams=" + this.signUpParams + ", canSkipPassword=" + this.canSkipPassword + ", signUpIncompleteFieldsModel=" + this.signUpIncompleteFieldsModel + ", nextStep=" + this.nextStep + ')';
    }

    /**
     * Constants are looked up by code when parsing hide_password; the codes must stay distinct for
     * the first-match loop to be unambiguous.
     */
    public enum PasswordScreenLogic {
        SHOW(0),
        HIDE(1),
        SKIP(2);

        public static final PasswordScreenLogicHolder Companion = new PasswordScreenLogicHolder(null);

        private final int code;

        PasswordScreenLogic(int code) {
            this.code = code;
        }

        public final int getCode() {
            return this.code;
        }

        public static final class PasswordScreenLogicHolder {

            public PasswordScreenLogicHolder(DefaultConstructorMarker defaultConstructorMarker) {
            }
        }
    }

    /**
     * Each constant's value is the exact next_step string it matches in fromJson.
     */
    public enum SignUpStep {
        AUTH("auth"),
        REGISTRATION("registration"),
        SHOW_WITH_PASSWORD("show_with_password"),
        SHOW_WITHOUT_PASSWORD("show_without_password");

        public static final SignUpStepHolder Companion = new SignUpStepHolder(null);

        private final String value;

        SignUpStep(String value) {
            this.value = value;
        }

        public final String getValue() {
            return this.value;
        }

        public static final class SignUpStepHolder {

            public SignUpStepHolder(DefaultConstructorMarker defaultConstructorMarker) {
            }
        }
    }
}
