/*
 * Builds search URIs. buildUri starts from a fixed base and adds the gp label and a frm source,
 * and appendQuery then adds the msearch path and the q parameter. The main search and suggestion
 * URLs are created lazily from their providers on first access.
 */
package search;

import android.content.Context;
import android.net.Uri;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SearchUrlBuilder {
    public final Context context;
    public final rs.a_2<String> gpLabelProvider;
    public final Lazy mainSearchUrl;
    public final Lazy suggestUrl;

    public final Uri.Builder buildUri(boolean isNotification) {
        Uri.Builder builder = Uri.parse("https://search.example").buildUpon();
        // The label provider is invoked on every call, so each URI carries the label's current
        // value.
        Uri.Builder withLabel = builder.appendQueryParameter("gp", gpLabelProvider.invoke());
        Uri.Builder withSource = withLabel.appendQueryParameter("frm", isNotification ? "notification" : "homescreen");
        return withSource;
    }

    public SearchUrlBuilder(Context context, rs.a_2<String> gpLabelProvider) {
        this.context = context;
        this.gpLabelProvider = gpLabelProvider;
        mainSearchUrl = LazyKt.lazy(MailSearchUrlProvider.instance);
        suggestUrl = LazyKt.lazy(new SuggestUrlProvider(context.getString(ru.pelraro.mailnews.R.string.new_mobs_host)));
    }

    /**
     * Uri.Builder methods return the same builder, so the builder passed in is changed as well as
     * returned.
     */
    public final Uri.Builder appendQuery(Uri.Builder builder, String query) {
        Uri.Builder withQuery = builder.appendPath("msearch").appendQueryParameter("q", query);
        return withQuery;
    }
}
