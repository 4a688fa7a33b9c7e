package app.leaderboard;

/**
 * A signed hash from the API (AppsQueryRequest): the signature, its timestamp and the request id
 * it answers (empty when the reply has none).
 */
public final class SecretHash {
    public final String sign;
    public final long ts;
    public final String requestId;

    public SecretHash(String sign, long ts, String requestId) {
        this.sign = sign;
        this.ts = ts;
        this.requestId = requestId;
    }
}
