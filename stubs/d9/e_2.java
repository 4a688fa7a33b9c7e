// Stand-in for the sign-in SDK's auth API (obfuscated name d9.e_2): k(..) asks for the validation that an
// auth exception names and answers the retried sign-in. No sign-in SDK here: it answers an error.
package d9;

public class e_2 implements app.account.g0_2 {

    public jr.j_2 k(String validationSid, String phoneMask, String validationType, String redirectUri) {
        return jr.j_2.o(new IllegalStateException("The sign-in SDK is not available"));
    }
}
