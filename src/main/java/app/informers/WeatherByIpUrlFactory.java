/*
 * Singleton no-argument function that builds a URL string by appending one fixed path segment to a
 * fixed base; UrlsHelper evaluates it lazily for the weather-by-IP request.
 */
package app.informers;

import android.net.Uri;

import rs.a_2;

import ss.m_2;

public final class WeatherByIpUrlFactory extends m_2 implements a_2 {
    public static final WeatherByIpUrlFactory INSTANCE = new WeatherByIpUrlFactory();

    public WeatherByIpUrlFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Uri.parse("EM3ZHbD").buildUpon().appendPath("223382").build().toString();
    }
}
