package app.signup;

/**
 * The server's answer that a sign-in needs a second step (AnswerRequiredException's request): which kind of
 * check, its validation sid, the page to open for URL checks, whether it is a secondary check, the masked
 * phone the code goes to, and whether the sign-in retries on its own once checked. AnswerHandler routes it.
 */
public final class TwoFactorAnswer {
    public final TwoFactorType type;
    public final String validationSid;
    public final String url;
    public final boolean secondary;
    public final String phoneMask;
    public final boolean retry;

    public TwoFactorAnswer(TwoFactorType type, String validationSid, String url, boolean secondary, String phoneMask,
            boolean retry) {
        this.type = type;
        this.validationSid = validationSid;
        this.url = url;
        this.secondary = secondary;
        this.phoneMask = phoneMask;
        this.retry = retry;
    }
}
