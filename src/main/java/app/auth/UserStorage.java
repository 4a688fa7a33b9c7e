/*
 * Persists one signed-in user's short profile in a private preferences file, one key per field,
 * with a "present" flag marking that a profile is stored. saveProfileInfo wipes the file before
 * writing, so a null profile erases it; getProfileInfo rebuilds the profile only when the flag is
 * set.
 */
package app.auth;

import android.content.Context;
import android.content.SharedPreferences;

import com.vk.dto.common.id.UserId;

import app.account2.ProfileShortInfo;

/**
 * Keeps the signed-in user's short profile (name, phone, photo, e-mail, hash and the app/user
 * payload) in the app's preferences; null clears it.
 */
public final class UserStorage implements SplashScreen {
    static final String PREFS = "vk_auth_user_storage";

    public final Context context;

    public UserStorage(Context context) {
        // The application context is kept, so the storage holds no reference to a caller's
        // activity.
        this.context = context.getApplicationContext();
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public ProfileShortInfo getProfileInfo() {
        SharedPreferences p = prefs();
        // Without this flag, a cleared file would read back as a profile whose fields are all
        // null.
        if (!p.getBoolean("present", false)) {
            return null;
        }
        // A payload exists only if its app id was saved; its user id is optional, so an app id
        // alone gives a payload with a null user.
        ProfileShortInfo.Payload payload = p.contains("payload_app_id")
                ? new ProfileShortInfo.Payload(p.getInt("payload_app_id", 0), p.contains("payload_user_id")
                        ? new UserId(p.getLong("payload_user_id", 0L)) : null)
                : null;
        return new ProfileShortInfo(p.getString("first_name", null), p.getString("last_name", null),
                p.getString("phone", null), p.getString("photo_200", null), p.getString("email", null),
                p.getString("user_hash", null), payload);
    }

    public void saveProfileInfo(ProfileShortInfo info) {
        // Clearing first makes each save replace the whole record, so payload keys from an earlier
        // profile never linger.
        SharedPreferences.Editor e = prefs().edit().clear();
        if (info != null) {
            e.putBoolean("present", true)
                    .putString("first_name", info.firstName)
                    .putString("last_name", info.lastName)
                    .putString("phone", info.phone)
                    .putString("photo_200", info.photo200)
                    .putString("email", info.email)
                    .putString("user_hash", info.userHash);
            if (info.payload != null) {
                e.putInt("payload_app_id", info.payload.appId);
                if (info.payload.userId != null) {
                    e.putLong("payload_user_id", info.payload.userId.getValue());
                }
            }
        }
        // apply writes to disk in the background, but a read right after already sees the new
        // values.
        e.apply();
    }
}
