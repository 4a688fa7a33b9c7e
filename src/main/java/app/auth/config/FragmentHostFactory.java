/*
 * A one-argument function that wraps the given p_2 in a new PhoneValidationHost. A null argument
 * throws before the host is constructed.
 */
package app.auth.config;

import androidx.fragment.app.p_2;

import app.auth4.PhoneValidationHost;

import kotlin.jvm.internal.Intrinsics;

import rs.l_2;

import ss.m_2;

public final class FragmentHostFactory extends m_2
implements l_2 {

    public static final FragmentHostFactory INSTANCE = new FragmentHostFactory();

    public FragmentHostFactory() {
        super(1);
    }

    @Override
    public final Object b(Object object) {
        p_2 p_2 = (p_2) object;
        Intrinsics.checkNotNullParameter(p_2, "it");
        return new PhoneValidationHost(p_2);
    }
}
