package auth4;

import app.profile.ProfileType;

import java.util.Collections;
import java.util.List;

/**
 * What a sign-in hands on about the user for the exchange login: the name, phone, exchange token,
 * avatar and e-mail, the full name, and the entries of other users beside it. NONE stands for
 * no details (a silent sign-in loads none), and is not checked.
 */
public final class AuthDetails {

    public static final AuthDetails NONE = new AuthDetails(null, null, null, null, null, null, 24);

    public static final AuthDetails EMPTY = NONE;

    public static final AuthDetails EMPTY_RESULT = NONE;

    public final String name;

    public final String phone;

    public final String exchangeToken;

    public final String avatar;

    public final String email;

    public final ProfileType profileType = ProfileType.NORMAL;

    public final String fullName;

    public final List<Object> entries = Collections.emptyList();

    /**
     * Bit 3 of mask leaves avatar null, bit 4 leaves email null (Kotlin's default arguments).
     */
    public AuthDetails(String name, String phone, String exchangeToken, String avatar, String email,
                       String fullName, int mask) {
        this.name = name;
        this.phone = phone;
        this.exchangeToken = exchangeToken;
        this.avatar = (mask & 8) != 0 ? null : avatar;
        this.email = (mask & 16) != 0 ? null : email;
        this.fullName = fullName;
    }
}
