/*
 * Checks the messages that PasswordValidator and CaptchaValidator give for bad input, using
 * error(), which turns a ValidationResult into its message, or into null when the value passes. It
 * also checks findAll, which collects each run of disallowed characters, the pieces those messages
 * list.
 */
package ru.pelraro.registration.validator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RegistrationValidatorsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private String error(UserDataValidator<String> validator, String value) {
        UserDataValidator.ValidationResult result = validator.validate(value);
        // A result's message is only read when isError() is true; a passing value maps to null.
        return result.isError() ? result.getMessage(context) : null;
    }

    @Test
    public void formFieldsAreCheckedWithTheirMessages() {
        PasswordValidator password = new PasswordValidator(context);
        // With the username set, a password equal to the mailbox name is refused.
        password.setUsername("ivan.petrov");
        assertEquals("The password is too short", error(password, "Ab1"));
        assertEquals("The password must not be digits only", error(password, "1234567"));
        assertEquals("The password must not look like the mailbox name", error(password, "ivan.petrov"));
        // The message names each bad run, here the space and the Cyrillic letter.
        assertEquals("The password must not contain space and ж", error(password, "Xy7 kLmж2"));
        assertEquals(null, error(password, "Xy7#kLm2"));

        CaptchaValidator captcha = new CaptchaValidator(context);
        assertEquals("Enter the code from the picture", error(captcha, ""));
        // !! stays one entry because it is one run of the same kind.
        assertEquals("The code must not contain !!, - and ы", error(captcha, "a!!b-cы"));
        assertEquals(null, error(captcha, "x7Kq2"));
    }

    @Test
    public void badCharactersAreReportedOncePerScriptRun() {
        CaptchaValidator captcha = new CaptchaValidator(context);
        // a run of Cyrillic next to a sign is two entries, not one
        assertEquals(java.util.List.of("!", "жж"), captcha.findAll("[^a-zA-Z0-9]+", "ab!жж1"));
        // A space is reported as getSpace() rather than as a literal space, and two separate
        // spaces give a single entry.
        assertEquals(java.util.List.of(captcha.getSpace()), captcha.findAll("[^a-zA-Z0-9]+", "a b c"));
        // A value with no match gives an empty result.
        assertFalse(captcha.findAll("[^a-zA-Z0-9]+", "abc").iterator().hasNext());
    }
}
