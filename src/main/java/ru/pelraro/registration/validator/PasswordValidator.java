/*
 * Checks a password against an ordered list of conditions and returns the first failure or
 * Success. The length checks run before isSimilar, which needs at least four characters to avoid
 * index errors. The username comparison uses whatever setUsername last stored, and it is skipped
 * while that value is null. The final loop reports every distinct character outside the printable
 * ASCII range 33 to 126.
 */
package ru.pelraro.registration.validator;

import android.content.Context;
import android.text.TextUtils;

import app.registration.res.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.LogTag;

@LogTag(logTag = "PasswordValidator")
public class PasswordValidator extends BaseStringValidator {

    private static final Log log = Log.getLog(PasswordValidator.class);

    /**
     * Compared with equals against the whole password, so "qwerty" is rejected but "qwerty1" is
     * not.
     */
    private static final String[] keyboardSequences = new String[] {
        "qwerty",
        "1q2w3e",
        "1q2w3e4r",
        "q1w2e3",
        "q1w2e3r4",
        "123qwe",
        "qazwsx",
        "qazwsxedc",
        "qweasd",
        "qweasdzxc",
        "asdfgh",
        "asdfghjkl",
        "zxcvbn",
        "gfhjkm",
        "qwerty123",
        "password",
    };

    /**
     * Mutable state shared across validate calls. It stays null until setUsername is called, and
     * equals(null) is false, so rule 4 never fails while it is null.
     */
    private String username;

    public PasswordValidator(Context context) {
        super(context);
    }

    /**
     * Counts exact char matches, for example 'a' in "banana" gives 3.
     */
    public int countChar(String string, char symbol) {
        int result = 0;
        for (int i = 0; i < string.length(); i++) {
            if (string.charAt(i) == symbol) {
                result++;
            }
        }
        return result;
    }

    /**
     * Returns false when the password is judged repetitive. The checks look at whether the
     * characters after the first three are all one of those three characters. Trace "abcabc": cl
     * is a, b, c, and string2 is "abc"; every character is in cl, so the third loop sets result to
     * false. Trace "aaaaaa": reminderString is "aa", which holds 2 of 'a', equal to its length, so
     * the result is false.
     */
    public boolean isSimilar(String string) {
        boolean result = true;

        char c1 = string.charAt(0);
        char c2 = string.charAt(1);
        char c3 = string.charAt(2);

        char[] cl = {c1, c2, c3};

        // This drops the last character too. For length 6 it covers indices 3 and 4, which lets a
        // run that differs only in its final character still be caught.
        String reminderString = string.substring(3, string.length() - 1);
        int rsLen = reminderString.length();
        for (int i = 0; i < cl.length; i++) {
            if (countChar(reminderString, cl[i]) == rsLen) {
                result = false;
            }
        }

        // This covers index 4 to the end. For length 6 that is indices 4 and 5, so a different
        // character at index 3 is tolerated.
        String reminderString2 = string.substring(4, string.length());
        int rsLen2 = reminderString2.length();
        for (int i = 0; i < cl.length; i++) {
            if (countChar(reminderString2, cl[i]) == rsLen2) {
                result = false;
            }
        }

        String string2 = string.substring(3, string.length());
        for (int i = 0; i < string2.length(); i++) {
            char currentChar = string2.charAt(i);
            boolean enter = false;
            for (int j = 0; j < cl.length; j++) {
                if (cl[j] == currentChar) {
                    enter = true;
                }
            }

            // The first character not among the first three ends the scan with result unchanged.
            // For example, "qwerty" breaks at 'r'.
            if (!enter) {
                break;
            }

            if (i == string2.length()-1) {
                result = false;
            }
        }

        return result;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public ValidationResult validate(String password) {
        // failed validate conditions
        ValidationResult res = null;

        // 1) password must not be empty
        if (TextUtils.isEmpty(password)) {
            res = new ResourceError(R.string.reg_err_password_small);
        }
        // 2) password length must be >= 6 symbols
        else if (password.length() < 6) {
            res = new ResourceError(R.string.reg_err_password_small);
        }
        // 3) password length must be <= 40 symbols
        else if (password.length() > 40) {
            res = new ResourceError(R.string.reg_err_password_long);
        }
        // 4) password must differ from the given username
        else if (password.equals(this.username)) {
            res = new ResourceError(R.string.reg_err_password_like_username);
        }
        // 5) password must contain some letters besides digits
        else if (Pattern.compile("[0-9]+").matcher(password).matches()) {
            res = new ResourceError(R.string.reg_err_password_only_digit);
        }
        // 6) password must contain something besides digits and dots
        else if (Pattern.compile("[0-9\\.]+").matcher(password).matches()) {
            res = new ResourceError(R.string.reg_err_password_similar);
        }
        // 7) the rest of the password must not only repeat its first three characters
        else if (!isSimilar(password)) {
            res = new ResourceError(R.string.reg_err_password_similar);
        }
        // 8) test for keyboard sequences
        else {
            for (int i = 0; i < keyboardSequences.length; i++) {
                if (password.equals(keyboardSequences[i])) {
                    res = new ResourceError(R.string.reg_err_password_similar);
                    break;
                }
            }

            // Skipped when a keyboard sequence already matched, so only one error is ever
            // produced.
            if (res == null) {
                // 9) all characters in password must be in symbols range 33-126 only
                List<String> badChars = new ArrayList<>();
                for (int i=0; i<password.length(); i++) {
                    char chr = password.charAt(i);
                    if (chr >= 33 && chr <= 126) {
                        continue;
                    }
                    // A space is shown as the placeholder. Other characters, such as a tab or a
                    // non-ASCII letter, are listed as themselves, once each.
                    String badChar = chr == 32 ? getSpace() : String.valueOf(chr);
                    if (!badChars.contains(badChar)) {
                        badChars.add(badChar);
                    }
                }

                if (badChars.size() > 0) {
                    res = new InvalidCharsError(R.string.reg_err_password_should_not_contain_charset, badChars);
                }
            }
        }

        return res != null ? res : new Success();
    }
}
