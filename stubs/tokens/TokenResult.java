// Stand-in for Firebase instance ids' InstanceIdResult (recovered name tokens.TokenResult): an instance id and
// its token.
package tokens;

public class TokenResult {

    public final String id;
    public final String token;

    public TokenResult(String id, String token) {
        this.id = id;
        this.token = token;
    }
}
