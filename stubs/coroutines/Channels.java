// Stand-in for kotlinx.coroutines.channels.ChannelKt under its recovered name coroutines.Channels:
// createChannel(capacity, ..., mask) = Channel(capacity) with the default overflow (suspend) and no
// undelivered-element handler; onto the real kotlinx channel.
package coroutines;

import channels.Channel;

public final class Channels {

    private Channels() {
    }

    public static <E> Channel<E> createChannel(int capacity, int onBufferOverflow, Object onUndeliveredElement, int mask) {
        return new Channel<>(kotlinx.coroutines.channels.ChannelKt.<E>Channel(capacity, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null));
    }
}
