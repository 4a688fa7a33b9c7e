/*
 * Models one view event as Gson reads it from JSON: an optional catalog item, start and end view
 * strings, a position, a Type constant, and one nullable field for each kind of view payload, each
 * bound to its JSON key by @SerializedName. Nothing in the class assigns these fields, so each
 * holds whatever Gson writes or null when its key is missing. equals, hashCode and toString walk
 * the same fields in the same order. equals and hashCode must stay in step, so a field added to
 * one needs adding to the other, and to toString for readable output.
 */
package app.model;

import account.IntegerThirdAppender;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import util.HashCombiner;

public final class TypeView implements Action.ActionBase {
    /** An item that can stand as the payload of a view event. */
    public interface Payload {
    }

    /**
     * A missing key leaves the field null, and equals and toString accept null in any field,
     * comparing null with null as equal and printing it as null.
     */
    @SerializedName("item")
    private CatalogItem item;
    @SerializedName("start_view")
    private String startView;
    @SerializedName("end_view")
    private String endView;
    /**
     * The boxed Integer lets a missing position stay null, which equals keeps apart from an
     * explicit position of 0.
     */
    @SerializedName("position")
    private Integer position;
    /**
     * Read from the type key. The Type constants reuse the key names of the payload fields, such
     * as type_market_view for TYPE_MARKET_VIEW and typeMarketView.
     */
    @SerializedName("type")
    private Type type;
    @SerializedName("type_superapp_widget_item")
    private SuperappWidgetItem typeSuperappWidgetItem;
    @SerializedName("type_mini_app_item")
    private MiniAppItem typeMiniAppItem;
    @SerializedName("type_market_item")
    private TypeMarketItem typeMarketItem;
    @SerializedName("type_market_marketplace_item")
    private MarketMarketplaceItem typeMarketMarketplaceItem;
    @SerializedName("type_classifieds_view")
    private ClassifiedsView typeClassifiedsView;
    @SerializedName("type_aliexpress_view")
    private AliexpressViewItem typeAliexpressView;
    @SerializedName("type_marusia_conversation_item")
    private MarusiaConversationItem typeMarusiaConversationItem;
    @SerializedName("type_marusia_reading_item")
    private MarusiaReadingItem typeMarusiaReadingItem;
    @SerializedName("type_feed_item")
    private FeedItem typeFeedItem;
    @SerializedName("type_friend_entrypoint_block_item")
    private FriendEntrypointBlockItem typeFriendEntrypointBlockItem;
    @SerializedName("type_game_catalog_item")
    private GameCatalogItem typeGameCatalogItem;
    @SerializedName("type_market_view")
    private MarketView typeMarketView;
    @SerializedName("type_im_conversation_banner_view")
    private ImConversationBannerView typeImConversationBannerView;
    @SerializedName("type_rating_view")
    private TypeRatingView typeRatingView;
    /**
     * Its equals and hashCode, defined on that class by celebrityName alone, feed into this
     * class's equals and hashCode.
     */
    @SerializedName("type_clips_deepfake_templates_view")
    private TypeClipsDeepfakeTemplatesView typeClipsDeepfakeTemplatesView;
    @SerializedName("type_donut_wall_block_view")
    private DonutWallBlockView typeDonutWallBlockView;

    @Override
    public int hashCode() {
        // Adding each field's hash and then multiplying by 31 makes the result depend on field
        // order, and int overflow simply wraps. For three fields hashing 1, 2 and 3 the result is
        // (1*31 + 2)*31 + 3 = 1026. A null item, as when the JSON had no "item", contributes 0.
        int result = (this.item == null ? 0 : this.item.hashCode()) * 31;
        // The two view strings go through HashCombiner.combine with the running result and the
        // multiplier 31, instead of the inline null check used for the other fields.
        result = HashCombiner.combine(this.startView, result, 31);
        result = HashCombiner.combine(this.endView, result, 31);
        // Integer.hashCode is the int value itself, so a position of 5 adds 5 before the multiply.
        // A null position adds 0, just like position 0, so the two give the same hash while equals
        // still tells them apart.
        result = (result + (this.position == null ? 0 : this.position.hashCode())) * 31;
        // Enum hashCode is the identity hash of the constant, so for a non-null type the result
        // can differ between JVM runs; these hashes are only meaningful within one process.
        result = (result + (this.type == null ? 0 : this.type.hashCode())) * 31;
        result = (result + (this.typeSuperappWidgetItem == null ? 0 : this.typeSuperappWidgetItem.hashCode())) * 31;
        result = (result + (this.typeMiniAppItem == null ? 0 : this.typeMiniAppItem.hashCode())) * 31;
        result = (result + (this.typeMarketItem == null ? 0 : this.typeMarketItem.hashCode())) * 31;
        result = (result + (this.typeMarketMarketplaceItem == null ? 0 : this.typeMarketMarketplaceItem.hashCode())) * 31;
        result = (result + (this.typeClassifiedsView == null ? 0 : this.typeClassifiedsView.hashCode())) * 31;
        result = (result + (this.typeAliexpressView == null ? 0 : this.typeAliexpressView.hashCode())) * 31;
        result = (result + (this.typeMarusiaConversationItem == null ? 0 : this.typeMarusiaConversationItem.hashCode())) * 31;
        result = (result + (this.typeMarusiaReadingItem == null ? 0 : this.typeMarusiaReadingItem.hashCode())) * 31;
        result = (result + (this.typeFeedItem == null ? 0 : this.typeFeedItem.hashCode())) * 31;
        result = (result + (this.typeFriendEntrypointBlockItem == null ? 0 : this.typeFriendEntrypointBlockItem.hashCode())) * 31;
        result = (result + (this.typeGameCatalogItem == null ? 0 : this.typeGameCatalogItem.hashCode())) * 31;
        result = (result + (this.typeMarketView == null ? 0 : this.typeMarketView.hashCode())) * 31;
        // a null banner view contributes 0
        result = (result + (this.typeImConversationBannerView == null ? 0 : this.typeImConversationBannerView.hashCode())) * 31;
        result = (result + (this.typeRatingView == null ? 0 : this.typeRatingView.hashCode())) * 31;
        result = (result + (this.typeClipsDeepfakeTemplatesView == null ? 0 : this.typeClipsDeepfakeTemplatesView.hashCode())) * 31;
        // The last field is added without a final multiply, so the result is the running value
        // times 31 plus this field's hash, or plus 0 when it is null.
        return result + (this.typeDonutWallBlockView == null ? 0 : this.typeDonutWallBlockView.hashCode());
    }

    @Override
    public boolean equals(Object other) {
        // The same reference is equal at once, before any field is compared.
        if (this == other) {
            return true;
        } else if (!(other instanceof TypeView)) {
            return false;
        } else {
            // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so equals
            // accepts a null item, as hashCode does.
            if (!Intrinsics.areEqual(this.item, ((TypeView)other).item)) {
                return false;
            } else if (!Intrinsics.areEqual(this.startView, ((TypeView)other).startView)) {
                return false;
            } else if (!Intrinsics.areEqual(this.endView, ((TypeView)other).endView)) {
                return false;
            } else if (!Intrinsics.areEqual(this.position, ((TypeView)other).position)) {
                return false;
            } else if (this.type != ((TypeView)other).type) {
                return false;
            } else if (!Intrinsics.areEqual(this.typeSuperappWidgetItem, ((TypeView)other).typeSuperappWidgetItem)) {
                return false;
            } else if (!Intrinsics.areEqual(this.typeMiniAppItem, ((TypeView)other).typeMiniAppItem)) {
                return false;
            } else if (!Intrinsics.areEqual(this.typeMarketItem, ((TypeView)other).typeMarketItem)) {
                return false;
            } else if (!Intrinsics.areEqual(this.typeMarketMarketplaceItem, ((TypeView)other).typeMarketMarketplaceItem)) {
                return false;
            } else if (!Intrinsics.areEqual(this.typeClassifiedsView, ((TypeView)other).typeClassifiedsView)) {
                return false;
            } else if (!Intrinsics.areEqual(this.typeAliexpressView, ((TypeView)other).typeAliexpressView)) {
                return false;
            } else if (!Intrinsics.areEqual(this.typeMarusiaConversationItem, ((TypeView)other).typeMarusiaConversationItem)) {
                return false;
            } else if (!Intrinsics.areEqual(this.typeMarusiaReadingItem, ((TypeView)other).typeMarusiaReadingItem)) {
                return false;
            } else if (!Intrinsics.areEqual(this.typeFeedItem, ((TypeView)other).typeFeedItem)) {
                return false;
            } else if (!Intrinsics.areEqual(this.typeFriendEntrypointBlockItem, ((TypeView)other).typeFriendEntrypointBlockItem)) {
                return false;
            } else if (!Intrinsics.areEqual(this.typeGameCatalogItem, ((TypeView)other).typeGameCatalogItem)) {
                return false;
            } else if (!Intrinsics.areEqual(this.typeMarketView, ((TypeView)other).typeMarketView)) {
                return false;
            } else if (!Intrinsics.areEqual(this.typeImConversationBannerView, ((TypeView)other).typeImConversationBannerView)) {
                return false;
            } else if (!Intrinsics.areEqual(this.typeRatingView, ((TypeView)other).typeRatingView)) {
                return false;
            } else if (!Intrinsics.areEqual(this.typeClipsDeepfakeTemplatesView, ((TypeView)other).typeClipsDeepfakeTemplatesView)) {
                return false;
            } else {
                // This last comparison is itself the result, so true is returned only when every
                // earlier field also matched.
                return Intrinsics.areEqual(this.typeDonutWallBlockView, ((TypeView)other).typeDonutWallBlockView);
            }
        }
    }

    @Override
    public String toString() {
        // Fields are copied to locals first and then appended in declaration order.
        // StringBuilder.append writes null for a null field, giving for example
        // TypeView(item=null, startView=..., ...).
        CatalogItem item = this.item;
        String startView = this.startView;
        String endView = this.endView;
        Integer position = this.position;
        Type type = this.type;
        SuperappWidgetItem typeSuperappWidgetItem = this.typeSuperappWidgetItem;
        MiniAppItem typeMiniAppItem = this.typeMiniAppItem;
        TypeMarketItem typeMarketItem = this.typeMarketItem;
        MarketMarketplaceItem typeMarketMarketplaceItem = this.typeMarketMarketplaceItem;
        ClassifiedsView typeClassifiedsView = this.typeClassifiedsView;
        AliexpressViewItem typeAliexpressView = this.typeAliexpressView;
        MarusiaConversationItem typeMarusiaConversationItem = this.typeMarusiaConversationItem;
        MarusiaReadingItem typeMarusiaReadingItem = this.typeMarusiaReadingItem;
        FeedItem typeFeedItem = this.typeFeedItem;
        FriendEntrypointBlockItem typeFriendEntrypointBlockItem = this.typeFriendEntrypointBlockItem;
        GameCatalogItem typeGameCatalogItem = this.typeGameCatalogItem;
        MarketView typeMarketView = this.typeMarketView;
        ImConversationBannerView typeImConversationBannerView = this.typeImConversationBannerView;
        TypeRatingView typeRatingView = this.typeRatingView;
        TypeClipsDeepfakeTemplatesView typeClipsDeepfakeTemplatesView = this.typeClipsDeepfakeTemplatesView;
        DonutWallBlockView typeDonutWallBlockView = this.typeDonutWallBlockView;
        StringBuilder builder = new StringBuilder();
        builder.append("TypeView(item=").append(item).append(", startView=").append(startView).append(", endView=");
        // The end view value, the position label and value, and the type label are handed to
        // IntegerThirdAppender.appendValues on the same builder. The chain below continues from
        // where that call leaves the builder and starts directly with the type value.
        IntegerThirdAppender.appendValues(builder, endView, ", position=", position, ", type=");
        // Each payload is rendered by its own toString, so a nested TypeClipsDeepfakeTemplatesView
        // appears as TypeClipsDeepfakeTemplatesView(celebrityName=...), and the closing
        // parenthesis ends the whole string.
        builder.append(type).append(", typeSuperappWidgetItem=").append(typeSuperappWidgetItem).append(", typeMiniAppItem=").append(typeMiniAppItem).append(", typeMarketItem=").append(typeMarketItem).append(", typeMarketMarketplaceItem=").append(typeMarketMarketplaceItem).append(", typeClassifiedsView=").append(typeClassifiedsView).append(", typeAliexpressView=").append(typeAliexpressView).append(", typeMarusiaConversationItem=").append(typeMarusiaConversationItem).append(", typeMarusiaReadingItem=").append(typeMarusiaReadingItem).append(", typeFeedItem=").append(typeFeedItem).append(", typeFriendEntrypointBlockItem=").append(typeFriendEntrypointBlockItem).append(", typeGameCatalogItem=").append(typeGameCatalogItem).append(", typeMarketView=").append(typeMarketView).append(", typeImConversationBannerView=").append(typeImConversationBannerView).append(", typeRatingView=").append(typeRatingView).append(", typeClipsDeepfakeTemplatesView=").append(typeClipsDeepfakeTemplatesView).append(", typeDonutWallBlockView=").append(typeDonutWallBlockView).append(")");
        return builder.toString();
    }

    public static enum Type {
        @SerializedName("type_superapp_widget_item")
        TYPE_SUPERAPP_WIDGET_ITEM,
        @SerializedName("type_catalog_banner_event_item")
        TYPE_CATALOG_BANNER_EVENT_ITEM,
        @SerializedName("type_market_item")
        TYPE_MARKET_ITEM,
        @SerializedName("type_market_marketplace_item")
        TYPE_MARKET_MARKETPLACE_ITEM,
        @SerializedName("type_classifieds_view")
        TYPE_CLASSIFIEDS_VIEW,
        @SerializedName("type_audio_fullscreen_banner_event_item")
        TYPE_AUDIO_FULLSCREEN_BANNER_EVENT_ITEM,
        @SerializedName("type_aliexpress_view")
        TYPE_ALIEXPRESS_VIEW,
        @SerializedName("type_mini_app_item")
        TYPE_MINI_APP_ITEM,
        @SerializedName("type_marusia_conversation_item")
        TYPE_MARUSIA_CONVERSATION_ITEM,
        @SerializedName("type_marusia_reading_item")
        TYPE_MARUSIA_READING_ITEM,
        @SerializedName("type_feed_item")
        TYPE_FEED_ITEM,
        @SerializedName("type_friend_entrypoint_block_item")
        TYPE_FRIEND_ENTRYPOINT_BLOCK_ITEM,
        @SerializedName("type_game_catalog_item")
        TYPE_GAME_CATALOG_ITEM,
        @SerializedName("type_market_view")
        TYPE_MARKET_VIEW,
        @SerializedName("type_im_conversation_banner_view")
        TYPE_IM_CONVERSATION_BANNER_VIEW,
        @SerializedName("type_rating_view")
        TYPE_RATING_VIEW,
        @SerializedName("type_clips_deepfake_templates_view")
        TYPE_CLIPS_DEEPFAKE_TEMPLATES_VIEW,
        @SerializedName("type_donut_wall_block_view")
        TYPE_DONUT_WALL_BLOCK_VIEW;
    }
}
