/*
 * Holds a background flag, an enum type and a nested video item, and implements TypeView.Payload
 * with value-based equality. equals, hashCode and toString all read the same three fields in the
 * same order. A field added to one of them must be added to all three, or equal objects could hash
 * differently.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import app.json.JsonKey;

public final class BackgroundItem implements TypeView.Payload {

    @JsonKey(value = "is_in_background")
    private boolean isInBackground = false;

    @JsonKey(value = "type")
    private BackgroundItemType type = null;

    @JsonKey(value = "type_video_background_listening_item")
    private TypeVideoBackgroundListeningItem typeVideoBackgroundListeningItem = null;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BackgroundItem)) {
            return false;
        }
        if (this.isInBackground != ((BackgroundItem) other).isInBackground) {
            return false;
        }
        // Enum constants are singletons, so an identity check is enough here, and it also treats
        // two null types as equal.
        if (this.type != ((BackgroundItem) other).type) {
            return false;
        }
        return Intrinsics.areEqual(this.typeVideoBackgroundListeningItem, ((BackgroundItem) other).typeVideoBackgroundListeningItem);
    }

    @Override
    public int hashCode() {
        // The hash starts from the boolean as 0 or 1 and folds in each field with multiplier 31,
        // counting null as 0. For example, true, null, null gives (1*31+0)*31+0 = 961.
        int i = this.isInBackground ? 1 : 0;
        int result = ((i * 31) + (this.type == null ? 0 : this.type.hashCode())) * 31;
        TypeVideoBackgroundListeningItem typeVideoBackgroundListeningItem = this.typeVideoBackgroundListeningItem;
        return result + (typeVideoBackgroundListeningItem == null ? 0 : typeVideoBackgroundListeningItem.hashCode());
    }

    @Override
    public String toString() {
        boolean isInBackground = this.isInBackground;
        BackgroundItemType type = this.type;
        TypeVideoBackgroundListeningItem typeVideoBackgroundListeningItem = this.typeVideoBackgroundListeningItem;
        return "TypeBackgroundItem(isInBackground=" + isInBackground + ", type=" + type + ", typeVideoBackgroundListeningItem=" + typeVideoBackgroundListeningItem + ')';
    }

    public enum BackgroundItemType {
        @JsonKey(value = "type_video_background_listening_item")
        TYPE_VIDEO_BACKGROUND_LISTENING_ITEM;

        private BackgroundItemType() {
        }
    }
}
