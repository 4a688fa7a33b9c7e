/*
 * Pairs an integer kind with an expiry time that can be changed later.
 */
package timing;

public final class Ticket {

    public final int kind;
    public long expiresAt;

    public Ticket(int kind, long now, long expiresAt) {
        this.kind = kind;
        this.expiresAt = expiresAt;
    }

}
