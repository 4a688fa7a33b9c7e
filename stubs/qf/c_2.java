// Stand-in for an obfuscated class of the sign-in/superapp SDK (qf.c_2), written from its callers: only the members they use.
package qf;

/** The silent-auth call; the stand-in signs nobody in. */
public class c_2 implements java.util.concurrent.Callable<Object> {
    public c_2(app.auth.AuthMetaInfo authMetaInfo, yk.c_2 user, bh.d1_2 config, android.content.Context context) {
    }

    @Override
    public Object call() throws Exception {
        throw new UnsupportedOperationException("sign-in SDK not present");
    }
}
