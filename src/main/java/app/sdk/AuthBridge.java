package app.sdk;

import app.model3.AuthData;

public interface AuthBridge {
    public static final class AuthBridgeDefaults {
        public static AuthData getAuth(AuthBridge m, AuthParams authParams, int msk, Object oo) {
            // Bit 0 of msk selects DefaultAuthParams, else the passed authParams; m must be DefaultAuthBridge.
            AuthParams params = (msk & 1) != 0 ? AuthParams.DefaultAuthParams.instance : authParams;
            return ((DefaultAuthBridge) m).getAuth(params);
        }
    }
}
