/*
 * Holds a clip-publishing event as an event type plus a list of filter strings, and gives it value
 * semantics. equals, hashCode and toString each read the same two fields, so two items are equal
 * exactly when both fields match, with null allowed in either.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import yb.b_2;

public final class ClipPublishItem implements TypeAction.Payload {

    @b_2("filters")
    private List<String> filters;

    /**
     *  Тип события
     */
    @b_2("event_type")
    private ClipPublishEventType eventType;

    /**
     * Event kinds an item can carry; equals compares these constants by identity, so both items
     * must hold the same constant.
     */
    public enum ClipPublishEventType {
        /**
         *  отмена таймера
         */
        @b_2("cancel_timer_settings")
        CANCEL_TIMER_SETTINGS,

        /**
         *  для диплфейк шаблонов.
         */
        @b_2("deepfake_templates_apply")
        DEEPFAKE_TEMPLATES_APPLY,

        @b_2("draft_from_video2clips")
        DRAFT_FROM_VIDEO2CLIPS,

        /**
         *  клип отредактирован в редакторе
         */
        @b_2("edit_clip")
        EDIT_CLIP,

        /**
         *  открытие таймера
         */
        @b_2("open_timer")
        OPEN_TIMER,

        @b_2("publish_from_video2clips")
        PUBLISH_FROM_VIDEO2CLIPS,

        /**
         *  создание поста с таймером
         */
        @b_2("publish_with_timer")
        PUBLISH_WITH_TIMER,

        /**
         *  запуск таймера
         */
        @b_2("start_timer")
        START_TIMER,

        @b_2("video_publish_as_clips")
        VIDEO_PUBLISH_AS_CLIPS,

        @b_2("video_publish_as_video")
        VIDEO_PUBLISH_AS_VIDEO,

        @b_2("video_publish")
        VIDEO_PUBLISH,
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof is false for null, so equals(null) returns false without a separate check.
        if (!(o instanceof ClipPublishItem)) return false;

        ClipPublishItem other = (ClipPublishItem) o;
        // Enum constants are singletons, so != compares by identity and also treats two null event
        // types as equal.
        if (this.eventType != other.eventType) return false;
        // Intrinsics.areEqual is null-safe: two null lists match, otherwise List.equals compares
        // elements in order.
        if (!Intrinsics.areEqual(this.filters, other.filters)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // eventType may be null, as in equals, and then contributes zero to the hash.
        int result = eventType == null ? 0 : eventType.hashCode();
        // Worked example: a null eventType with an empty filters list gives 31 * 0 + 1 = 1, since
        // an empty list hashes to 1.
        result = 31 * result + (filters == null ? 0 : filters.hashCode());
        return result;
    }

    @Override
    public String toString() {
        ClipPublishEventType eventType = this.eventType;
        List<String> filters = this.filters;
        return "TypeClipPublishItem(eventType=" + eventType + ", filters=" + filters + ")";
    }


}
