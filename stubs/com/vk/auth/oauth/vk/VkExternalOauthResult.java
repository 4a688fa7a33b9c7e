// Stand-in for the sign-in SDK's external sign-in result (com.vk.auth.oauth.vk.VkExternalOauthResult):
// Success (the user or the OAuth code the other app gave), Fail and Invalid. Only the members called.
package com.vk.auth.oauth.vk;

import com.vk.dto.common.id.UserId;

public abstract class VkExternalOauthResult {

    private VkExternalOauthResult() {
    }

    /** The OAuth code and its verifier, to exchange for a token. */
    public static final class OAuth {
        private final String code;
        private final String codeVerifier;

        public OAuth(String code, String codeVerifier) {
            this.code = code;
            this.codeVerifier = codeVerifier;
        }

        public String getCode() {
            return code;
        }

        public String getCodeVerifier() {
            return codeVerifier;
        }
    }

    public static final class Success extends VkExternalOauthResult {
        private final UserId userId;
        private final String uuid;
        private final String token;
        private final long expireTime;
        private final String firstName;
        private final String lastName;
        private final String avatar;
        private final String phone;
        private final OAuth oauth;

        public Success(UserId userId, String uuid, String token, long expireTime, String firstName, String lastName,
                String avatar, String phone, OAuth oauth) {
            this.userId = userId;
            this.uuid = uuid;
            this.token = token;
            this.expireTime = expireTime;
            this.firstName = firstName;
            this.lastName = lastName;
            this.avatar = avatar;
            this.phone = phone;
            this.oauth = oauth;
        }

        public UserId getUserId() {
            return userId;
        }

        public String getUuid() {
            return uuid;
        }

        public String getToken() {
            return token;
        }

        public long getExpireTime() {
            return expireTime;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getPhone() {
            return phone;
        }

        public OAuth getOauth() {
            return oauth;
        }
    }

    public static final class Fail extends VkExternalOauthResult {
    }

    public static final class Invalid extends VkExternalOauthResult {
        public static final Invalid INSTANCE = new Invalid();

        private Invalid() {
        }
    }
}
