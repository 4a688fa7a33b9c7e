// Stand-in for ExoPlayer's DefaultExtractorInput (recovered name extractor.StreamInput): a reader with its read
// and peek positions and the stream length (-1 when unknown).
package extractor;

import datasource.LeaderboardType;

public class StreamInput implements InputSource {

    public final LeaderboardType reader;
    public final long length;
    public long position;
    public int peekPosition;

    public StreamInput(LeaderboardType reader, long position, long length) {
        this.reader = reader;
        this.position = position;
        this.length = length;
    }

    @Override
    public long getPosition() {
        return position;
    }
}
