// Stand-in for kotlinx.coroutines.channels.ChannelResult under its recovered name channels.ChannelResult:
// Failure marks an element the channel did not take.
package channels;

public final class ChannelResult {

    private ChannelResult() {
    }

    public static class Failure {
    }
}
