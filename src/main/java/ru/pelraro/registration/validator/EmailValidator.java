/*
 * Validates an email by running an ordered chain of rules and returning the result of the first
 * rule that reports a violation. Each RuleFactory builds a fresh Rule for the given string. The
 * LinkedHashSet keeps insertion order, so the checks run as emptiness, minimum length, maximum
 * length, Cyrillic letters, first character, last character, and forbidden characters. DefaultRule
 * always counts as violated and returns Success, so it must stay last; reaching the end of the
 * loop without a result throws.
 */
package ru.pelraro.registration.validator;

import android.content.Context;
import android.text.TextUtils;

import app.registration.res.R;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.LogTag;

@LogTag(logTag = "EmailValidator")
public class EmailValidator extends BaseStringValidator {

    private static final Log log = Log.getLog(EmailValidator.class);

    /**
     * Iteration order is the order of add calls in the constructor. None of the shown factories
     * override equals, so each added instance stays in the set.
     */
    private final Set<RuleFactory> rules;
    private final int minLength;

    private interface RuleFactory {
        Rule createRule(String email);
    }

    public EmailValidator(Context context) {
        super(context);

        // The minimum length comes from resources, while the maximum of 31 passed below is fixed
        // in code.
        minLength = context.getResources().getInteger(R.integer.email_min_length);

        rules = new LinkedHashSet<RuleFactory>();
        rules.add(new WriteRuleFactory());
        rules.add(new ShortRuleFactory(minLength));
        rules.add(new LongRuleFactory(31));
        rules.add(new CyrillicRuleFactory());
        rules.add(new FirstCharRuleFactory());
        rules.add(new LastCharRuleFactory());
        rules.add(new ForbiddenCharsRuleFactory(this));
        rules.add(new DefaultRuleFactory());
    }

    @Override
    public ValidationResult validate(String email) {
        // The first violated rule wins. For example, a 40-character email containing Cyrillic
        // letters gets only the too-long error.
        for (RuleFactory collector : rules) {
            Rule rule = collector.createRule(email);
            if (rule.isViolated()) {
                return rule.createResult();
            }
        }
        // Reached only if no rule reported a violation, which cannot happen while
        // DefaultRuleFactory is in the set.
        throw new IllegalStateException("DefaultCollector must be added! "
                + "Collectors = " + Arrays.asList(rules.toArray()));
    }


    private static class WriteRuleFactory implements RuleFactory {
        @Override
        public Rule createRule(String email) {
            // This rule runs first, so null or empty input never reaches the later rules that call
            // length() or charAt.
            return new EmptyRule(email);
        }
    }

    private static class ShortRuleFactory implements RuleFactory {
        private final int length;
        @Override
        public Rule createRule(String email) {
            return new TooShortRule(email, length);
        }
        private ShortRuleFactory(int length) {this.length = length;}
    }

    private static class LongRuleFactory implements RuleFactory {
        private final int length;
        @Override
        public Rule createRule(String email) {
            return new TooLongRule(email, length);
        }
        private LongRuleFactory(int length) {this.length = length;}
    }

    private static class CyrillicRuleFactory implements RuleFactory {
        @Override
        public Rule createRule(String email) {
            return new CyrillicRule(email);
        }
    }

    private static class FirstCharRuleFactory implements RuleFactory {
        @Override
        public Rule createRule(String email) {
            return new FirstCharRule(email);
        }
    }

    private static class LastCharRuleFactory implements RuleFactory {
        @Override
        public Rule createRule(String email) {
            return new LastCharRule(email);
        }
    }

    private static class ForbiddenCharsRuleFactory implements RuleFactory {
        private final BaseStringValidator validator;
        @Override
        public Rule createRule(String email) {
            return new ForbiddenCharsRule(email, validator);
        }
        private ForbiddenCharsRuleFactory(BaseStringValidator validator) {
            this.validator = validator;
        }
    }

    private static class DefaultRuleFactory implements RuleFactory {
        @Override
        public Rule createRule(String email) {
            return new DefaultRule(email);
        }
    }

    /**
     * A single check over one value. isViolated decides whether the check applies, and
     * createResult builds the result returned for it.
     */
    private static abstract class Rule {
        private final String value;

        protected Rule(String value) {
            this.value = value;
        }

        abstract ValidationResult createResult();

        abstract boolean isViolated();

        protected String getValue() {
            return value;
        }
    }

    private static class EmptyRule extends Rule {
        protected EmptyRule(String email) {
            super(email);
        }

        @Override
        public ValidationResult createResult() {
            return new ResourceError(R.string.reg_err_email_write);
        }

        @Override
        public boolean isViolated() {
            return TextUtils.isEmpty(getValue());
        }
    }

    /**
     * Despite the field name, the limit serves as the minimum for TooShortRule and the maximum for
     * TooLongRule.
     */
    private static abstract class LengthRule extends Rule {
        private final int maxLength;

        protected LengthRule(String value, int limit) {
            super(value);
            this.maxLength = limit;
        }

        public int getLimit() {
            return maxLength;
        }
    }

    private static class TooShortRule extends LengthRule {
        protected TooShortRule(String email, int minLength) {
            super(email, minLength);
        }

        @Override
        public ValidationResult createResult() {
            return new ResourceError(R.string.invalid_email_too_short);
        }

        @Override
        public boolean isViolated() {
            return getValue().length() < getLimit();
        }
    }

    private static class TooLongRule extends LengthRule {
        protected TooLongRule(String email, int maxLength) {
            super(email, maxLength);
        }

        @Override
        public ValidationResult createResult() {
            return new ResourceError(R.string.reg_err_email_long);
        }

        @Override
        public boolean isViolated() {
            // With the limit of 31, a 31-character email passes and a 32-character one fails.
            return getValue().length() > getLimit();
        }
    }

    private static class CyrillicRule extends Rule {
        protected CyrillicRule(String value) {
            super(value);
        }

        @Override
        public ValidationResult createResult() {
            return new ResourceError(R.string.mapp_russian_letters_alert);
        }

        @Override
        public boolean isViolated() {
            return containsCyrillic(getValue());
        }

        private boolean containsCyrillic(String email) {
            for (char sym : email.toCharArray()) {
                if (isCyrillicChar(sym)) {
                    return true;
                }
            }
            return false;
        }

        private boolean isCyrillicChar(Character c) {
            // The two ranges are the basic lowercase and uppercase Cyrillic letter blocks, U+0430
            // to U+044F and U+0410 to U+042F.
            return c >= '\u0430' && c <= '\u044f' || c >= '\u0410' && c <= '\u042f';
        }
    }

    private static abstract class CharPositionRule extends Rule {
        protected CharPositionRule(String value) {
            super(value);
        }

        @Override
        public ValidationResult createResult() {
            return new ResourceError(getErrorRes());
        }

        @Override
        public boolean isViolated() {
            // getValue is non-empty here because EmptyRule runs earlier in the chain, so pickChar
            // can index safely.
            char chr = pickChar(getValue());
            // Only ASCII digits and letters pass. For example, "_abc" or "abc." violate the
            // first-character or last-character rule.
            return !isDigit(chr) && !isLetter(chr);
        }

        protected abstract char pickChar(String value);
        protected abstract int getErrorRes();

        protected boolean isLetter(char ch) {
            return (ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z');
        }

        private boolean isDigit(char ch) {
            return ch >= '0' && ch <= '9';
        }
    }

    private static class FirstCharRule extends CharPositionRule {
        protected FirstCharRule(String value) {
            super(value);
        }
        @Override
        protected char pickChar(String value) {
            return value.charAt(0);
        }
        @Override
        protected int getErrorRes() {
            return R.string.reg_err_email_first_char;
        }
    }

    private static class LastCharRule extends CharPositionRule {
        protected LastCharRule(String value) {
            super(value);
        }
        @Override
        protected char pickChar(String value) {
            return value.charAt(value.length() - 1);
        }
        @Override
        protected int getErrorRes() {
            return R.string.reg_err_email_last_char;
        }
    }

    private static class ForbiddenCharsRule extends Rule {
        private final List<String> forbiddenChars;

        @Override
        public ValidationResult createResult() {
            return new InvalidCharsError(R.string.reg_err_email_should_not_contain, forbiddenChars);
        }

        @Override
        public boolean isViolated() {
            return forbiddenChars.size() > 0;
        }

        private ForbiddenCharsRule(String value, BaseStringValidator validator) {
            super(value);
            // The search runs in the constructor, so it happens for every email that reaches this
            // rule. Each run of characters other than ASCII letters, digits, +, ., _ and - becomes
            // one entry.
            this.forbiddenChars = validator.findAll("[^a-zA-Z0-9\\+\\.\\_\\-]+", value);
        }
    }

    private static class DefaultRule extends Rule {
        protected DefaultRule(String value) {
            super(value);
        }

        @Override
        public ValidationResult createResult() {
            return new Success();
        }

        @Override
        public boolean isViolated() {
            // Always true, so the chain stops here and returns Success.
            return true;
        }
    }
}
