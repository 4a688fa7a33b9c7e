// Stand-in for an obfuscated class of the sign-in/superapp SDK (gh.b_2), written from its callers: only the members they use.
package gh;

/** Builder of the OAuth URL: uuid, redirect, PKCE state and challenge, action. */
public class b_2 {
    public String a;
    public String b;
    public String c;
    public String d;
    public boolean e;
    public String f;

    /** Builds the URL from the template; the stand-in returns the template as given. */
    public android.net.Uri b(android.net.Uri.Builder template) {
        return template.build();
    }
}
