/*
 * Returns Level NONE of app.logging3.Logger2 each time invoke is called, taking no arguments.
 */
package app.startup;

import ss.m_2;

public final class NoneLevelProvider extends m_2 implements rs.a_2 {

    public static final NoneLevelProvider INSTANCE = new NoneLevelProvider();

    @Override
    public Object invoke() {
        return app.logging3.Logger2.Level.NONE;
    }

    public NoneLevelProvider() {
        super(0);
    }
}
