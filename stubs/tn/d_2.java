// Stand-in for the superapp kit's feature toggle provider (obfuscated tn.d_2), which the app
// implements (app.startup.BooleanConfigProvider) and hands to the kit.
package tn;

public interface d_2 {
    c_2 b();

    c_2 c();

    boolean a();
}
