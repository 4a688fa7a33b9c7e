/*
 * Email card of the identity data, compared by value.
 */
package app.identity;

import java.util.Objects;

/** An email card: the address under its label. */
public final class Email extends WebIdentityCard {
    public final String email;

    public Email(CardFieldValue label, String email, int id) {
        super(label, id);
        this.email = email;
    }

    @Override
    public boolean equals(Object other) {
        // Equal only to another Email with the same id, label (label id and name) and address.
        // hashCode uses the same three fields, so the two agree.
        return other instanceof Email && id == ((Email) other).id && Objects.equals(label, ((Email) other).label)
                && Objects.equals(email, ((Email) other).email);
    }

    @Override
    public int hashCode() {
        return Objects.hash(label, email, id);
    }
}
