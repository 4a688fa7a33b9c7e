/*
 * Builds MailAuthManager over a MailSession backed by a test SharedPreferences file, and records
 * what reaches its error and user-info callbacks. The SDK result callback stores the access and
 * refresh tokens, then asks for the user info. UserInfoCallback keeps the user in the session and
 * passes it on. Error code -5 reaches no handler; code 4 is reported only; code 2 is reported and
 * also clears the stored user.
 */
package mail.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.SharedPreferences;

import auth3.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import token.TokenResult;

/**
 * Mail sign-in for the news app: the SDK's tokens are kept, then the user info is asked for and kept;
 * errors reach the handler, and the auth errors wipe the stored user.
 */
@RunWith(RobolectricTestRunner.class)
public class MailAuthManagerTest {

    /**
     * Fresh for each test: the preferences file, the session over it and the manager over the
     * session.
     */
    private SharedPreferences preferences;
    private MailSession session;
    private MailAuthManager manager;
    /**
     * Error messages as delivered (each is the error code's text, such as "4") and the user infos
     * passed on, in order.
     */
    private final List<String> errors = new ArrayList<>();
    private final List<UserInfo> users = new ArrayList<>();

    @Before
    public void setUp() {
        preferences = RuntimeEnvironment.getApplication().getSharedPreferences("mail_auth_test", 0);
        session = new MailSession(new MailPreferences(preferences));
        manager = new MailAuthManager(session);
        // Both callbacks are set before any result arrives, so nothing the manager reports is
        // missed.
        manager.onError = new rs.l_2<String, kotlin.Unit>() {
            @Override
            public kotlin.Unit b(String message) {
                errors.add(message);
                return kotlin.Unit.INSTANCE;
            }
        };
        manager.onUserInfo = new rs.l_2<UserInfo, kotlin.Unit>() {
            @Override
            public kotlin.Unit b(UserInfo info) {
                users.add(info);
                return kotlin.Unit.INSTANCE;
            }
        };
    }

    @Test
    public void signInKeepsTokensThenTheUserInfo() {
        // The SDK callback is read from the manager's own holder, the same one the sign-in uses.
        MailAuthManager.SdkResultCallback sdkCallback = (MailAuthManager.SdkResultCallback) manager.sdkCallback.getValue();
        sdkCallback.onResult(new TokenResult("access-1", "refresh-1"));

        assertEquals("access-1", preferences.getString("mail_access_token_key", null));
        assertEquals("refresh-1", preferences.getString("mail_refresh_token_key", null));
        // The sign-in service cannot be reached here: the user-info request fails as a network error.
        assertEquals(List.of("1"), errors);

        // The user-info result is delivered by hand, since no service answers here.
        UserInfo info = new UserInfo("Ann", "https://localhost/a.png", "ann@example.com", "42");
        manager.new UserInfoCallback().onResult(info);

        assertSame(info, users.get(0));
        // The session's stored user comes back field by field, and the stored access token is
        // unchanged.
        UserInfo stored = session.getUserInfo();
        assertEquals("Ann", stored.name);
        assertEquals("https://localhost/a.png", stored.avatarUrl);
        assertEquals("ann@example.com", stored.email);
        assertEquals("42", stored.mailID);
        assertEquals("access-1", preferences.getString("mail_access_token_key", null));
    }

    @Test
    public void authErrorsWipeTheUserCancelIsSilent() {
        // A user is stored first, so that a wipe can be seen later.
        manager.new UserInfoCallback().onResult(new UserInfo("Ann", "a", "ann@example.com", "42"));

        // Code -5, on both the user-info callback and the SDK callback, reports nothing and keeps
        // the stored user.
        manager.new UserInfoCallback().onError(-5);
        ((MailAuthManager.SdkResultCallback) manager.sdkCallback.getValue()).onError(-5);
        assertEquals(List.of(), errors);
        assertEquals("Ann", session.getUserInfo().name);

        // Code 4 reaches the error handler but leaves the stored user.
        manager.new UserInfoCallback().onError(4);
        assertEquals(List.of("4"), errors);
        assertEquals("Ann", session.getUserInfo().name);

        // Code 2 is reported and also wipes the user: name and mail id come back empty.
        manager.new UserInfoCallback().onError(2);
        assertEquals(List.of("4", "2"), errors);
        assertEquals("", session.getUserInfo().name);
        assertEquals("", session.getUserInfo().mailID);
    }
}
