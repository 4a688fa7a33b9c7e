/*
 * Checks how VkAuthConfirmResponse.fromJson turns a confirm reply into a profile, sign-up fields,
 * a password-screen rule and a next step. It also covers the parser's defaults and its rejection
 * of an unknown password code.
 */
package auth4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.signup.FlowItem;
import java.util.Arrays;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VkAuthConfirmResponseTest {

    @Test
    public void aConfirmReplyGivesItsProfileStepsAndPasswordRule() throws Exception {
        JSONObject json = new JSONObject("{\"profile\":{\"first_name\":\"Anna\",\"last_name\":\"Ivanova\",\"has_password\":true},"
                + "\"hide_password\":2,\"signup_fields\":[\"first_last_name\",\"birthday\",\"nickname\"],"
                + "\"next_step\":\"registration\"}");

        // The sid argument is used here because the JSON carries none; the second test shows that
        // a sid in the JSON wins.
        VkAuthConfirmResponse response = VkAuthConfirmResponse.fromJson(json, "sid-1");

        assertEquals("sid-1", response.sid);
        assertEquals("Ivanova", response.profile.lastName);
        assertTrue(response.profile.hasPassword);
        assertEquals(VkAuthConfirmResponse.PasswordScreenLogic.SKIP, response.passwordScreenLogic);
        // nickname is absent from the expected list, so field names with no matching FlowItem are
        // dropped rather than failing the parse.
        assertEquals(Arrays.asList(FlowItem.FIRST_LAST_NAME, FlowItem.BIRTHDAY), response.signUpFields);
        // Expected although the JSON sets no length, so 8 is the default.
        assertEquals(8, response.signUpParams.passwordMinLength);
        assertEquals(VkAuthConfirmResponse.SignUpStep.REGISTRATION, response.nextStep);
    }

    @Test
    public void aBareReplyHasNoProfileNoStepsAndAnUnknownPasswordRuleFails() throws Exception {
        // Every optional part is missing here, which gives a null profile and step and an empty
        // field list instead of exceptions.
        VkAuthConfirmResponse response = VkAuthConfirmResponse.fromJson(new JSONObject("{\"sid\":\"s2\"}"), "sid-1");
        assertEquals("s2", response.sid);
        assertNull(response.profile);
        assertTrue(response.signUpFields.isEmpty());
        assertNull(response.nextStep);

        try {
            VkAuthConfirmResponse.fromJson(new JSONObject("{\"hide_password\":5}"), "sid-1");
            throw new AssertionError("hide_password 5 was accepted");
        } catch (IllegalArgumentException expected) {
            // a code other than 0, 1 or 2 fails the whole reply
        }
    }
}
