// Stand-in for ExoPlayer's DataReader (recovered name datasource.LeaderboardType): reads bytes of a stream.
package datasource;

import java.io.IOException;

public interface LeaderboardType {

    int read(byte[] buffer, int offset, int length) throws IOException;
}
