// Stand-in for an obfuscated class of the sign-in/superapp SDK (zj.w_2), written from its callers: only the members they use.
package zj;

/** A no-argument callback of a paginated list's view: d() runs it. */
public interface w_2 {
    void d();
}
