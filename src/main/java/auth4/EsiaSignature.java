package auth4;

/**
 * The OAuth host's answer to get_esia_signature (EsiaSignatureRequest): the timestamp, scope and state
 * the signature was made for, and the signature itself.
 */
public final class EsiaSignature {
    public final String timestamp;
    public final String scope;
    public final String state;
    public final String signature;

    public EsiaSignature(String timestamp, String scope, String state, String signature) {
        this.timestamp = timestamp;
        this.scope = scope;
        this.state = state;
        this.signature = signature;
    }
}
