package app.model;

/**
 * The "type_friend_entrypoint_block_item" object of TypeView. Its callers read no member of it.
 */
public final class FriendEntrypointBlockItem {
}
