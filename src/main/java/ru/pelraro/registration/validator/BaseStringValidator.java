/*
 * Gives string validators a shared way to collect offending characters and to turn them into one
 * readable error message. The constructor reads the space placeholder from resources once. findAll
 * runs a pattern over each fragment returned by Tokenizer.tokenize, replaces a match that is
 * exactly one space with that placeholder, and keeps each distinct match in first-seen order.
 * Subclasses pass that list to InvalidCharsError, which joins the entries into a sentence only
 * when getMessage is called.
 */
package ru.pelraro.registration.validator;

import android.content.Context;
import android.text.TextUtils;

import app.registration.res.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ru.pelraro.registration.Fragment;
import ru.pelraro.registration.utils.Tokenizer;
import ru.pelraro.util.log.Log;

/**
 * Base validator for user's string data validation. It finds and reports
 * invalid symbols.
 */
public abstract class BaseStringValidator extends UserDataValidator<String> {

    /**
     * Read once in the constructor, so a subclass must be built with a Context that can resolve
     * R.string.space.
     */
    protected final String space;

    protected BaseStringValidator(Context context) {
        this.space = context.getString(R.string.space);
    }

    /**
     * Get the placeholder that is shown instead of a space character.
     */
    public String getSpace() {
        return space;
    }

    /**
     * A failure whose message is the resource text followed by the offending strings.
     */
    public static class InvalidCharsError extends ResourceError {

        private final Log log = Log.getLog(InvalidCharsError.class);

        /**
         * Stored as passed, without copying, so later changes to the caller's list show up in the
         * message.
         */
        List<String> chars;

        InvalidCharsError(int resId, List<String> chars) {
            super(resId);
            // The constructor rejects an empty list, so every caller checks isEmpty before
            // building this error.
            if (chars.isEmpty()) {
                throw new IllegalArgumentException("charsList must be not empty");
            }
            this.chars = chars;
        }

        @Override
        public String getMessage(Context context) {
            // With ["#", "$", "%"], last is 2, restJoined is "#, $", and the message becomes
            // "<text> #, $ <and> %". A single entry skips the join and the word "and".
            int last = chars.size()-1;
            if (chars.size() == 1) {
                return super.getMessage(context) + " " + chars.get(0);
            } else {
                String restJoined = TextUtils.join(", ", chars.subList(0, last));
                String and = context.getString(R.string.and);
                return super.getMessage(context) + " " + restJoined + " " + and + " " + chars.get(last);
            }
        }
    }

    /**
     * Find all symbols matching given regular expression in a given
     * string.
     */
    protected List<String> findAll(String regex, String strToFind) {
        // The pattern is compiled on each call. Matching happens per fragment, so a match never
        // spans two fragments.
        List<Fragment> charsets = Tokenizer.tokenize(strToFind);
        List<String> invalidStringsList = new ArrayList<>();

        Pattern pattern = Pattern.compile(regex);
        for (Fragment charset : charsets) {
            Matcher matcher = pattern.matcher(charset.getText());
            while (matcher.find()) {
                String notAllowedChar = matcher.group(0);
                // Only a match that is exactly " " is replaced. A longer match that contains a
                // space, which a "+" pattern can produce, is kept as it stands.
                if (notAllowedChar.equals(" ")) {
                    notAllowedChar = getSpace();
                }
                // contains is a linear scan, so a repeated match is listed once, in the position
                // where it first appeared.
                if (!invalidStringsList.contains(notAllowedChar)) {
                    invalidStringsList.add(notAllowedChar);
                }
            }
        }

        return invalidStringsList;
    }
}
