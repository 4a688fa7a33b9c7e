/*
 * Two-valued marker, LOAD holding 0 and REFRESH holding 1; generated equals compares the int
 * value.
 */
package ru.pelraro.mailnews.arch.models;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class LoadRefreshMarker {

    public abstract int getMarker();

    public static final LoadRefreshMarker LOAD = new AutoValue_LoadRefreshMarker(0);

    public static final LoadRefreshMarker REFRESH = new AutoValue_LoadRefreshMarker(1);

}
