package errors;

import app.signup.BanInfo;

/**
 * Stands for the sign-in SDK's "account banned" auth error: the ban details (a).
 */
public final class BanError extends Exception {
    public final BanInfo a;

    public BanError(BanInfo banInfo) {
        this.a = banInfo;
    }
}
