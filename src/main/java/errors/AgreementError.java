package errors;

/**
 * Stands for the sign-in SDK's "accept the terms" auth error: the session id (a), the access token
 * (b), the terms' title (c) and link (d); e: the agreement may be hidden once answered; f: the
 * server already has it accepted.
 */
public final class AgreementError extends Exception {
    public final String a;
    public final String b;
    public final String c;
    public final String d;
    public final boolean e;
    public final boolean f;

    public AgreementError(String sid, String accessToken, String title, String link, boolean hideable, boolean accepted) {
        this.a = sid;
        this.b = accessToken;
        this.c = title;
        this.d = link;
        this.e = hideable;
        this.f = accepted;
    }
}
