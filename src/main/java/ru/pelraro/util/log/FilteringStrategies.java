/*
 * Provides three shared log-message filters. One passes messages through unchanged. One runs
 * registered sanitizers over the message text. One also rejects any message that a sanitizer would
 * change. Sanitizers are registered through addSanitizer and applied by filter, which rewrites the
 * LogMessage in place and returns the same object.
 */
package ru.pelraro.util.log;

import java.util.concurrent.ConcurrentHashMap;

class FilteringStrategies {

    /**
     * These are single shared instances, so a sanitizer added through one getter's result applies
     * to every later caller of that getter.
     */
    private static final Filter<LogMessage> noOpStrategy = new NoOpFilter();
    private static final Filter<LogMessage> chainStrategy = new FilterChain();
    private static final Filter<LogMessage> checkingStrategy = new ViolationCheckingStrategy();

    static Filter<LogMessage> getCheckingStrategy() {
        return checkingStrategy;
    }

    static Filter<LogMessage> getChainStrategy() {
        return chainStrategy;
    }

    static Filter<LogMessage> getNoOpStrategy() {
        return noOpStrategy;
    }

    public static class LogConstraintViolationException extends IllegalArgumentException {

        public LogConstraintViolationException(String s, Filter.Sanitizer sanitizer) {
            // The message carries the sanitizer's toString and the unsanitized text.
            super("Log msg contains restricted value. " + sanitizer + " Log msg: {" + s + "}");
        }
    }

    private static class ViolationCheckingStrategy extends FilterChain {

        @Override
        public void addSanitizer(Filter.Sanitizer sanitizer) {
            // Each sanitizer is wrapped before it is stored, so the chain's hashCode-based
            // deduplication sees the wrapper rather than the original sanitizer.
            super.addSanitizer(new ViolationCheckingFilter(sanitizer));
        }

        private static class ViolationCheckingFilter implements Filter.Sanitizer {

            private final Filter.Sanitizer delegate;

            private ViolationCheckingFilter(Filter.Sanitizer sanitizer) {
                this.delegate = sanitizer;
            }

            @Override
            public String sanitize(String s) {
                String sanitized = delegate.sanitize(s);
                // Any difference between input and output counts as a violation. The error is
                // logged under the SensitiveData tag and then thrown, so the remaining sanitizers
                // don't run and the message is never set.
                if (!sanitized.equals(s)) {
                    LogConstraintViolationException e = new LogConstraintViolationException(s, delegate);
                    android.util.Log.e("SensitiveData", "Violation", e);
                    throw e;
                }
                return sanitized;
            }

        }
    }

    static class FilterChain implements Filter {

        private final ConcurrentHashMap<Integer, Filter.Sanitizer> sanitizersByHash = new ConcurrentHashMap<>();
        /**
         * This is a copy-on-write snapshot: filter reads it once without locking, while the
         * synchronized addSanitizer replaces it whole.
         */
        private volatile Filter.Sanitizer[] sanitizers = new Filter.Sanitizer[0];

        @Override
        public Object apply(Object o) {
            // The argument is cast directly, so anything other than a LogMessage throws
            // ClassCastException.
            LogMessage logMessage = (LogMessage) o;
            filter(logMessage);
            return logMessage;
        }

        public LogMessage filter(LogMessage t) {
            final String msg = t.getMessage();
            String filteredMsg = msg;
            // A null message skips every sanitizer and is left as it is.
            if (msg != null) {
                Filter.Sanitizer[] sanitizers = this.sanitizers;
                for (Filter.Sanitizer sanitizer : sanitizers) {
                    filteredMsg = sanitizer.sanitize(filteredMsg);
                }
                t.setMessage(filteredMsg);
            }
            return t;
        }

        @Override
        public synchronized void addSanitizer(Filter.Sanitizer sanitizer) {
            // Sanitizers are deduplicated by hashCode alone, so a different object with an equal
            // hash is dropped. The rebuilt array follows map iteration order, not the order of
            // addition.
            if (sanitizersByHash.putIfAbsent(sanitizer.hashCode(), sanitizer) == null) {
                sanitizers = sanitizersByHash.values().toArray(new Filter.Sanitizer[0]);
            }
        }
    }

    private static class NoOpFilter implements Filter {

        @Override
        public Object apply(Object o) {
            LogMessage logMessage = (LogMessage) o;
            filter(logMessage);
            return logMessage;
        }

        public LogMessage filter(LogMessage t) {
            return t;
        }

        @Override
        public void addSanitizer(Filter.Sanitizer sanitizer) {
        }
    }

}
