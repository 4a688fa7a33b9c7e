/*
 * A shared no-argument function object that returns the fixed value x_2.a each time it is invoked.
 */
package app.network.state;

import is.x_2;

import rs.a_2;
import ss.m_2;

public final class EmptyTransportProvider extends m_2 implements a_2 {
    public static final EmptyTransportProvider INSTANCE = new EmptyTransportProvider();

    public EmptyTransportProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return x_2.a;
    }
}
