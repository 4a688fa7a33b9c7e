// Stand-in for an obfuscated class of the sign-in/superapp SDK (on.m_2), written from its callers: only the members they use.
package on;

import com.vk.dto.common.id.UserId;

/** The signed-in user's auth data: a = access token, b = user id; a_2.a(..) reads it: no user is signed in to the SDK here. */
public class m_2 {
    public final String a;
    public final UserId b;

    public m_2(String accessToken, UserId userId) {
        this.a = accessToken;
        this.b = userId;
    }

    public static final class a_2 {
        private a_2() {
        }

        public static m_2 a(Object authDataProvider, Object unused, int defaultsMask, Object marker) {
            return new m_2(null, UserId.DEFAULT);
        }
    }
}
