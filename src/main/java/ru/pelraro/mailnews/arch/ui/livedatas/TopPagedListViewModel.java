package ru.pelraro.mailnews.arch.ui.livedatas;

import android.app.Application;
import android.arch.b.g;

import ru.pelraro.mailnews.arch.ui.viewmodels.RubricItem;

/**
 * Model that has got PagedList of TopRubric
 */
public class TopPagedListViewModel extends LiveDataViewModel<g<RubricItem>> {
	/**
	 * Binds the value type to g of RubricItem; nothing else added.
	 */
	public TopPagedListViewModel(Application application) {
		super(application);
	}
}
