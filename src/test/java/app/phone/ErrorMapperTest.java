/*
 * Checks how ErrorMapper.toVkError turns a throwable into a VkError holding a message and three
 * flags, comparing whole VkError values so that equality covers every field. An API error gives
 * the server's text ending in a full stop, plus " (error N)". Code 14 and a blank message take
 * fixed texts. I/O failures and code -1 share the network string, and any other throwable names
 * its class and message.
 */
package app.phone;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import api.ApiException;
import java.io.IOException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ErrorMapperTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private ErrorMapper.VkError map(Throwable th) {
        return ErrorMapper.toVkError(context, th);
    }

    @Test
    public void apiErrorShowsTheServerMessageWithItsCode() {
        // In these cases the first flag is set only for the network errors, the second only for
        // unknown errors and the third only for code 14. For code 9, the third ApiException
        // argument does not change the mapped result.
        assertEquals(new ErrorMapper.VkError("Too many tries. (error 9)", false, false, false),
                map(new ApiException(9, "auth.validatePhone", true, "Too many tries")));
        // A message that already ends with a full stop gets none added; a blank one is unknown.
        assertEquals(new ErrorMapper.VkError("Flood control. (error 9)", false, false, false),
                map(new ApiException(9, "auth.validatePhone", false, "Flood control.")));
        // A message of only a space counts as blank: the fixed unknown text is used and the second
        // flag is set.
        assertEquals(new ErrorMapper.VkError("Something went wrong. (error 100)", false, true, false),
                map(new ApiException(100, "auth.validatePhone", false, " ")));
        // Code 14 asks for the captcha and is skipped by the callers.
        assertEquals(new ErrorMapper.VkError("Enter the code from the picture. (error 14)", false, false, true),
                map(new ApiException(14, "auth.signup", false, "Captcha needed")));
    }

    @Test
    public void networkErrorsAreAToastAndOtherErrorsAreUnknown() {
        // The expected network text is read from resources through the same context, so the test
        // follows the string's current wording.
        ErrorMapper.VkError network = new ErrorMapper.VkError(context.getString(ru.pelraro.mailnews.R.string.vk_auth_load_network_error), true, false, false);
        assertEquals(network, map(new IOException("reset")));
        assertEquals(network, map(new ApiException(-1, "auth.signup", true, "No connection")));
        // Any throwable that is not an API error is reported by its simple class name, with its
        // message in brackets.
        assertEquals(new ErrorMapper.VkError("Unexpected error: IllegalStateException (boom)", false, true, false),
                map(new IllegalStateException("boom")));
    }
}
