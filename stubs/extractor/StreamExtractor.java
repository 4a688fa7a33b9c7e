// Stand-in for ExoPlayer's Extractor (recovered name extractor.StreamExtractor): sniff tells whether it can read
// the stream, attachOutput gives it its output.
package extractor;

import java.io.IOException;

public interface StreamExtractor {

    boolean sniff(InputSource input) throws IOException;

    void attachOutput(OutputSink output);
}
