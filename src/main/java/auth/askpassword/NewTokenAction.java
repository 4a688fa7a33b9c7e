package auth.askpassword;

public final class NewTokenAction extends AuthAction {
    public final String token;
    public final int expiresIn;
    public final long receivedAt;

    /**
     * receivedAt is the wall-clock time in milliseconds, as ResultConsumer sets it.
     */
    public NewTokenAction(String newToken, int expiresIn, long receivedAt) {
        super(null);
        dr.e_2.g(newToken, "newToken");
        this.token = newToken;
        this.expiresIn = expiresIn;
        this.receivedAt = receivedAt;
    }
}
