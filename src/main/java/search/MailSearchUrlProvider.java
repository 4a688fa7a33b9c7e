/*
 * Shared no-argument function that builds the mail search address on every call: a fixed base, one
 * path segment and count=10, returned as a string.
 */
package search;

import android.net.Uri;

import ss.m_2;

public final class MailSearchUrlProvider extends m_2 implements rs.a_2 {
    public static final MailSearchUrlProvider instance = new MailSearchUrlProvider();

    @Override
    public Object invoke() {
        return Uri.parse("QLlPwdK").buildUpon().appendPath("334473").appendQueryParameter("count", "10").build()
                .toString();
    }

    public MailSearchUrlProvider() {
        super(0);
    }
}
