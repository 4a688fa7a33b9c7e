// Stand-in for the sign-in SDK's captcha holder (obfuscated name ag.b_2): k2 = the last entered captcha.
package ag;

public class b_2 {

    public static String k2;
}
