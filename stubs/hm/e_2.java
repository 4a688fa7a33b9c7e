// Stand-in for the superapp API SDK's profile dashboard summary (obfuscated name hm.e_2): a = the short
// profile, b = the VK Pay part (d_2: a = has a wallet, b = the card mask, c = its status b_2), c = the
// VK Combo part (c_2: a = active, b = offered), d = the account status (a_2). The SDK's API can't be had;
// nothing fills it here.
package hm;

import app.account2.ProfileShortInfo;

public final class e_2 {
    public final ProfileShortInfo a;
    public final d_2 b;
    public final c_2 c;
    public final a_2 d;

    public e_2(ProfileShortInfo profile, d_2 vkPay, c_2 vkCombo, a_2 status) {
        this.a = profile;
        this.b = vkPay;
        this.c = vkCombo;
        this.d = status;
    }

    public enum a_2 {
        NO_STATUS,
        ALL_GOOD,
        NO_PHONE,
        HAS_WARNINGS
    }

    public enum b_2 {
        OPEN,
        DIGITS
    }

    public static final class c_2 {
        public final boolean a;
        public final boolean b;

        public c_2(boolean active, boolean offered) {
            this.a = active;
            this.b = offered;
        }
    }

    public static final class d_2 {
        public final boolean a;
        public final String b;
        public final b_2 c;

        public d_2(boolean hasWallet, String cardMask, b_2 status) {
            this.a = hasWallet;
            this.b = cardMask;
            this.c = status;
        }
    }
}
