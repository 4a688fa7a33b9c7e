package app.oauth;

import auth4.AuthCredentials;
import serialize.Parcel2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * An OAuth sign-in request: the grant parameters sent to the token endpoint (grant_type,
 * username, password, sid, ...) and the steps the flow asks the server to skip.
 */
public final class AuthState extends Parcel2.Parcelable2 {
    public final Map<String, String> params = new LinkedHashMap<>();
    public final List<Object> skippedSteps = new ArrayList<>();

    public static final Parcel2.ParcelableCreator<AuthState> CREATOR = new Parcel2.ParcelableCreator<AuthState>() {
        @Override
        public AuthState create(Parcel2 src) {
            AuthState state = new AuthState(null);
            int size = src.readInt();
            for (int i = 0; i < size; i++) {
                state.params.put(src.readString(), src.readString());
            }
            List<Object> steps = src.readList();
            if (steps != null) {
                state.skippedSteps.addAll(steps);
            }
            return state;
        }

        @Override
        public AuthState[] newArray(int size) {
            return new AuthState[size];
        }
    };

    public AuthState(kotlin.jvm.internal.DefaultConstructorMarker marker) {
    }

    /** The username/password pair of a password grant, or null when no username was given. */
    public AuthCredentials getCredentials() {
        String username = params.get("username");
        return username == null ? null : new AuthCredentials(username, params.get("password"));
    }

    @Override
    public void writeTo(Parcel2 dest) throws IOException {
        dest.writeInt(params.size());
        for (Map.Entry<String, String> entry : params.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
        dest.writeList(skippedSteps);
    }

    /** The route to restoring access to an account: the login to restore (may be null) and the sign-up session. */
    public static final class Restore {
        public final String login;
        public final String sessionId;

        public Restore(String login, String sessionId) {
            this.login = login;
            this.sessionId = sessionId;
        }
    }
}
