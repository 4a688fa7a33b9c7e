package ru.pelraro.auth.request;

/**
 * The answers of the send-SMS-code step, as AuthCommandStatus carries them: the code's shape on
 * success (or with a rate limit), the server's error otherwise. The request itself (its path and
 * answer format) is named by no line of the code and is not written here.
 */
public final class SendSmsCode {

    private SendSmsCode() {
    }

    /**
     * Length of the code sent, seconds to wait before asking again, and the phone as the server
     * normalised it.
     */
    public static class CodeInfo {
        private final int mCodeSize;
        private final int mWaitTime;
        private final String mNormalizedPhone;

        public CodeInfo(int codeSize, int waitTime, String normalizedPhone) {
            mCodeSize = codeSize;
            mWaitTime = waitTime;
            mNormalizedPhone = normalizedPhone;
        }

        public int getCodeSize() {
            return mCodeSize;
        }

        public int getWaitTime() {
            return mWaitTime;
        }

        public String getNormalizedPhone() {
            return mNormalizedPhone;
        }
    }

    /** The code info given back with a rate-limit error. */
    public static class SendSmsResult extends CodeInfo {
        public SendSmsResult(int codeSize, int waitTime, String normalizedPhone) {
            super(codeSize, waitTime, normalizedPhone);
        }
    }

    public static class SendSmsError {
        private final int mErrorCode;
        private final String mErrorMessage;

        public SendSmsError(int errorCode, String errorMessage) {
            mErrorCode = errorCode;
            mErrorMessage = errorMessage;
        }

        public int getErrorCode() {
            return mErrorCode;
        }

        public String getErrorMessage() {
            return mErrorMessage;
        }
    }
}
