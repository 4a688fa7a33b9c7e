/*
 * Enumerates named feature switches, and each constant carries a key string that matches its
 * annotation value and is its own name in lower case. The enum is Parcelable: writeToParcel stores
 * the constant's name(), and the nested creator turns that name back into the constant with
 * valueOf. Parcelled data therefore depends on constant names, not on their order or their keys.
 * Adding or reordering constants leaves existing names readable, while renaming one makes valueOf
 * throw IllegalArgumentException for data written under the old name.
 */
package account;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.parcelize.Parcelize;
import yb.b_2;

@Parcelize
public enum FeatureFlag implements Parcelable {
    /**
     * Each constant passes the same lowercase string to its annotation and to its constructor; for
     * example, ANIMATED_STICKERS uses animated_stickers.
     */
    @b_2("animated_stickers") ANIMATED_STICKERS("animated_stickers"),
    @b_2("audio_ads") AUDIO_ADS("audio_ads"),
    @b_2("audio_background_limit") AUDIO_BACKGROUND_LIMIT("audio_background_limit"),
    @b_2("audio_recommendations") AUDIO_RECOMMENDATIONS("audio_recommendations"),
    @b_2("audio_restrictions") AUDIO_RESTRICTIONS("audio_restrictions"),
    @b_2("boom") BOOM("boom"),
    @b_2("bugs") BUGS("bugs"),
    @b_2("calls") CALLS("calls"),
    @b_2("camera_pingpong") CAMERA_PINGPONG("camera_pingpong"),
    @b_2("community_stories") COMMUNITY_STORIES("community_stories"),
    @b_2("discover_design_version") DISCOVER_DESIGN_VERSION("discover_design_version"),
    @b_2("discover_preload") DISCOVER_PRELOAD("discover_preload"),
    @b_2("discover_preload_delay") DISCOVER_PRELOAD_DELAY("discover_preload_delay"),
    @b_2("discover_preload_not_seen") DISCOVER_PRELOAD_NOT_SEEN("discover_preload_not_seen"),
    @b_2("feed_type") FEED_TYPE("feed_type"),
    @b_2("im_user_name_type") IM_USER_NAME_TYPE("im_user_name_type"),
    @b_2("force_store_review") FORCE_STORE_REVIEW("force_store_review"),
    @b_2("games") GAMES("games"),
    @b_2("geo_tester") GEO_TESTER("geo_tester"),
    @b_2("gif_autoplay") GIF_AUTOPLAY("gif_autoplay"),
    @b_2("groups_action_button") GROUPS_ACTION_BUTTON("groups_action_button"),
    @b_2("groups_addresses") GROUPS_ADDRESSES("groups_addresses"),
    @b_2("groups_manage") GROUPS_MANAGE("groups_manage"),
    @b_2("inline_comments") INLINE_COMMENTS("inline_comments"),
    @b_2("live_masks") LIVE_MASKS("live_masks"),
    @b_2("live_section") LIVE_SECTION("live_section"),
    @b_2("live_streaming") LIVE_STREAMING("live_streaming"),
    @b_2("market_orders") MARKET_ORDERS("market_orders"),
    @b_2("masks") MASKS("masks"),
    @b_2("money_clubs_p2p") MONEY_CLUBS_P2P("money_clubs_p2p"),
    @b_2("money_p2p") MONEY_P2P("money_p2p"),
    @b_2("money_requests_p2p") MONEY_REQUESTS_P2P("money_requests_p2p"),
    @b_2("need_external_open") NEED_EXTERNAL_OPEN("need_external_open"),
    @b_2("payment_type") PAYMENT_TYPE("payment_type"),
    @b_2("playlists_download") PLAYLISTS_DOWNLOAD("playlists_download"),
    @b_2("podcasts_section") PODCASTS_SECTION("podcasts_section"),
    @b_2("profiler_enabled") PROFILER_ENABLED("profiler_enabled"),
    @b_2("shopping") SHOPPING("shopping"),
    @b_2("stories") STORIES("stories"),
    @b_2("stories_photo_duration") STORIES_PHOTO_DURATION("stories_photo_duration"),
    @b_2("stories_reposts") STORIES_REPOSTS("stories_reposts"),
    @b_2("story_replies") STORY_REPLIES("story_replies"),
    @b_2("video_autoplay") VIDEO_AUTOPLAY("video_autoplay"),
    @b_2("video_discover") VIDEO_DISCOVER("video_discover"),
    @b_2("vk_apps") VK_APPS("vk_apps"),
    @b_2("vk_identity") VK_IDENTITY("vk_identity"),
    @b_2("vklive_app") VKLIVE_APP("vklive_app"),
    @b_2("vkui_community_create") VKUI_COMMUNITY_CREATE("vkui_community_create"),
    @b_2("vkui_community_edit") VKUI_COMMUNITY_EDIT("vkui_community_edit"),
    @b_2("vkui_community_manage") VKUI_COMMUNITY_MANAGE("vkui_community_manage"),
    @b_2("vkui_profile_edit") VKUI_PROFILE_EDIT("vkui_profile_edit"),
    @b_2("wallet") WALLET("wallet"),
    @b_2("webview_authorization") WEBVIEW_AUTHORIZATION("webview_authorization"),
    @b_2("is_recognize_block_me_photo_enabled") IS_RECOGNIZE_BLOCK_ME_PHOTO_ENABLED("is_recognize_block_me_photo_enabled"),
    @b_2("is_recognize_block_friends_photo_enabled") IS_RECOGNIZE_BLOCK_FRIENDS_PHOTO_ENABLED("is_recognize_block_friends_photo_enabled"),
    @b_2("is_recognize_photo_me_enabled") IS_RECOGNIZE_PHOTO_ME_ENABLED("is_recognize_photo_me_enabled"),
    @b_2("is_recognize_show_me_to_friends") IS_RECOGNIZE_SHOW_ME_TO_FRIENDS("is_recognize_show_me_to_friends"),
    @b_2("is_recognize_find_friends") IS_RECOGNIZE_FIND_FRIENDS("is_recognize_find_friends"),
    @b_2("messages_import_contacts") MESSAGES_IMPORT_CONTACTS("messages_import_contacts"),
    @b_2("messages_show_banner_teacher_verification") MESSAGES_SHOW_BANNER_TEACHER_VERIFICATION("messages_show_banner_teacher_verification");

    /**
     * Declared after the constants because a Java enum must list its constants first; Android
     * finds this field by the name CREATOR.
     */
    public static final Creator<FeatureFlag> CREATOR = new FeatureFlagCreator();
    
    /**
     * Set once by the constructor; the parcel form does not include it, because only name() is
     * written.
     */
    private final String key;

    public static final class FeatureFlagCreator implements Creator<FeatureFlag> {
        /**
         * valueOf throws NullPointerException for a null name and IllegalArgumentException for an
         * unknown one. writeToParcel always writes a real constant's name, so only data from
         * another writer or from a renamed constant can trigger this.
         */
        public FeatureFlag createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Constants are parcelled by name
            return FeatureFlag.valueOf(parcel.readString());
        }

        public FeatureFlag[] newArray(int size) {
            return new FeatureFlag[size];
        }
    }

    /**
     * Enum constructors are implicitly private, so each constant's key is fixed here when the
     * class is initialised.
     */
    private FeatureFlag(String key) {
        this.key = key;
    }

    /**
     * Returns 0 because a constant's parcel form is a plain string.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Writes name(), the Java identifier such as ANIMATED_STICKERS, not the lowercase key, because
     * valueOf expects the identifier when reading it back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(name());
    }
}
