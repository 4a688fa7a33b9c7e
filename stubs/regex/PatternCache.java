// Stand-in for libphonenumber's RegexCache under a recovered name (regex.PatternCache): the real cache of
// compiled patterns; get(regex) = getPatternForRegex.
package regex;

import java.util.regex.Pattern;

import com.google.i18n.phonenumbers.internal.RegexCache;

public class PatternCache extends RegexCache {

    public PatternCache(int size) {
        super(size);
    }

    public Pattern get(String regex) {
        return getPatternForRegex(regex);
    }
}
