/*
 * Creates a WeatherIconResolver with no arguments and leaves the scope unused.
 */
package app.di

import app.weather.WeatherIconResolver
import vu.Scope

val emptyProviderDefinition: Function2<Scope, su.a_2, WeatherIconResolver> =
    { _, _ -> WeatherIconResolver() }
