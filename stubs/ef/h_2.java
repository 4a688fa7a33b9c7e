// Stand-in for the SDK browser selector's browser matcher (obfuscated name ef.h_2): a(browser) = accepts.
package ef;

public interface h_2 {
    boolean a(a_2 browser);
}
