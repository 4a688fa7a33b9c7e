// Stand-in for the sign-in SDK's signed-in account details (recovered name auth4.AuthDetails): what the sign-up model
// hands back after a sign-in (first name, phone, exchange token, avatar, e-mail, full name).
package auth4;

/**
 * What the sign-in model hands back once an account has signed in: the user's first name, phone,
 * the exchange token kept for the next silent sign-in, avatar, e-mail and full name. EMPTY_RESULT
 * is the answer of a silent sign-in that stores nothing.
 */
public final class AuthDetails {
    public static final AuthDetails EMPTY_RESULT = new AuthDetails(null, null, null, null, null, null);

    public final String firstName;
    public final String phone;
    public final String exchangeToken;
    public final String avatarUrl;
    public final String email;
    public final String fullName;

    public AuthDetails(String firstName, String phone, String exchangeToken, String avatarUrl, String email, String fullName) {
        this.firstName = firstName;
        this.phone = phone;
        this.exchangeToken = exchangeToken;
        this.avatarUrl = avatarUrl;
        this.email = email;
        this.fullName = fullName;
    }

    /** With the defaults of the Kotlin form: bit 8 of mask leaves avatarUrl null, bit 16 email. */
    public AuthDetails(String firstName, String phone, String exchangeToken, String avatarUrl, String email, String fullName, int mask) {
        this(firstName, phone, exchangeToken, (mask & 8) != 0 ? null : avatarUrl, (mask & 16) != 0 ? null : email, fullName);
    }
}
