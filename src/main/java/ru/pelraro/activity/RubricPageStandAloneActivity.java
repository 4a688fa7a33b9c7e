/*
 * RubricPageStandAloneActivity shows a single rubric's page outside the main pager, with its own
 * action bar and side bar. start puts the rubric id under "extra_id". onCreate and onResume read
 * that id back and look the rubric up in the database, onCreate to add the page fragment and
 * onResume to refresh the title. Side bar clicks go to SideBarClickHandler, as they do from other
 * screens.
 */
package ru.pelraro.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import ru.vellavio.mailnews.db.DatabaseManager;
import ru.vellavio.mailnews.fragment.RubricPageFragment;
import ru.pelraro.contentapps.engine.activity.AbstractRubricActivity;
import ru.pelraro.contentapps.engine.adapter.SubRubricAdapter;
import ru.pelraro.contentapps.engine.beans.RubricBase;
import ru.pelraro.contentapps.engine.sidebar.SideBarAdapter;
import ru.pelraro.contentapps.engine.sidebar.SideBarItem;
import ru.pelraro.contentapps.engine.widgets.ActionBar;
import ru.pelraro.contentapps.engine.widgets.ActionBar.TitleType;
import ru.pelraro.mailnews.R;
import ru.pelraro.mailnews.adapters.NewsSideBarAdapter;
import ru.pelraro.mailnews.adapters.SideBarClickHandler;

public class RubricPageStandAloneActivity extends AbstractRubricActivity {

	private ActionBar actionBar;
	private RubricPageFragment pageFragment;

	private View.OnClickListener menuClickListener = new RubricToggleListener(this);

	@Override
	public final int getSideBarLayoutRes() {
		return R.layout.sidebar_menu;
	}

	@Override
	public final int getContentLayoutRes() {
		return R.layout.rubric_page_standalone_legacy;
	}

	private SideBarAdapter sideBarAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DatabaseManager db = DatabaseManager.getInstanceDatabaseManager();
		// Needs the "extra_id" that start adds; the id comes from getLong, so a missing value
		// reads as 0.
		long currentRubricId = getIntent().getExtras().getLong("extra_id");
		RubricBase rubric = db.getRubricBase(currentRubricId);

		actionBar = (ActionBar) findViewById(R.id.action_bar);
		actionBar.setTitleText(rubric.getName());
		actionBar.setMenuClickListener(menuClickListener);
		actionBar.setOnBackClickListener(new RubricBackListener(this));

		// The fragment's tag combines the class name and the rubric id, so pages for different
		// rubrics get different tags.
		if (pageFragment == null) {
			pageFragment = RubricPageFragment.newInstance(rubric);
			getSupportFragmentManager()
					.beginTransaction()
					.replace(R.id.fragment, pageFragment,
							this.getClass().getSimpleName() + (rubric.getId()))
					.commit();
		}
		ListView list = (ListView) getSideBarView()
				.findViewById(R.id.menu_list);
		sideBarAdapter = new NewsSideBarAdapter(this);
		list.setAdapter(sideBarAdapter);
		// A new handler per screen routes side bar rows the same way as elsewhere.
		sideBarAdapter.setItemListener(new SideBarClickHandler(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		long currentRubricId = getIntent().getExtras().getLong("extra_id");
		RubricBase currRubric = DatabaseManager.getInstanceDatabaseManager()
				.getRubricBase(currentRubricId);
		// Runs on each resume, so title changes made while away show up; position -1 is passed
		// through to the spinner.
		updateTitle(currRubric, pageFragment.getSubRubricAdapter(), -1);
	}

	/** A drawer row opens as the older side bar does. */
	@Override
	protected void openItem(SideBarItem item, long touchMilisecond) {
		new SideBarClickHandler(this).onItemClick(sideBarAdapter, item, true);
	}

	@Override
	protected void onSidebarRefreshed() {
		if (sideBarAdapter != null) {
			sideBarAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onBackPressed() {
		// Finishes the screen before the default handling, so back always closes it.
		finish();
		super.onBackPressed();
	}

	public static final void start(Context context, long rubricId) {
		Intent intent = new Intent(context, RubricPageStandAloneActivity.class);
		intent.putExtra("extra_id", rubricId);
		context.startActivity(intent);
	}

	@Override
	public final ActionBar getCustomActionBar() {
		return actionBar;
	}

	public final void updateTitle(RubricBase currRubric,
			SubRubricAdapter subRubricAdapter, int position) {
		try {
			// A spinner is shown only when the rubric has sub-rubrics and an adapter exists;
			// otherwise a plain title text is shown. Any failure is only logged.
			if (currRubric.hasSubRubric()) {
				if (subRubricAdapter != null) {
					actionBar.setSpinnerAdapter(subRubricAdapter, position);
					actionBar.setType(ActionBar.TitleType.SPINNER);
				} else {
					actionBar.setTitleText(currRubric.getName());
					actionBar.setType(ActionBar.TitleType.TEXT);
				}
			} else {
				actionBar.setTitleText(currRubric.getName());
				actionBar.setType(ActionBar.TitleType.TEXT);
			}

		} catch (Throwable e) {
			Log.d("init_ab", "Something wrong!");
		}
	}
}
