/*
 * Adds a subrubric selector to the pull-to-refresh base fragment. Index -1 means the parent rubric
 * itself, and 0 and up pick a subrubric. onCreate restores the index from the argument bundle.
 * onResume reapplies it, which updates the title, calls onRubricChange, registers as an observer
 * for that rubric's id and refreshes the label, then restores the scroll position. Chooser dialog
 * positions map to index position - 1, and list item clicks open Article with the wrapped adapter
 * or its article ids.
 */
package ru.vellavio.mailnews.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.util.HashMap;

import ru.vellavio.mailnews.beans.Rubric;
import ru.vellavio.mailnews.interfaces.ArticleArray;
import ru.vellavio.mailnews.interfaces.OnRubricChangeListener;
import ru.vellavio.mailnews.managers.RefreshLoadHelper;
import ru.vellavio.mailnews.utils.Converters;
import ru.pelraro.activity.Article;
import ru.pelraro.ctrl.ChooserDialog;
import ru.pelraro.mailnews.adapters.MyFeedAdapter;
import ru.pelraro.mailnews.adapters.OptimizedBaseAdapter;
import ru.pelraro.mailnews.adapters.RubricListAdapter;
import ru.pelraro.widget.R;

public abstract class RubricBaseFragment extends PullToRefreshBaseFragment implements ChooserDialog.OnDialogResultListener, OnRubricChangeListener {
	/**
	 * Combined with getPrefix() to form the key in the saved-state bundle.
	 */
	private static final String CURRENT_RUBRIC_INDEX = "currentRubricIndex";

	private int currentRubricIndex;
	private TextView rubricSelector;
	private String[] filterRubricsTitles;

	protected View m_rubricSelectorView;

	/**
	 * The index goes into the argument bundle, so the arguments must have carried "savedState".
	 */
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		getSavedState().putInt(getPrefix() + CURRENT_RUBRIC_INDEX, currentRubricIndex);
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// -1, the parent rubric, is the default when nothing was stored.
		currentRubricIndex = -1;
		currentRubricIndex = getSavedState().getInt(getPrefix() + CURRENT_RUBRIC_INDEX, -1);
	}

	/**
	 * Final, so subclasses cannot replace this setup. The selector view is inflated without a
	 * parent and is not attached to the layout here.
	 */
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);

		m_rubricSelectorView = inflater.inflate(R.layout.rubric_top_selector, null);
		rubricSelector = (TextView) m_rubricSelectorView.findViewById(ru.pelraro.mailnews.R.id.topselector_selector);
		// The selector is shown and made clickable only when the parent rubric has subrubrics; the
		// parent must already be set from the arguments.
		if (getParentRubric().hasSubRubric()) {
			m_rubricSelectorView.findViewById(ru.pelraro.mailnews.R.id.topselector).setVisibility(View.VISIBLE);
			setRubricSelectorTitle();

			rubricSelector.setOnClickListener(new View.OnClickListener()	{
				public void onClick(View v) {
					showRubricSelectionDialog();
				}
			});
		}

		// The base view now exists, so the listener is applied to the list immediately.
		setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long newsId) {
				final Object tag = v.getTag();
				// Rows without a tag are ignored.
				if(tag!=null) {
					newsId = -1;
					// Relies on the list adapter being a HeaderViewListAdapter, as ListView makes
					// it once a header or footer view is added.
					final ListAdapter adapt = ((HeaderViewListAdapter)parent.getAdapter()).getWrappedAdapter();
					final ArticleArray.ArticleInfo[] ids = ((OptimizedBaseAdapter)adapt).getArticlesIds();
					if(tag instanceof RubricListAdapter.ViewHolder){
						newsId = ((RubricListAdapter.ViewHolder) tag).newId;
						Article.run(getActivity(), newsId, (RubricListAdapter)adapt);
					} else if(tag instanceof MyFeedAdapter.ViewHolder){
						newsId = ((MyFeedAdapter.ViewHolder) tag).newId;
						Article.run(getActivity(), newsId, (MyFeedAdapter)adapt);
					} else {
						// Other tags open Article with id -1 and the full article id array.
						Article.run(getActivity(), newsId, ids);
					}
				}
			}
		});

		return view;
	}

	public void onResume() {
		super.onResume();
		// Runs on every resume, so onRubricChange is called again and the observer is registered
		// again.
		setCurrentRubricIndex(currentRubricIndex);
		restoreListViewPosition();
	}

	protected void setParentRubric(Rubric parentRubric) {
		super.setParentRubric(parentRubric);
		// The chooser titles are rebuilt whenever the parent rubric is set, including from the
		// arguments in onCreate.
		filterRubricsTitles = Converters.toFilterRubricsTitles(parentRubric);
	}

	protected String getCurrentRubricName(){
		String s = "";
		try{
			s = getCurrentRubric().getName();
		} catch (Throwable t){}
		return s;
	}

	private Rubric getCurrentRubric() {
		// Example: index 2 with subrubrics returns subrubric 2; index -1, or a parent without
		// subrubrics, returns the parent.
		return currentRubricIndex >= 0 && getParentRubric().hasSubRubric() ? (Rubric) getParentRubric().getSubRubrics().get(	currentRubricIndex ) : getParentRubric();
	}

	public void onDialogResult(int position) {
		// Position 0 maps to -1, the parent; position k maps to subrubric k-1. Picking the current
		// entry again does nothing.
		int i = position - 1;
		if (currentRubricIndex != i) {
			setCurrentRubricIndex(i);
		}
	}

	private void setCurrentRubricIndex(int index) {
		// Order: the title, then the subclass hook, then the observer for the new rubric id, then
		// the label.
		currentRubricIndex = index;
		setRubricSelectorTitle();
		onRubricChange();
		RefreshLoadHelper.NEWS.addObserver(getCurrentRubricId(), this);
		setLastUpdateTime();
	}

	private void setRubricSelectorTitle() {
		// Index -1 shows a fixed label; any other index shows the subrubric's name.
		if (isParentRubricSelected())
			rubricSelector.setText("Все подрубрики");
		else
			rubricSelector.setText(getCurrentRubricName());
	}

	public long getCurrentRubricId() {
		return getCurrentRubric().getId();
	}

	public HashMap<Long, String> getIdsAndName() {
		return getCurrentRubric().getIdsAndName();
	}

	public boolean isParentRubricSelected() {
		return currentRubricIndex == -1;
	}

	public void showRubricSelectionDialog() {
		// The dialog opens only when subrubrics exist.
		if (getParentRubric().hasSubRubric()) {
			ChooserDialog dialog = ChooserDialog.newInstance("Выберите подрубрику", filterRubricsTitles);
			dialog.setOnDialogResultListener(this);
			dialog.show(getFragmentManager(), "ChooserDialog");
		}
	}
}
