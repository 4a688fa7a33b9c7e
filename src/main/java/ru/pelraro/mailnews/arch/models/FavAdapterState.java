/*
 * Immutable pair of selected ids and a multi-choice flag, which write stores in a Bundle and read
 * restores using the two private keys below. For example, [5, 9] with true survives the round trip
 * unchanged, order included.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

import java.util.ArrayList;
import java.util.List;

@AutoValue
public abstract class FavAdapterState {
    private static final String EXTRA_SELECTED = "ru.pelraro.mailnews.arch.models.extra.SELECTED";
    private static final String EXTRA_MULTI_CHOICE_MODE = "ru.pelraro.mailnews.arch.models.extra.MODE";

    public static FavAdapterState create(final List<Long> selected, final boolean mode) {
        return new AutoValue_FavAdapterState(selected, mode);
    }

    @NonNull
    public static FavAdapterState read(@NonNull final Bundle bundle) {
        final List<Long> selected = new ArrayList<>();
        // A missing array gives an empty selection, and a missing flag reads as false, so read
        // works on a Bundle that write never filled.
        final long[] array = bundle.getLongArray(EXTRA_SELECTED);

        if (array != null) {
            for (long id : array) {
                selected.add(id);
            }
        }
        return FavAdapterState.create(selected, bundle.getBoolean(EXTRA_MULTI_CHOICE_MODE));
    }

    public static Bundle write(final FavAdapterState rhs) {
        final Bundle bundle = new Bundle(1);
        bundle.putBoolean(EXTRA_MULTI_CHOICE_MODE, rhs.getMultiChoiceMode());
        // Each id is unboxed into the primitive array, so the selection must not contain a null
        // element.
        final long[] array = new long[rhs.getSelected().size()];
        for (int i = 0; i < rhs.getSelected().size(); i++) {
            array[i] = rhs.getSelected().get(i);
        }
        bundle.putLongArray(EXTRA_SELECTED, array);
        return bundle;
    }

    public abstract List<Long> getSelected();
    public abstract boolean getMultiChoiceMode();
}
