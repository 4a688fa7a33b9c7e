/*
 * Holds a fixed set of OAuth settings: app id, secret, redirect URI, user agent, scope and
 * callback URL. Instances come only from the nested builder, whose chainable setters collect
 * values and whose build call passes them to the private constructor. Each field is assigned once
 * there and never changes afterwards. Any value the builder never received is null.
 */
package ru.pelraro;

import ru.pelraro.util.log.Level;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.LogConfig;

@LogConfig(tag = "OauthParams", level = Level.V)
public class OauthParams {

    private static final Log LOG = Log.getLog(OauthParams.class);

    private final String appId;
    private final String appSecret;
    private final String redirectUri;
    private final String userAgent;
    private final String scope;
    private final String callbackUrl;

    public String getAppId() {
        return appId;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public String getRedirectUri() {
        return redirectUri;
    }

    public String getScope() {
        return scope;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    /**
     * Private, so OauthParamsBuilder.build is the only way to create an instance.
     */
    private OauthParams(String appId,
                        String appSecret,
                        String redirectUri,
                        String userAgent, String scope, String callbackUrl) {
        this.appId = appId;
        this.appSecret = appSecret;
        this.redirectUri = redirectUri;
        this.userAgent = userAgent;

        this.scope = scope;
        this.callbackUrl = callbackUrl;
    }

    /**
     * Mutable collector: each setter overwrites its field and returns this, so calls chain in any
     * order, and a later call wins.
     */
    public static class OauthParamsBuilder {
        private String appId;
        private String appSecret;
        private String redirectUri;
        private String userAgent;
        private String scope;
        private String callbackUrl;

        public OauthParamsBuilder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public OauthParamsBuilder appSecret(String appSecret) {
            this.appSecret = appSecret;
            return this;
        }

        public OauthParamsBuilder redirectUri(String redirectUri) {
            this.redirectUri = redirectUri;
            return this;
        }

        public OauthParamsBuilder userAgent(String userAgent) {
            this.userAgent = userAgent;
            return this;
        }

        public OauthParamsBuilder scope(String scope) {
            this.scope = scope;
            return this;
        }

        public OauthParamsBuilder callbackUrl(String callbackUrl) {
            this.callbackUrl = callbackUrl;
            return this;
        }

        /**
         * Each call makes a new instance from the current values, so the builder can be reused and
         * changed after building.
         */
        public OauthParams build(){
            return new OauthParams(appId, appSecret, redirectUri, userAgent, scope, callbackUrl);
        }
    }
}
