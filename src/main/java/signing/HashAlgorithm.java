package signing;

/** The digest the app's signing certificate is hashed with (SignatureHasher). */
public final class HashAlgorithm {
    public static final HashAlgorithm INSTANCE = new HashAlgorithm("SHA-256");

    public final String name;

    public HashAlgorithm(String name) {
        this.name = name;
    }
}
