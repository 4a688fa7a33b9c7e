/*
 * Lets the user pick which rubrics make up "my feed" and whether informers are included. onCreate
 * restores the flat rubric list from saved state or starts RubricLoader, which reads rubrics from
 * the database, flattens nested sub-rubrics and hands them to the adapter, or closes the screen if
 * nothing loads. onResume pushes the stored my-feed and informer flags into the adapter. onPause
 * reads the selection back, saves it to PrefManager, updates SortedRubrics and tells Main when the
 * my-feed flag changed.
 */
package ru.vellavio.mailnews;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;

import ru.vellavio.mailnews.beans.Rubric;
import ru.vellavio.mailnews.db.DatabaseManager;
import ru.vellavio.mailnews.managers.PrefManager;
import ru.vellavio.mailnews.utils.Converters;
import ru.pelraro.activity.BaseActivity;
import ru.pelraro.activity.Main;
import ru.pelraro.mailnews.SortedRubrics;
import ru.pelraro.mailnews.adapters.SettingsMyFeedAdapter;
import ru.pelraro.widget.R;

public class SettingsMyFeed extends BaseActivity {

	/**
	 * Flattened rubric list shown by the adapter; it stays null until RubricLoader finishes unless
	 * restored from saved state.
	 */
	private ArrayList<Rubric> rubrics;
	private SettingsMyFeedAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (savedInstanceState != null && savedInstanceState.containsKey("rubrics")) {
			this.rubrics = (ArrayList<Rubric>) savedInstanceState.getSerializable("rubrics");

		} else {
			new RubricLoader().execute();
		}
	
		setContentView(R.layout.settings_myfeed_legacy);
		
		ListView list = (ListView) findViewById(ru.pelraro.mailnews.R.id.list);
		adapter = new SettingsMyFeedAdapter(this);
		// rubrics may still be null here when loading is in progress; onPostExecute sets the list
		// again once it is ready.
		adapter.setObjects(rubrics);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				if ((v.getTag() != null) && (v.getTag() instanceof Integer) && ((Integer) v.getTag() == R.string.settingsItem_informers)) {
					Intent intent = new Intent(v.getContext(), SettingsInformers.class);
					v.getContext().startActivity(intent);
				}
			}

		});

		findViewById(R.id.selectAll).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				adapter.checkAll();
			}
		});
		findViewById(R.id.deselectAll).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				adapter.uncheckAll();
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		adapter.checkMyFeed(PrefManager.INSTANCE.isMyFeedChecked());
		adapter.checkInformer(PrefManager.INSTANCE.isMyFeedInformersChecked());
	}

	@Override
	protected void onPause() {
		super.onPause();
		PrefManager.INSTANCE.setMyFeedInformerChecked(adapter.isCheckedInformer());

		boolean changed;
		HashMap<Long, String> idsAndName = adapter.getCheckedIdsAndName();
		// The my-feed flag is forced off when no rubric is checked, whatever the adapter's own
		// my-feed switch says.
		boolean myfeed = idsAndName.isEmpty() ? false : adapter.isCheckedMyFeed();
		// Must be computed before setMyFeedChecked below, or it would always compare the new value
		// with itself and be false.
		changed = (myfeed != PrefManager.INSTANCE.isMyFeedChecked());
		PrefManager.INSTANCE.setMyFeedChecked(myfeed);		
		if (idsAndName.isEmpty()) {
			PrefManager.INSTANCE.setMyFeedRubrics(idsAndName);
		} else {
			PrefManager.INSTANCE.setMyFeedRubrics(idsAndName);
		}

		// Rebuilds the default rubric order, sets visibility of the entry with id -2 to the
		// my-feed flag and persists it.
		SortedRubrics r = new SortedRubrics();
		r.setDefaultRubrics();
		r.setRubricVisible(-2L, myfeed);
		r.saveSortedRubrics();

		if (changed) {
			Main.setRubricsChanged();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (rubrics != null) {
			outState.putSerializable("rubrics", rubrics);
		}
	}

	private class RubricLoader extends AsyncTask<Void, Void, Boolean> {

		private ArrayList<Rubric> result;

		@Override
		protected Boolean doInBackground(Void... params) {
			ArrayList<Rubric> rawResult = null;
			try {
				rawResult = DatabaseManager.INSTANCE.getRubric();
			} catch (Exception e) {
				;
			}
			// A database exception and an empty result both return false, which makes
			// onPostExecute finish the activity.
			if (rawResult == null || rawResult.size() == 0) {
				return false;
			}
			Converters.normalizeRubrics(rawResult);
			result = new ArrayList<Rubric>();

			addRubricFromRaw(rawResult);

			return true;
		}

		// add rubrics in arraylist in order
		private void addRubricFromRaw(ArrayList<Rubric> rawResult) {
			// Depth-first walk that adds each rubric before its sub-rubrics: A with children A1
			// and A2, followed by B, gives A, A1, A2, B.
			final int count = rawResult.size();
			for (int i = 0; i < count; i++) {
				result.add(rawResult.get(i));
				if (rawResult.get(i).hasSubRubric()) {
					addRubricFromRaw((ArrayList) rawResult.get(i).getSubRubrics());
				}
			}
		}

		@Override
		protected void onPostExecute(Boolean success) {
			// A cancelled task leaves the screen untouched.
			if (!isCancelled()) {
				if (success) {
					rubrics = result;
					adapter.setObjects(rubrics);
				} else {
					finish();
				}
			}
		}

	}

}
