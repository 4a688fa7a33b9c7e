// Stand-in for an ad SDK's (myTarget) ad section under its obfuscated name (app.ads.m0_2; no ad network here):
// g = the section's format.
package app.ads;

public class m0_2 {

    public String g;
}
