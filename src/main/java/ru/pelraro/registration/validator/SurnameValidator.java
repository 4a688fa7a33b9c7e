/*
 * Reuses NameValidator's empty, length and character checks for surnames, changing only which
 * error strings are shown.
 */
package ru.pelraro.registration.validator;

import android.content.Context;

import app.registration.res.R;

import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.LogTag;

@LogTag(logTag = "SurnameValidator")
public class SurnameValidator extends NameValidator {

    private static final Log log = Log.getLog(SurnameValidator.class);

    public SurnameValidator(Context context) {
        super(context);
    }

    /**
     * Each override swaps in the last-name message. The checks and limits come from
     * NameValidator.validate.
     */
    @Override
    protected int longErrorRes() {
        return R.string.reg_err_last_name_long;
    }
    @Override
    protected int smallErrorRes() {
        return R.string.reg_err_last_name_small;
    }
    @Override
    protected int charsetErrorRes() {
        return R.string.reg_err_last_name_exist_charset;
    }
}
