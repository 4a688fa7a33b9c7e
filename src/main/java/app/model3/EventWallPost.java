/*
 * Fieldless value type. Beyond the type check, equality rests on e_2.b(null, null). hashCode is
 * always 0, and toString returns fixed text showing postId 0 and a null ownerId.
 */
package app.model3;

import java.util.Objects;

import app.font.e_2;

public final class EventWallPost {

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof EventWallPost)) {
            return false;
        }
        Objects.requireNonNull((EventWallPost) other);
        if (!e_2.b(null, null)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        return "EventWallPost(postId=0, ownerId=null)";
    }
}
