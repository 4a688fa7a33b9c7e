/*
 * Accepts a confirmation code only if it is non-empty and consists entirely of ASCII digits. Empty
 * or null input gives the "too small" error, and any other content gives the general code error.
 */
package ru.pelraro.registration.validator;

import android.content.Context;
import android.text.TextUtils;

import app.registration.res.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.LogTag;

@LogTag(logTag = "PhoneCodeValidator")
public class PhoneCodeValidator extends BaseStringValidator {

    private static final Log log = Log.getLog(PhoneCodeValidator.class);

    public PhoneCodeValidator(Context context) {
        super(context);
    }

    @Override
    public ValidationResult validate(String code) {
        ValidationResult res = null;
        if (TextUtils.isEmpty(code)) {
            res = new ResourceError(R.string.reg_err_code_small);
        } else {
            // matches() requires the whole string to match, so "12a4" fails even though it
            // contains digits. The pattern is compiled on each call.
            Pattern mPattern = Pattern.compile("[0-9]+");
            Matcher m = mPattern.matcher(code);
            if (!m.matches()) {
                res = new ResourceError(R.string.reg_err_code);
            }
        }
        return res != null ? res : new Success();
    }
}
