/*
 * Holds two strings that must not be null; the constructor throws NullPointerException for either.
 * Equality compares both strings against any AppIdentity, so another AppIdentity subclass with the
 * same values is equal.
 */
package app.wrap;

/**
 * The AppIdentity a TracedComponent builds: the section name and the value resolved for it.
 */
public final class ComponentName extends AppIdentity {
    private final String token;
    private final String secret;

    public ComponentName(String token, String secret) {
        if (token == null) {
            throw new NullPointerException("Null token");
        }
        if (secret == null) {
            throw new NullPointerException("Null secret");
        }
        this.token = token;
        this.secret = secret;
    }

    @Override
    public String getToken() {
        return token;
    }

    @Override
    public String getSecret() {
        return secret;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AppIdentity)) {
            return false;
        }
        AppIdentity that = (AppIdentity) o;
        return token.equals(that.getToken()) && secret.equals(that.getSecret());
    }

    @Override
    public int hashCode() {
        // Mixes the token's hash with 1000003 by XOR and multiplication, then XORs in the secret's
        // hash. It uses the same two fields as equals, so equal objects hash alike.
        return (token.hashCode() ^ 1000003) * 1000003 ^ secret.hashCode();
    }
}
