/*
 * Carries one Boolean through the inherited LiveData; this subclass adds nothing but the value
 * type.
 */
package ru.pelraro.mailnews.arch.ui.livedatas;

import android.app.Application;

public class SubRubricUpdatesChekerViewModel extends LiveDataViewModel<Boolean> {
	public SubRubricUpdatesChekerViewModel(Application application) {
		super(application);
	}
}
