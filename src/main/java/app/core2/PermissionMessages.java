/*
 * Maps Android permission names to string resource IDs for messages that send the user to system
 * settings to grant them, with related permissions sharing one message.
 */
package app.core2;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import ru.pelraro.mailnews.R;

public final class PermissionMessages {
    /**
     * Kotlin's mapOf keeps entries in the listed order, and get returns null for any permission
     * not listed here. The resource IDs are boxed with Integer.valueOf to serve as map values.
     * Read and write external storage share the files-and-media message. ACCESS_MEDIA_LOCATION and
     * both location permissions share the location message. Contacts and GET_ACCOUNTS share the
     * contacts message. The calendar pair and the call log pair each share one message, while
     * phone state and activity recognition each have their own.
     */
    public static final Map<String, Integer> messagesByPermission = MapsKt.mapOf(
            TuplesKt.to("android.permission.CAMERA", Integer.valueOf(R.string.vk_permissions_go_to_settings_camera)),
            TuplesKt.to("android.permission.RECORD_AUDIO", Integer.valueOf(R.string.vk_permissions_go_to_settings_michrophone)),
            TuplesKt.to("android.permission.READ_EXTERNAL_STORAGE", Integer.valueOf(R.string.vk_permissions_go_to_settings_files_and_media)),
            TuplesKt.to("android.permission.WRITE_EXTERNAL_STORAGE", Integer.valueOf(R.string.vk_permissions_go_to_settings_files_and_media)),
            TuplesKt.to("android.permission.ACCESS_MEDIA_LOCATION", Integer.valueOf(R.string.vk_permissions_go_to_settings_location)),
            TuplesKt.to("android.permission.ACCESS_COARSE_LOCATION", Integer.valueOf(R.string.vk_permissions_go_to_settings_location)),
            TuplesKt.to("android.permission.ACCESS_FINE_LOCATION", Integer.valueOf(R.string.vk_permissions_go_to_settings_location)),
            TuplesKt.to("android.permission.READ_CONTACTS", Integer.valueOf(R.string.vk_permissions_go_to_settings_contacts)),
            TuplesKt.to("android.permission.WRITE_CONTACTS", Integer.valueOf(R.string.vk_permissions_go_to_settings_contacts)),
            TuplesKt.to("android.permission.GET_ACCOUNTS", Integer.valueOf(R.string.vk_permissions_go_to_settings_contacts)),
            TuplesKt.to("android.permission.WRITE_CALENDAR", Integer.valueOf(R.string.vk_permissions_go_to_settings_calendar)),
            TuplesKt.to("android.permission.READ_CALENDAR", Integer.valueOf(R.string.vk_permissions_go_to_settings_calendar)),
            TuplesKt.to("android.permission.READ_CALL_LOG", Integer.valueOf(R.string.vk_permissions_go_to_settings_call_history)),
            TuplesKt.to("android.permission.WRITE_CALL_LOG", Integer.valueOf(R.string.vk_permissions_go_to_settings_call_history)),
            TuplesKt.to("android.permission.READ_PHONE_STATE", Integer.valueOf(R.string.vk_permissions_go_to_settings_telephone)),
            TuplesKt.to("android.permission.ACTIVITY_RECOGNITION", Integer.valueOf(R.string.vk_permissions_go_to_settings_activity_recognition))
    );
}
