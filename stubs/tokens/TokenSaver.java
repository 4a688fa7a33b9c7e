// Stand-in for Firebase instance ids' step that stores a fetched token (recovered name tokens.TokenSaver); no
// token is ever fetched here, so it stores nothing.
package tokens;

import com.google.firebase.iid.FirebaseInstanceId;

public class TokenSaver {

    public final FirebaseInstanceId instanceId;
    public final Object storedToken;

    public TokenSaver(FirebaseInstanceId instanceId, Object storedToken) {
        this.instanceId = instanceId;
        this.storedToken = storedToken;
    }
}
