package app.identity;

import java.util.Objects;

/** How many cards of one type (phone, email, address) the user may keep. */
public final class Limit {
    public final String type;
    public final int max;

    public Limit(String type, int max) {
        this.type = type;
        this.max = max;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Limit && max == ((Limit) other).max && Objects.equals(type, ((Limit) other).type);
    }

    @Override
    public int hashCode() {
        return 31 * Objects.hashCode(type) + max;
    }
}
