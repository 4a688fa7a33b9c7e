/*
 * Copies six string members of a Gson profile object into a ProfileShortInfo, each read through
 * one helper that tolerates absent or null members.
 */
package app.account;

import app.account2.ProfileShortInfo;
import app.mappers.ProfileInfoConverter;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Turns the account.getProfileShortInfo answer (ParserTypes.PROFILE_SHORT_INFO) into the signed-in
 * user's ProfileShortInfo. Members the answer lacks stay null; the answer carries no app payload.
 */
public final class ProfileInfoMapper implements io.reactivex.functions.Function<JsonObject, ProfileShortInfo> {
    public final ProfileInfoConverter converter;
    public final int mode;

    public ProfileInfoMapper(ProfileInfoConverter converter, int mode) {
        this.converter = converter;
        this.mode = mode;
    }

    @Override
    public ProfileShortInfo apply(JsonObject profile) {
        return new ProfileShortInfo(string(profile, "first_name"), string(profile, "last_name"), string(profile, "phone"),
                string(profile, "photo_200"), string(profile, "email"), string(profile, "user_hash"), null);
    }

    /**
     * Both an absent member and an explicit JSON null give null. Any other value goes through
     * getAsString, so a numeric member such as 79 comes back as the text "79".
     */
    private static String string(JsonObject profile, String name) {
        JsonElement value = profile.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
