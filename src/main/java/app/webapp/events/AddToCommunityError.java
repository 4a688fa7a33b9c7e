package app.webapp.events;

import app.bridge.error.ClientErrorResponse;
import yb.b_2;

import java.util.Objects;

/**
 * Failure event for adding to a community. The type defaults to the fixed failure name or may be null, and
 * the data may also be null.
 */
public final class AddToCommunityError implements BridgeAction {
    @b_2("type")
    private final String type;
    @b_2("data")
    private final ClientErrorResponse clientError;

    // Bit 0 of defaults selects the default type (otherwise the given one), bit 1 leaves the client error out.
    public AddToCommunityError(String type, ClientErrorResponse clientError, int defaults) {
        // Bit 0 of defaults decides between the fixed name and the type argument.
        this.type = (defaults & 1) != 0 ? "VKWebAppAddToCommunityFailed" : type;
        this.clientError = (defaults & 2) != 0 ? null : clientError;
    }

    public AddToCommunityError() {
        // Passing 3 sets both bits, which gives the fixed failure type and no client error.
        this(null, null, 3);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AddToCommunityError)) {
            return false;
        }
        AddToCommunityError that = (AddToCommunityError) other;

        if (!Objects.equals(type, that.type)) {
            return false;
        }

        if (!Objects.equals(clientError, that.clientError)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Both fields may be null, and a null field counts as 0. Fields are hashed in the same
        // order that equals compares them.
        int result = type == null ? 0 : type.hashCode();
        return 31 * result + (clientError == null ? 0 : clientError.hashCode());
    }

    @Override
    public String toString() {
        return "Error(type=" + type + ", clientError=" + clientError + ")";
    }
}
