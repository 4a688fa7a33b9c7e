/*
 * Holds one audio-lyrics event; Gson maps the JSON event_type key onto an EventType constant, and
 * equality, hashing and text output all depend on that single field.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public final class AudioLyricsItem implements TypeAction.PublishableItem {

    @SerializedName("event_type")
    private final EventType eventType = null;

    /**
     * Each constant is read and written under its SerializedName string, not its Java name.
     */
    public enum EventType {
        @SerializedName("open")
        OPEN,
        @SerializedName("close_button")
        CLOSE_BUTTON,
        @SerializedName("close_player")
        CLOSE_PLAYER,
        @SerializedName("close_from_empty")
        CLOSE_FROM_EMPTY
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AudioLyricsItem)) return false;

        AudioLyricsItem item = (AudioLyricsItem) o;

        return eventType == item.eventType;
    }

    @Override
    public int hashCode() {
        // A missing event type hashes to 0, and enum hashes are identity based, so they differ
        // between runs.
        return eventType == null ? 0 : eventType.hashCode();
    }

    @Override
    public String toString() {
        return "TypeAudioLyricsItem(eventType=" + eventType + ")";
    }
}
