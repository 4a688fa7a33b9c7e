// Stand-in for an ad SDK's (myTarget) ad data under its obfuscated name (app.ads.r1_2; no ad network here):
// a = the ad's id, b = its fallback id.
package app.ads;

public class r1_2 {

    public String a;

    public String b;
}
