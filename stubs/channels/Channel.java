// Stand-in for kotlinx.coroutines.channels.Channel under its recovered name channels.Channel: a thin
// adapter onto the real buffered channel; trySend answers a ChannelResult.Failure when the element was
// not taken (buffer full or channel closed), else Unit.
package channels;

import kotlin.Unit;

public final class Channel<E> {
    public final kotlinx.coroutines.channels.Channel<E> delegate;

    public Channel(kotlinx.coroutines.channels.Channel<E> delegate) {
        this.delegate = delegate;
    }

    @SuppressWarnings("deprecation")
    public Object trySend(E element) {
        try {
            return delegate.offer(element) ? Unit.INSTANCE : new ChannelResult.Failure();
        } catch (Throwable closed) {
            return new ChannelResult.Failure();
        }
    }
}
