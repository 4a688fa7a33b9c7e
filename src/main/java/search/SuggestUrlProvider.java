package search;

import android.net.Uri;

import ss.m_2;

public final class SuggestUrlProvider extends m_2 implements rs.a_2 {
    // The app's server setting (new_mobs_host), ending in "/": the suggestions come from its sg_main.
    public final String host;

    @Override
    public Object invoke() {
        // Unlike MailSearchUrlProvider, this returns a Uri and not its String form.
        return Uri.parse(this.host).buildUpon().appendPath("sg_main")
                .appendQueryParameter("compl", "1").appendQueryParameter("get_nvg", "1")
                .appendQueryParameter("ush", "0").build();
    }

    public SuggestUrlProvider(String host) {
        super(0);
        this.host = host;
    }
}
