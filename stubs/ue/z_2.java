// Stand-in for an obfuscated class of the sign-in/superapp SDK (ue.z_2), written from its callers: only the members they use.
package ue;

import com.vk.dto.common.id.UserId;

/** One user of the API: f() id, d() first name, g() last name, q() sex, s()/a() two flags, c() extra record. */
public class z_2 {
    public UserId id;
    public String firstName;
    public String lastName;
    public jd.p0_2 sex;
    public Boolean firstFlag;
    public Boolean secondFlag;
    public jd.b_2 extra;

    public UserId f() {
        return id;
    }

    public String d() {
        return firstName;
    }

    public String g() {
        return lastName;
    }

    public jd.p0_2 q() {
        return sex;
    }

    public Boolean s() {
        return firstFlag;
    }

    public Boolean a() {
        return secondFlag;
    }

    public jd.b_2 c() {
        return extra;
    }
}
