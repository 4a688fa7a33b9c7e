// Stand-in for an obfuscated class of the sign-in/superapp SDK (zg.f_2), written from its callers: only the members they use.
package zg;

/** The SDK's global auth config: h = its part the silent auth flow reads. */
public class f_2 {
    public bh.d1_2 h;
}
