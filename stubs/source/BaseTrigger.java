// Stand-in for ExoPlayer's UnrecognizedInputFormatException (recovered name source.BaseTrigger): no extractor
// could read the stream at uri.
package source;

import android.net.Uri;

import java.io.IOException;

public class BaseTrigger extends IOException {

    public final Uri uri;

    public BaseTrigger(String message, Uri uri) {
        super(message);
        this.uri = uri;
    }
}
