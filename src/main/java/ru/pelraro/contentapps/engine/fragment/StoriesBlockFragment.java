/*
 * Shows the stories block as a list inside the engine's base list fragment. newInstance packs the
 * arguments, createAdapter and createLoader give the base class its adapter and loader, and the
 * click handler sends each tap either to a story page or to an article. The loader pages by time:
 * it starts from now when the list is empty, and from the last item's time otherwise.
 * onBlockVisible, also run from onViewCreated, reports the rubric to analytics and updates the
 * hosting MainBlocksActivity's flags and sidebar selection.
 */
package ru.pelraro.contentapps.engine.fragment;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import ru.pelraro.contentapps.engine.R;
import ru.pelraro.contentapps.engine.activity.ActionBarActivityBase;
import ru.pelraro.contentapps.engine.activity.ArticleBase;
import ru.pelraro.contentapps.engine.activity.MainBlocksActivity;
import ru.pelraro.contentapps.engine.activity.StandAloneWebViewActivity;
import ru.pelraro.contentapps.engine.activity.StoryMainPage;
import ru.pelraro.contentapps.engine.adapters.AbstractListAdapter;
import ru.pelraro.contentapps.engine.adapters.StoryBlocListAdapter;
import ru.pelraro.contentapps.engine.beans.RubricBase;
import ru.pelraro.contentapps.engine.beans.StoryBloc;
import ru.pelraro.contentapps.engine.fragment.busmodels.Entity;
import ru.pelraro.contentapps.engine.interfaces.ArticleArray;
import ru.pelraro.contentapps.engine.loaders.StoriesLoader;
import ru.pelraro.contentapps.engine.managers.db.DatabaseManagerBase;
import ru.pelraro.contentapps.engine.utils.RecyclerViewHolder;
import ru.pelraro.contentapps.engine.widgets.AbstractRowForListView;
import ru.pelraro.mailnews.arch.deprecated.Analytics;
import ru.pelraro.mailnews.arch.deprecated.SupportActivityDelegate;
import ru.pelraro.mailnews.arch.models.ArticleFaceParcelable;
import ru.pelraro.mailnews.arch.models.ArticleTypeParcelable;
import ru.pelraro.mailnews.arch.models.RubricParcelable;

public class StoriesBlockFragment extends AbstractListFragment.AbstractListFragmentBaseImpl {
	/**
	 * Only newInstance assigns this field.
	 */
	private Context context;

	/**
	 * The arguments carry a parent rubric with id 0 under "ARGS_PARENT_RUBRIC" and the stories
	 * rubric as the list's rubric. The context
	 * is set on this instance alone, so an instance the framework rebuilds from its arguments has
	 * no context.
	 */
	public static StoriesBlockFragment newInstance(Context context) {
		StoriesBlockFragment fragment = new StoriesBlockFragment();
		fragment.setContext(context);
		Bundle args = new Bundle();
		RubricBase location = new RubricBase();
		location.setId(0L);
		args.putSerializable("ARGS_PARENT_RUBRIC", location);
		args.putParcelable("ru.pelraro.malinews.extra.PARAM", RubricParcelable.STORY);
		fragment.setArguments(args);
		return fragment;
	}

	private void setContext(Context context) {
		this.context = context;
	}

	@Override
	protected AbstractListFragment.ItemClickHandler createItemListener() {
		// findViewHolder maps a touch to its row through the fragment, and onItemClick decides
		// what that row opens.
		AbstractListFragment.ItemClickHandler listener = new AbstractListFragment.ItemClickHandler(this) {

			@Override
			public RecyclerViewHolder findViewHolder(MotionEvent e) {
				return StoriesBlockFragment.this.findViewHolder(e);
			}

			@Override
			public boolean onItemClick(RecyclerViewHolder
					recyclerViewHolder, long itemId) {
				// A tap that hits no row returns false, so the click is not consumed.
				if (recyclerViewHolder == null) {
					return false;
				}
				AbstractRowForListView row = recyclerViewHolder.getRowView();
				// Rows of view type 5 carry a rubric id tag and open a story. Every other type is
				// opened as a text article.
				if (recyclerViewHolder.getViewType() == 5) {
					Long rubricId = (Long) row.getTag(R.id.key_tag_rubric_id);
					// If the tag is missing, control falls through to the final return false.
					if (rubricId != null) {
						// Closes the side menu before navigating, but only when the row sits in an
						// ActionBarActivityBase.
						if (row.getContext() instanceof ActionBarActivityBase)
							((ActionBarActivityBase) row.getContext()).closeMenu();
						StoryBloc storyBloc = DatabaseManagerBase.getInstance()
								.getStoryBloc(rubricId);
						// A story marked as emergency opens its URL in the standalone web view. A
						// story that is missing from the database, or is not an emergency, opens
						// in StoryMainPage.
						if (storyBloc != null && storyBloc.isEmergency()) {
							StandAloneWebViewActivity.start(
									getActivity(), storyBloc.getUrl(), rubricId,
									14, false);
						} else {
							StoryMainPage.start(getActivity(), rubricId);
						}
						return true;
					}
				} else {
					// The story id is read but not used
					row.getParam().getAsLong("story_id").longValue();
					long articleId = row.getNewsId();
					// The last origin flag is true only when the rubric id equals the parent id
					// and this is not a sub-rubric. For example, rubric 7 with parent 7 and no
					// sub-rubric gives true, while rubric 7 with parent 0 gives false.
					new SupportActivityDelegate.ArticleStarter(getActivity(),
							ArticleFaceParcelable.valueOf(articleId, ArticleTypeParcelable.TEXT))
							.setOrigin(getListAdapter().getItemClass().getCanonicalName(),
									getParentId(),
									getRubric().getId(), 0,
									getRubric().getId() == getParentId() && !(isSubRubric()))
							.setSwipeEnabled(true)
							.setTrackingEnabled(true)
							.start();
					return true;
				}
				return false;
			}
		};
		return listener;
	}

	@Override
	protected AdapterView.OnItemSelectedListener createItemSelectedListener
			() {
		// Returns null, so this list supplies no item-selected listener.
		return null;
	}

	@Override
	public void onViewCreated(View view) {
		// Runs the visibility work as soon as the view exists, so the analytics and sidebar
		// updates happen on first display.
		onBlockVisible();
	}


	@Override
	public AbstractListAdapter createAdapter() {
		return new StoryBlocListAdapter(getActivity());
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/** The older lists' load state of this list (its type: ListLoadObservable's STORY). */
	public Entity createEntity() {
		// All three setters are needed because build throws IllegalStateException if any is left
		// unset. The entity starts as not started, with the SUCCESS error name and type "STORY".
		return Entity.builder()
				.setStarted(false)
				.setError(ru.pelraro.util.Error.Type.SUCCESS.name())
				.setType("STORY")
				.build();
	}

	@Override
	public StoriesLoader createLoader(boolean isActive, boolean isAuto,
									  boolean isRefresh) {
		StoriesLoader loader = null;
		// Returns a null loader while the fragment has no activity, rubric or adapter.
		if (getActivity() != null && getRubric() != null && getListAdapter() != null) {
			Long id = getRubric().getId();
			// The time cursor decides where paging resumes. An empty list starts from
			// System.currentTimeMillis(), and a filled list resumes from the adapter's last item
			// time.
			long tct = getListAdapter().getItemCount() == 0 ? System
					.currentTimeMillis() : getListAdapter().getLastItemTime();
			loader = new StoriesLoader(getActivity(), this, id,
					isActive, isAuto, isRefresh, tct, 0L);
		}
		return loader;
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// releaseResources runs only after the base onDestroy has finished.
		releaseResources();
	}


	@Override
	public void onBlockVisible() {
		super.onBlockVisible();
		FragmentActivity activity = getActivity();
		// The analytics and sidebar updates run only under MainBlocksActivity. Any other host gets
		// only the base behaviour.
		if (activity instanceof MainBlocksActivity) {
			// The time argument is the current time when setupDrawerToggle returns true, and -1
			// otherwise. The name falls back to "Unknow" when there is no rubric.
			Analytics.trackRubricShown(
					getActivity(),
					((MainBlocksActivity) activity)
							.setupDrawerToggle() ? System
							.currentTimeMillis() : -1L,
					getRubric() != null ? getRubric()
							.getName() : "Unknow",
					false,
					((MainBlocksActivity) activity)
							.findSelectedItem());
			((MainBlocksActivity) activity)
					.showLoadResult(false);
			((MainBlocksActivity) activity)
					.setFromSplash(false);

			((MainBlocksActivity) activity).setSelectedSideBarItem(((MainBlocksActivity) activity).indexOfItem(getString(R.string.sideBar_plot)));
		}

	}
}
