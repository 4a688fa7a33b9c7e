/*
 * Checks a name for emptiness, a 40-character maximum and forbidden characters, returning the
 * first failure or Success. The three error-resource hooks let a subclass reuse the same checks
 * with its own messages.
 */
package ru.pelraro.registration.validator;

import android.content.Context;

import app.registration.res.R;

import java.util.List;

import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.LogTag;

@LogTag(logTag = "NameValidator")
public class NameValidator extends BaseStringValidator {

    private static final Log log = Log.getLog(NameValidator.class);
    /**
     * Overridable hooks. validate calls these hooks rather than using the resource ids directly,
     * so overriding them changes only the messages.
     */
    protected int longErrorRes() {
        return R.string.reg_err_first_name_long;
    }
    protected int smallErrorRes() {
        return R.string.reg_err_first_name_small;
    }
    protected int charsetErrorRes() {
        return R.string.reg_err_first_name_exist_charset;
    }

    public NameValidator(Context context) {
        super(context);
    }

    @Override
    public ValidationResult validate(String name) {
        ValidationResult res = null;
        // Whitespace-only input counts as empty, but the length check below uses the untrimmed
        // string.
        if (name == null || name.trim().length() == 0) {
            res = new ResourceError(smallErrorRes());
        }
        else if (name.length() > 40) {
            res = new ResourceError(longErrorRes());
        } else {
            // The class lists ASCII control characters plus the quote, <, >, & and : characters.
            // Each match is a single character, so each bad character is listed once.
            List<String> badChars = findAll("[\\x00-\\x1F\\x22\\x3C\\x3E\\x26\\x3A]", name);
            if (!badChars.isEmpty()) {
                res = new InvalidCharsError(charsetErrorRes(), badChars);
            }
        }
        return res != null ? res : new Success();
    }
}
