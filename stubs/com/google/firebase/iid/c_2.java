// Stand-in for Firebase instance ids' Store (obfuscated name com.google.firebase.iid.c_2); a_2 is one stored token
// (a = the token text).
package com.google.firebase.iid;

public class c_2 {

    public static class a_2 {
        public final String a;

        public a_2(String token) {
            this.a = token;
        }
    }
}
