// Stand-in for an obfuscated class of the sign-in/superapp SDK (vm.a_2), written from its callers: only the members they use.
package vm;

import com.vk.dto.common.id.UserId;

/** One user as the SDK shows it: id, first and last name, female, two flags, its user record, extra text. */
public class a_2 {
    public final UserId a;
    public final String b;
    public final String c;
    public final boolean d;
    public final boolean e;
    public final boolean f;
    public final jm.u_2 g;
    public final String h;

    public a_2(UserId id, String firstName, String lastName, boolean female, boolean firstFlag, boolean secondFlag,
               jm.u_2 user, String extra) {
        this.a = id;
        this.b = firstName;
        this.c = lastName;
        this.d = female;
        this.e = firstFlag;
        this.f = secondFlag;
        this.g = user;
        this.h = extra;
    }
}
