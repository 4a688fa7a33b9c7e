package search;

import android.net.Uri;

import ss.m_2;

public final class SuggestUrlProvider extends m_2 implements rs.a_2 {
    public static final SuggestUrlProvider instance = new SuggestUrlProvider();

    @Override
    public Object invoke() {
        // Unlike MailSearchUrlProvider, this returns a Uri and not its String form.
        return Uri.parse("https://suggests.search.example").buildUpon().appendPath("sg_main")
                .appendQueryParameter("compl", "1").appendQueryParameter("get_nvg", "1")
                .appendQueryParameter("ush", "0").build();
    }

    public SuggestUrlProvider() {
        super(0);
    }
}
