/*
 * Defines the fixed set of posting-screen events as an enum whose constants Gson reads and writes
 * through their @SerializedName strings rather than their Java names. Each wire string is the
 * constant name in lower case, but the annotation is what Gson uses, so renaming a constant
 * without its annotation keeps the JSON value unchanged. Reordering constants changes ordinal()
 * but not the JSON form.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public enum PostingEvent {
    /**
     * The first four constants cover publishing immediately, scheduling a postponed post, and
     * opening or closing the screen; a JSON value must match these strings exactly, including
     * case, to map onto a constant.
     */
    @SerializedName("post_now")
    POST_NOW,

    @SerializedName("create_postponed")
    CREATE_POSTPONED,

    @SerializedName("open")
    OPEN,

    @SerializedName("close")
    CLOSE,

    /**
     * These icon clicks are separate from the later CLICK_TO_STORY, CLICK_TO_LIVE,
     * CLICK_TO_GALLERY and CLICK_TO_CLIP constants: "click_to_story_icon" and "click_to_story" are
     * two distinct wire values and must not be merged.
     */
    @SerializedName("click_to_story_icon")
    CLICK_TO_STORY_ICON,

    @SerializedName("click_to_live_icon")
    CLICK_TO_LIVE_ICON,

    @SerializedName("click_to_gallery_icon")
    CLICK_TO_GALLERY_ICON,

    @SerializedName("click_to_clip_icon")
    CLICK_TO_CLIP_ICON,

    @SerializedName("select_author")
    SELECT_AUTHOR,

    @SerializedName("change_author")
    CHANGE_AUTHOR,

    @SerializedName("change_privacy")
    CHANGE_PRIVACY,

    /**
     * Select and change come in pairs here and for subjects, so a first choice and a later edit
     * produce different event strings.
     */
    @SerializedName("select_postponed")
    SELECT_POSTPONED,

    @SerializedName("change_postponed")
    CHANGE_POSTPONED,

    @SerializedName("select_subjects")
    SELECT_SUBJECTS,

    @SerializedName("change_subjects")
    CHANGE_SUBJECTS,

    @SerializedName("delete_attach")
    DELETE_ATTACH,

    @SerializedName("open_settings")
    OPEN_SETTINGS,

    @SerializedName("create_copyright")
    CREATE_COPYRIGHT,

    @SerializedName("attach_copyright")
    ATTACH_COPYRIGHT,

    @SerializedName("hide_repost_to_story")
    HIDE_REPOST_TO_STORY,

    /**
     * Gallery events run from opening and browsing a directory through selecting and then
     * attaching photos or videos, with separate values for capturing media from the camera inside
     * the gallery.
     */
    @SerializedName("open_gallery")
    OPEN_GALLERY,

    @SerializedName("change_directory")
    CHANGE_DIRECTORY,

    @SerializedName("select_photo")
    SELECT_PHOTO,

    @SerializedName("attach_photo")
    ATTACH_PHOTO,

    @SerializedName("select_video")
    SELECT_VIDEO,

    @SerializedName("attach_video")
    ATTACH_VIDEO,

    @SerializedName("open_camera_from_gallery")
    OPEN_CAMERA_FROM_GALLERY,

    @SerializedName("make_photo_from_gallery")
    MAKE_PHOTO_FROM_GALLERY,

    @SerializedName("make_video_from_gallery")
    MAKE_VIDEO_FROM_GALLERY,

    @SerializedName("open_music")
    OPEN_MUSIC,

    @SerializedName("attach_music")
    ATTACH_MUSIC,

    /**
     * Constants from here to ATTACH_PLACE mostly pair an open_ event with a matching attach_ event
     * for each attachment source.
     */
    @SerializedName("open_my_photo")
    OPEN_MY_PHOTO,

    @SerializedName("open_album")
    OPEN_ALBUM,

    @SerializedName("open_album_all")
    OPEN_ALBUM_ALL,

    @SerializedName("open_marks_all")
    OPEN_MARKS_ALL,

    @SerializedName("attach_my_photo")
    ATTACH_MY_PHOTO,

    @SerializedName("click_to_mention")
    CLICK_TO_MENTION,

    @SerializedName("click_to_mention_suggest")
    CLICK_TO_MENTION_SUGGEST,

    @SerializedName("open_my_video")
    OPEN_MY_VIDEO,

    @SerializedName("attach_my_video")
    ATTACH_MY_VIDEO,

    @SerializedName("open_playlists")
    OPEN_PLAYLISTS,

    @SerializedName("attach_playlists")
    ATTACH_PLAYLISTS,

    @SerializedName("open_doc")
    OPEN_DOC,

    @SerializedName("attach_doc")
    ATTACH_DOC,

    @SerializedName("open_poll")
    OPEN_POLL,

    @SerializedName("attach_poll")
    ATTACH_POLL,

    @SerializedName("open_product")
    OPEN_PRODUCT,

    @SerializedName("attach_product")
    ATTACH_PRODUCT,

    @SerializedName("open_place")
    OPEN_PLACE,

    @SerializedName("attach_place")
    ATTACH_PLACE,

    /**
     * Poster and background events, including the custom-background flow of opening, adding,
     * selecting and saving.
     */
    @SerializedName("open_poster")
    OPEN_POSTER,

    @SerializedName("close_poster")
    CLOSE_POSTER,

    @SerializedName("select_background")
    SELECT_BACKGROUND,

    @SerializedName("change_background_type")
    CHANGE_BACKGROUND_TYPE,

    @SerializedName("open_poster_custom")
    OPEN_POSTER_CUSTOM,

    @SerializedName("add_custom_background")
    ADD_CUSTOM_BACKGROUND,

    @SerializedName("select_custom_background")
    SELECT_CUSTOM_BACKGROUND,

    @SerializedName("save_custom_background")
    SAVE_CUSTOM_BACKGROUND,

    /**
     * Best-friends list editing, with friends and chats chosen either from suggestions or from
     * search, ending with a save of the list.
     */
    @SerializedName("select_best_friends")
    SELECT_BEST_FRIENDS,

    @SerializedName("edit_best_friends")
    EDIT_BEST_FRIENDS,

    @SerializedName("add_friends_from_chat")
    ADD_FRIENDS_FROM_CHAT,

    @SerializedName("clear")
    CLEAR,

    @SerializedName("more_chats")
    MORE_CHATS,

    @SerializedName("select_friend_from_search")
    SELECT_FRIEND_FROM_SEARCH,

    @SerializedName("select_chat_from_search")
    SELECT_CHAT_FROM_SEARCH,

    @SerializedName("save_best_friends_list")
    SAVE_BEST_FRIENDS_LIST,

    /**
     * The save and cancel choices of the update popup are two separate values rather than a single
     * event carrying a flag.
     */
    @SerializedName("update_popup_save")
    UPDATE_POPUP_SAVE,

    @SerializedName("update_popup_cancel")
    UPDATE_POPUP_CANCEL,

    @SerializedName("click_to_lock_best_friends")
    CLICK_TO_LOCK_BEST_FRIENDS,

    @SerializedName("click_to_lock_friends")
    CLICK_TO_LOCK_FRIENDS,

    @SerializedName("create_post_from_popup_best")
    CREATE_POST_FROM_POPUP_BEST,

    @SerializedName("create_post_from_popup_friends")
    CREATE_POST_FROM_POPUP_FRIENDS,

    @SerializedName("edit_best_friends_from_popup")
    EDIT_BEST_FRIENDS_FROM_POPUP,

    @SerializedName("post_recognized")
    POST_RECOGNIZED,

    /**
     * Constants from here on belong to the plus-button menu, which has its own open and close
     * values distinct from OPEN and CLOSE above.
     */
    @SerializedName("click_to_plus")
    CLICK_TO_PLUS,

    @SerializedName("click_to_gallery")
    CLICK_TO_GALLERY,

    @SerializedName("click_to_story")
    CLICK_TO_STORY,

    @SerializedName("click_to_clip")
    CLICK_TO_CLIP,

    @SerializedName("click_to_ad")
    CLICK_TO_AD,

    @SerializedName("click_to_textlive")
    CLICK_TO_TEXTLIVE,

    @SerializedName("open_posting_from_plus")
    OPEN_POSTING_FROM_PLUS,

    @SerializedName("click_to_live")
    CLICK_TO_LIVE,

    @SerializedName("close_posting_from_plus")
    CLOSE_POSTING_FROM_PLUS,

    /**
     * The last constant has no trailing comma or semicolon, which is valid because the enum
     * declares no fields or methods after its constants.
     */
    @SerializedName("click_to_poster")
    CLICK_TO_POSTER
}
