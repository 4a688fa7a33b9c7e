/*
 * Accepts a phone number made only of digits, hyphens, plus signs and spaces. Empty or null input
 * gives the "phone required" error, and otherwise each distinct run of other characters is listed
 * through InvalidCharsError.
 */
package ru.pelraro.registration.validator;

import android.content.Context;
import android.text.TextUtils;

import app.registration.res.R;

import java.util.List;

import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.LogTag;

@LogTag(logTag = "PhoneNumberValidator")
public class PhoneNumberValidator extends BaseStringValidator {

    private static final Log log = Log.getLog(PhoneNumberValidator.class);

    public PhoneNumberValidator(Context context) {
        super(context);
    }

    @Override
    public ValidationResult validate(String number) {
        ValidationResult res = null;
        if (TextUtils.isEmpty(number)) {
            res = new ResourceError(R.string.reg_err_phone_exist);
        } else {
            // A space is inside the allowed class and can never be matched, so findAll's space
            // placeholder never appears in this message. A run such as "ab" in "12ab3" is reported
            // as one entry.
            List<String> badChars = findAll("[^0-9\\-+ ]+", number);
            if (!badChars.isEmpty()) {
                res = new InvalidCharsError(R.string.reg_err_phone_characters, badChars);
            }
        }
        return res != null ? res : new Success();
    }
}
