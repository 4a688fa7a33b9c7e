/*
 * Copies seven R.string resource ids into static int fields so the login progress steps can name
 * them through this class. Each value is only an id; it becomes text through a Context or
 * Resources.
 */
package app.resources.strings;

import ru.pelraro.mailnews.R;

/**
 * The R.string ids the login progress steps name under this class.
 */
public final class StringIds {
    public static final int check_your_internet = R.string.check_your_internet;
    public static final int something_go_wrong = R.string.something_go_wrong;
    public static final int still_waiting_for_server = R.string.still_waiting_for_server;
    public static final int waiting_for_server = R.string.waiting_for_server;
    public static final int still_checking = R.string.still_checking;
    public static final int checking_credentials = R.string.checking_credentials;
    public static final int connecting = R.string.connecting;
}
