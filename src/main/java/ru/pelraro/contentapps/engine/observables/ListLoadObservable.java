/*
 * Tracks a loading state per list fragment (started flag, error name, type) in a lazily created
 * singleton. Each state change puts a new Entity into the map, built from the old one. A fragment
 * is tracked once it is added with a non-null entity, or when isLoading finds it with one. Start,
 * stop and error calls for untracked or null fragments do nothing. hasChanged always returns true,
 * so observers are notified without a prior setChanged.
 */
package ru.pelraro.contentapps.engine.observables;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;

import ru.pelraro.contentapps.engine.fragment.AbstractListFragment;
import ru.pelraro.contentapps.engine.fragment.busmodels.Entity;
import ru.pelraro.util.Error;

public class ListLoadObservable extends Observable {
	/**
	 * Keyed by the fragment object. The value is swapped for a rebuilt Entity on every transition
	 * rather than edited in place.
	 */
	private final Map<AbstractListFragment, Entity> entities = new HashMap<AbstractListFragment, Entity>();
	private static ListLoadObservable INSTANSE;

	public static ListLoadObservable getInstance() {
		if (INSTANSE == null)
			INSTANSE = new ListLoadObservable();

		return INSTANSE;
	}

	private ListLoadObservable() {
	}

	public void addFragment(AbstractListFragment fragment) {
		if(fragment != null && fragment.getEntity() != null)
			entities.put(fragment, fragment.getEntity());
	}

	public synchronized void removeFragment(AbstractListFragment fragment) {
		entities.remove(fragment);
	}

	public void notifyError(AbstractListFragment fragment, Error error, boolean fromCache, boolean refreshOnly, boolean updateEmptyHeader) {
		if (fragment != null && entities.containsKey(fragment)) {
			Entity old = entities.remove(fragment);
			// The rebuilt entity keeps only the old type and clears started. The error must be
			// non-null, because its type's enum name becomes the stored error.
			entities.put(fragment, Entity.builder().setError(error.getErrorType().name()).setStarted(false).setType(old.getType()).build());
			fragment.updateView(entities.get(fragment), fromCache, refreshOnly, updateEmptyHeader);
		}
	}

	/**
	 * Returning true lets notifyObservers reach observers even though setChanged is never called.
	 */
	@Override public boolean hasChanged() {
		return true;
	}

	public boolean isLoading(AbstractListFragment fragment) {
		if (fragment == null)
			return false;
		if (!entities.containsKey(fragment)) {
			if (fragment.getEntity() != null)
				entities.put(fragment, fragment.getEntity());
			else
				return true;
		}

		return entities.get(fragment).isStarted();
	}

	public void startLoading(AbstractListFragment fragment) {
		if (fragment != null && entities.containsKey(fragment)) {
			Entity old = entities.remove(fragment);
			// Type and error carry over, so an earlier error stays recorded while loading
			// restarts.
			entities.put(fragment, Entity.builder().setType(old.getType()).setError(old.getError()).setStarted(true).build());
		}
	}

	public void stopLoading(AbstractListFragment fragment) {
		if (fragment != null && entities.containsKey(fragment)) {
			Entity old = entities.remove(fragment);
			entities.put(fragment, Entity.builder().setType(old.getType()).setError(old.getError()).setStarted(false).build());
		}
	}

	public static enum ObservablesType {RUBRIC, FAVORITE, VIDEO, STORY, STORY_MAIN, GALLERY, SEARCH, DAYS_PICTURE, COMMENTS, ARTICLE, NETWORK_STATE_CHANGE}
}
