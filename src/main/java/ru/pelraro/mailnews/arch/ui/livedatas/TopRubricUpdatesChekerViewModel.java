/*
 * Carries one Boolean through the inherited LiveData, while errors travel on the separate error
 * LiveData.
 */
package ru.pelraro.mailnews.arch.ui.livedatas;

import android.app.Application;

public class TopRubricUpdatesChekerViewModel extends LiveDataViewModel<Boolean> {
	public TopRubricUpdatesChekerViewModel(Application application) {
		super(application);
	}
}
