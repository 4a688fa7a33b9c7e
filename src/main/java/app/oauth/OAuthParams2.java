/*
 * Holds the parameters of an OAuth authorization request as public final fields, each set once in
 * the constructor. The nested Factory's static create method supplies the defaults. For each
 * argument it picks either the passed value or a default, according to bits in a mask. It then
 * checks display and responseType and builds the instance.
 */
package app.oauth;

import app.font.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * OAuth authorization request parameters.
 */
public final class OAuthParams2 {
    /**
     * Shared Factory instance; create is static, so callers reach it through the class.
     */
    public static final Factory companion = new Factory((DefaultConstructorMarker) null);
    public final String clientId;
    public final String scope;
    public final Long groupId;
    public final String state;
    public final String redirectUri;
    public final String mirUri;
    public final String display;
    public final String responseType;
    public final Long expiresIn;
    public final boolean isSecure;
    public final boolean isEmbedded;

    // extra and marker are not used.
    public OAuthParams2(String clientId, String scope, Long groupId, String state,
                        String redirectUri, String mirUri, String display, String responseType, Long expiresIn,
                        boolean isSecure, boolean isEmbedded, String extra, DefaultConstructorMarker marker) {
        this.clientId = clientId;
        this.scope = scope;
        this.groupId = groupId;
        this.state = state;
        this.redirectUri = redirectUri;
        this.mirUri = mirUri;
        this.display = display;
        this.responseType = responseType;
        this.expiresIn = expiresIn;
        this.isSecure = isSecure;
        this.isEmbedded = isEmbedded;
    }

    public static final class Factory {
        public Factory(DefaultConstructorMarker marker) {
        }

        /**
         * Set bits in {@code mask} replace arguments by defaults: 0x10 redirectUri, 0x40 display,
         * 0x80 responseType, 0x100 expiresIn, 0x200 isSecure, 0x400 isEmbedded.
         */
        public static OAuthParams2 create(Factory factory, String clientId,
                                          String scope, long groupId, String state,
                                          String redirectUri, String mirUri, String display,
                                          String responseType, Long expiresIn, boolean isSecure,
                                          boolean isEmbedded, int mask) {
            // Only six mask bits are read. Any other bit has no effect, and clientId, scope,
            // groupId, state and mirUri always pass through unchanged. For example, mask 0x50 sets
            // 0x10 and 0x40, so redirectUri and display take their defaults while responseType
            // keeps its argument.
            String redirectUri2 = (mask & 0x10) != 0 ? "https://oauth.vk.com/blank.html" : redirectUri;
            String display2 = (mask & 0x40) != 0 ? "android" : display;
            String responseType2 = (mask & 0x80) != 0 ? "token" : responseType;
            // A set bit replaces expiresIn with null and each flag with false, whatever the
            // argument was.
            Long expiresIn2 = (mask & 0x100) != 0 ? null : expiresIn;
            boolean isSecure2 = (mask & 0x200) != 0 ? false : isSecure;
            boolean isEmbedded2 = (mask & 0x400) != 0 ? false : isEmbedded;
            // These checks see the defaulted values, so when its bit is set, a null display or
            // responseType argument has already been replaced.
            Intrinsics.checkNotNullParameter(display2, "display");
            Intrinsics.checkNotNullParameter(responseType2, "responseType");
            return new OAuthParams2(clientId, scope, groupId, state, redirectUri2, mirUri, display2, responseType2, expiresIn2, isSecure2, isEmbedded2, null, null);
        }
    }
}
