/*
 * Abstract parcelable view model that declares no members of its own.
 */
package ru.pelraro.mailnews.arch.ui.viewmodels;

import android.os.Parcelable;

public abstract class InformersViewModelParcelalble implements Parcelable {

}
