// Stand-in for Play services' settings reader (recovered name settings.ContentQuery): the content resolver
// and uri of a settings provider, read as name/value rows (PROJECTION).
package settings;

import android.content.ContentResolver;
import android.net.Uri;

public class ContentQuery {

    public static final String[] PROJECTION = {"name", "value"};

    public final ContentResolver resolver;

    public final Uri uri;

    public ContentQuery(ContentResolver resolver, Uri uri) {
        this.resolver = resolver;
        this.uri = uri;
    }
}
