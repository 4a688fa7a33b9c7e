/*
 * Accepts a captcha only if it is non-empty and made only of ASCII letters and digits. Empty or
 * null input gives the "too small" error. Any other character is reported through
 * InvalidCharsError, and otherwise Success is returned.
 */
package ru.pelraro.registration.validator;

import android.content.Context;
import android.text.TextUtils;

import app.registration.res.R;

import java.util.List;

import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.LogTag;

@LogTag(logTag = "CaptchaValidator")
public class CaptchaValidator extends BaseStringValidator {

    private static final Log log = Log.getLog(CaptchaValidator.class);

    public CaptchaValidator(Context context) {
        super(context);
    }

    @Override
    public ValidationResult validate(String captcha) {
        ValidationResult res = null;
        if (TextUtils.isEmpty(captcha)) {
            res = new ResourceError(R.string.reg_err_captcha_small);
        } else {
            // Because of the "+", each maximal run of bad characters is one entry. For example,
            // "ab#$c" reports "#$" rather than "#" and "$".
            List<String> badChars = findAll("[^a-zA-Z0-9]+", captcha);
            if (!badChars.isEmpty()) {
                res = new InvalidCharsError(R.string.reg_err_captcha_should_not_contain, badChars);
            }
        }
        return res != null ? res : new Success();
    }
}
