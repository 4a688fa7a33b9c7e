/*
 * Base type for Parcelable view models identified by a string UID that each subclass supplies.
 */
package ru.pelraro.mailnews.arch.ui.viewmodels;

import android.os.Parcelable;

public abstract class UIDViewModelParcelable implements Parcelable {
    public abstract String getUid();
}
