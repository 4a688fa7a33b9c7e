// Stand-in for the sign-in SDK's default registration stat sender (obfuscated com.vk.auth.main.b_2$a_2$a,
// written b_2.a_2.a in some callers): a tracking service, so it records and sends nothing.
package com.vk.auth.main;

public class b_2$a_2$a implements b_2 {

    @Override
    public void a(c_2 screen, d_2 kind, b_3 element) {
    }

    @Override
    public void b(c_2 screen, Throwable error) {
    }
}
