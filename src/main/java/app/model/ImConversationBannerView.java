package app.model;

/**
 * The "type_im_conversation_banner_view" object of TypeView. Its callers read no member of it.
 */
public final class ImConversationBannerView {
}
