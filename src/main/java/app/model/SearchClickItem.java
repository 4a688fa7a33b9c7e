/*
 * Records a search-related click: the action taken, the query text, the block's position and name,
 * and a screen from auth.AuthScreen. Like OwnerButtonAppClick it implements
 * TypeClick.ClickItemContract, so either type can stand wherever that contract is expected.
 * equals, hashCode and toString all read the same five fields, and the nested ClickAction enum
 * supplies the fixed set of values the action can take.
 */
package app.model;

import auth.AuthScreen;

import java.util.Objects;

public final class SearchClickItem implements TypeClick.ClickItemContract {
    @yb.b_2("action")
    private ClickAction action;

    @yb.b_2("query_text")
    private String queryText;

    /**
     * This is a boxed Integer, so an absent position stays null rather than 0, and equals treats
     * null and 0 as different.
     */
    @yb.b_2("block_position")
    private Integer blockPosition;

    @yb.b_2("block_name")
    private String blockName;

    /**
     * refScreen comes from the auth package and is matched by reference in equals.
     */
    @yb.b_2("ref_screen")
    private AuthScreen refScreen;

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SearchClickItem)) return false;
        SearchClickItem that = (SearchClickItem) other;

        // Each ClickAction constant exists only once, so != is a complete equality check for
        // action.
        if (action != that.action) return false;
        if (!Objects.equals(queryText, that.queryText)) return false;
        if (!Objects.equals(blockPosition, that.blockPosition)) return false;
        if (!Objects.equals(blockName, that.blockName)) return false;
        // refScreen is matched by reference rather than through AuthScreen's equals.
        return refScreen == that.refScreen;
    }

    @Override
    public int hashCode() {
        // Enum hashCode is the identity hash, so the action's share of the result, and therefore
        // the total, can differ between runs of the program; the value suits in-memory hashing
        // only.
        int result = action.hashCode();
        result = result * 31 + (queryText == null ? 0 : queryText.hashCode());
        result = result * 31 + (blockPosition == null ? 0 : blockPosition.hashCode());
        result = result * 31 + (blockName == null ? 0 : blockName.hashCode());
        result = result * 31 + (refScreen == null ? 0 : refScreen.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Enum fields print by constant name, for example action=WRITE_MSG, not the lowercase
        // string given in each constant's annotation.
        return "TypeSearchClickItem(action=" + action + ", queryText=" + queryText + ", blockPosition=" + blockPosition
                + ", blockName=" + blockName + ", refScreen=" + refScreen + ")";
    }

    /**
     * Lists every action a search click can carry. Most constants come in pairs such as PLAY and
     * PLAY_OUT, each annotated with its lowercase form, while some, like START or NOTIFY_OUT, have
     * no partner.
     */
    public enum ClickAction {
        @yb.b_2("start")
        START,
        @yb.b_2("play")
        PLAY,
        @yb.b_2("write_msg")
        WRITE_MSG,
        @yb.b_2("write_msg_out")
        WRITE_MSG_OUT,
        @yb.b_2("add_friends")
        ADD_FRIENDS,
        @yb.b_2("open_app")
        OPEN_APP,
        @yb.b_2("tap")
        TAP,
        @yb.b_2("remove_friend")
        REMOVE_FRIEND,
        @yb.b_2("remove_friend_out")
        REMOVE_FRIEND_OUT,
        @yb.b_2("add_friend")
        ADD_FRIEND,
        @yb.b_2("add_friend_out")
        ADD_FRIEND_OUT,
        @yb.b_2("join_group")
        JOIN_GROUP,
        @yb.b_2("join_group_out")
        JOIN_GROUP_OUT,
        @yb.b_2("leave_group")
        LEAVE_GROUP,
        @yb.b_2("leave_group_out")
        LEAVE_GROUP_OUT,
        @yb.b_2("send_message")
        SEND_MESSAGE,
        @yb.b_2("send_message_out")
        SEND_MESSAGE_OUT,
        @yb.b_2("fave")
        FAVE,
        @yb.b_2("fave_out")
        FAVE_OUT,
        @yb.b_2("unfave")
        UNFAVE,
        @yb.b_2("unfave_out")
        UNFAVE_OUT,
        @yb.b_2("money")
        MONEY,
        @yb.b_2("money_out")
        MONEY_OUT,
        @yb.b_2("call")
        CALL,
        @yb.b_2("call_out")
        CALL_OUT,
        @yb.b_2("send_gift")
        SEND_GIFT,
        @yb.b_2("show_stories")
        SHOW_STORIES,
        @yb.b_2("show_stories_out")
        SHOW_STORIES_OUT,
        @yb.b_2("subscribe")
        SUBSCRIBE,
        @yb.b_2("subscribe_out")
        SUBSCRIBE_OUT,
        @yb.b_2("unsubscribe")
        UNSUBSCRIBE,
        @yb.b_2("unsubscribe_out")
        UNSUBSCRIBE_OUT,
        @yb.b_2("play_all")
        PLAY_ALL,
        @yb.b_2("play_all_out")
        PLAY_ALL_OUT,
        @yb.b_2("open_owner")
        OPEN_OWNER,
        @yb.b_2("open_owner_out")
        OPEN_OWNER_OUT,
        @yb.b_2("copy_link")
        COPY_LINK,
        @yb.b_2("copy_link_out")
        COPY_LINK_OUT,
        @yb.b_2("share")
        SHARE,
        @yb.b_2("share_out")
        SHARE_OUT,
        @yb.b_2("like")
        LIKE,
        @yb.b_2("like_out")
        LIKE_OUT,
        @yb.b_2("unlike")
        UNLIKE,
        @yb.b_2("unlike_out")
        UNLIKE_OUT,
        @yb.b_2("download")
        DOWNLOAD,
        @yb.b_2("download_out")
        DOWNLOAD_OUT,
        @yb.b_2("add_to_me")
        ADD_TO_ME,
        @yb.b_2("add_to_me_out")
        ADD_TO_ME_OUT,
        @yb.b_2("remove_from_me")
        REMOVE_FROM_ME,
        @yb.b_2("remove_from_me_out")
        REMOVE_FROM_ME_OUT,
        @yb.b_2("remove_recent")
        REMOVE_RECENT,
        @yb.b_2("open_filters")
        OPEN_FILTERS,
        @yb.b_2("notify_out")
        NOTIFY_OUT,
        @yb.b_2("unnotify_out")
        UNNOTIFY_OUT,
        @yb.b_2("dislike_out")
        DISLIKE_OUT,
        @yb.b_2("make_duet_out")
        MAKE_DUET_OUT,
        @yb.b_2("make_clip_out")
        MAKE_CLIP_OUT,
        @yb.b_2("tap_show_all")
        TAP_SHOW_ALL,
        @yb.b_2("mix_all_out")
        MIX_ALL_OUT,
        @yb.b_2("play_out")
        PLAY_OUT,
        @yb.b_2("pause")
        PAUSE,
        @yb.b_2("pause_out")
        PAUSE_OUT,
        @yb.b_2("show_same")
        SHOW_SAME,
        @yb.b_2("show_same_out")
        SHOW_SAME_OUT,
        @yb.b_2("listen_next")
        LISTEN_NEXT,
        @yb.b_2("listen_next_out")
        LISTEN_NEXT_OUT,
        @yb.b_2("add_to_playlist")
        ADD_TO_PLAYLIST,
        @yb.b_2("add_to_playlist_out")
        ADD_TO_PLAYLIST_OUT,
        @yb.b_2("add_sleep_out")
        ADD_SLEEP_OUT,
        @yb.b_2("pause_all_out")
        PAUSE_ALL_OUT,
        @yb.b_2("add_to_story")
        ADD_TO_STORY,
        @yb.b_2("add_to_story_out")
        ADD_TO_STORY_OUT,
        @yb.b_2("not_interested")
        NOT_INTERESTED,
        @yb.b_2("not_interested_out")
        NOT_INTERESTED_OUT,
        @yb.b_2("broadcast")
        BROADCAST,
        @yb.b_2("broadcast_out")
        BROADCAST_OUT,
        /**
         * OPEN_ALBUM and OPEN_ALBUM_OUT close the list. Constants appended after them leave
         * existing ordinals unchanged, while inserting one earlier shifts every later ordinal.
         */
        @yb.b_2("open_album")
        OPEN_ALBUM,
        @yb.b_2("open_album_out")
        OPEN_ALBUM_OUT,
    }
}
