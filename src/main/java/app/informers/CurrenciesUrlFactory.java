/*
 * Singleton no-argument function that builds a URL string by appending one fixed path segment to a
 * fixed base; UrlsHelper evaluates it lazily for the currencies request.
 */
package app.informers;

import android.net.Uri;

import rs.a_2;

import ss.m_2;

public final class CurrenciesUrlFactory extends m_2 implements a_2 {
    public static final CurrenciesUrlFactory INSTANCE = new CurrenciesUrlFactory();

    public CurrenciesUrlFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Uri.parse("2d9h1yh").buildUpon().appendPath("226315").build().toString();
    }
}
