package app.identity;

import java.util.Objects;

/**
 * The label of an identity card (home, work, or one the user typed): its id and name.
 */
public final class CardFieldValue {
    public final int id;
    public final String name;

    public CardFieldValue(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /** A label that can be offered again: one with a name. */
    public boolean isValid() {
        return name != null && !name.trim().isEmpty();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CardFieldValue)) return false;
        CardFieldValue value = (CardFieldValue) other;
        return id == value.id && Objects.equals(name, value.name);
    }

    @Override
    public int hashCode() {
        return 31 * id + Objects.hashCode(name);
    }
}
