// Stand-in for ExoPlayer's ExtractorsFactory (recovered name extractor.ExtractorsFactory): the extractors that may
// read a stream at uri with the given response headers, in priority order.
package extractor;

import android.net.Uri;

import java.util.List;
import java.util.Map;

public interface ExtractorsFactory {

    StreamExtractor[] createExtractors(Uri uri, Map<String, List<String>> responseHeaders);
}
