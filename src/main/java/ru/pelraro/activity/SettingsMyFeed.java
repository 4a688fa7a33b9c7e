/*
 * Lets the user edit which rubrics make up their feed. onCreate loads the parent rubrics from the
 * database into the list's adapter, and leaving by back or the home button saves the adapter's
 * edits. saveMyFeed rebuilds each edited rubric from its stored copy with the adapter's
 * visibility, subscription and number, then saves them and clears cached feed news. It also
 * records a changed main rubric and broadcasts an update to the side bar. Both save paths close
 * the screen only from the chain's callbacks, so it finishes after the save ends, whether it
 * succeeded or failed.
 */
package ru.pelraro.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;

import app.news.core.ui.LayoutIds;
import app.news.core.ui.ViewIds;

import io.reactivex.d_2;
import io.reactivex.m;

import java.util.ArrayList;
import java.util.List;

import ru.pelraro.contentapps.engine.activity.ActionBarActivityBase;
import ru.pelraro.contentapps.engine.activity.SideBarActivity;
import ru.pelraro.contentapps.engine.adapters.RubricAdapter;
import ru.pelraro.mailnews.arch.MailNewsApplication;
import ru.pelraro.contentapps.engine.managers.db.DatabaseManagerBase;
import ru.pelraro.mailnews.arch.di.AppComponent;
import ru.pelraro.mailnews.arch.models.Rubric;

public class SettingsMyFeed extends ActionBarActivityBase {
    /**
     * Holds the load and save subscriptions; disposed in onDestroy.
     */
    private io.reactivex.disposables.CompositeDisposable disposables3;

    private RubricAdapter rubricAdapter;

	private void loadMyFeed() {
		AppComponent component = ((MailNewsApplication) getApplication()).getComponent();
		// Database read of the parent rubrics. A Crashlytics custom key naming this call site is
		// set first, so a crash inside the read carries it.
		disposables3.add(m.a(() -> {
			Crashlytics.setString("MOBSAN-3360_getParentRubric", "SettingsMyFeed_loadMyFeed");
			return component.getDatabaseService().getParentRubrics();
		})
				.b(io.reactivex.schedulers.Schedulers.io())
				.a(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.a(parentRubrics -> {
					rubricAdapter.setItems(parentRubrics);
					rubricAdapter.notifyDataSetChanged();
				}, Throwable::printStackTrace));
	}

	private void saveMyFeed() {
		AppComponent component = ((MailNewsApplication) getApplication()).getComponent();
		// Takes the adapter's items, then matches each one against the stored rubrics in a step
		// handed the io scheduler.
		disposables3.add(d_2.b(
				() -> rubricAdapter.getItems())
				.b((newList) -> {
					List<Rubric> list = new ArrayList<>();
					List<Rubric> listOfParentRubric = component.getDatabaseService().getParentRubrics();
					// For each edited rubric the stored parents are scanned from last to first. A
					// parent with the same id is rebuilt with the edited visibility, subscription
					// and number, and that ends the scan. Otherwise that parent's sub-rubrics are
					// searched, and a match there ends only the search inside that parent.
					// Example: edited A with number 2 and parents [A, B] yields A rebuilt with
					// number 2.
					for (Rubric newRubric : newList) {
						for (int i = listOfParentRubric.size() - 1; i >= 0; i--) {
							if (newRubric.getId().equals(listOfParentRubric.get(i).getId())) {//ищем какой родитель нам нужен
								list.add(listOfParentRubric.get(i).newBuilder().visibility(newRubric.getVisibility()).subscribed(newRubric.getSubscribed()).number(newRubric.getNumber()).build());
								break;
							} else {
								if (listOfParentRubric.get(i).getSubRubrics() != null) {
									for (int j = 0; j < listOfParentRubric.get(i).getSubRubrics().size(); j++) {
										if (newRubric.getId().equals(((Rubric) listOfParentRubric.get(i).getSubRubrics().get(j)).getId())) {//ищем подчинненую папку

											list.add(((Rubric) listOfParentRubric.get(i).getSubRubrics().get(j)).newBuilder().visibility(newRubric.getVisibility()).subscribed(newRubric.getSubscribed()).number(newRubric.getNumber()).build());
											break;
										}
									}
								}
							}
						}
					}
					// The adapter's main rubric is also added, rebuilt from its stored parent copy
					// with the edited values.
					for (int j = listOfParentRubric.size() - 1; j >= 0; j--) {
						if (listOfParentRubric.get(j).getId().equals(rubricAdapter.getMainRubric().getId())) {
							list.add(listOfParentRubric.get(j).newBuilder().visibility(rubricAdapter.getMainRubric().getVisibility()).subscribed(rubricAdapter.getMainRubric().getSubscribed()).number(rubricAdapter.getMainRubric().getNumber()).build());
						}
					}
					// Saves the rebuilt list, then clears cached feed news.
					component.getDatabaseService().saveRubrics(list);
					DatabaseManagerBase.getInstance().clearMyFeedNews();
					
					return Boolean.TRUE;
				}).b(io.reactivex.schedulers.Schedulers.io())
				.a(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.a(n -> {
					// Stores the main rubric id only when the adapter reports it changed, then
					// notifies the side bar and closes the screen.
					if (rubricAdapter.isMainRubricChanged()) {
                        ((MailNewsApplication) getApplicationContext()).getComponent().getPreferencesService().setMainRubricId(rubricAdapter.getMainRubric().getId());
					}
					SideBarActivity.sendUpdateBroadcast(this);
					finish();
				}, t -> {
					// On error the trace is printed and the screen still closes.
					t.printStackTrace();
					finish();
				}));
	}

    @Override
    public void inflateContent() {
        LayoutInflater.from(this).inflate(getContentLayoutId(), (ViewGroup) findViewById(getContainerId()), true);
    }

    @Override
	public void onBackPressed() {
		// Does not call the superclass; the screen closes from saveMyFeed's callbacks.
		saveMyFeed();
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        disposables3 = new io.reactivex.disposables.CompositeDisposable();

        // The adapter must be set before loadMyFeed, whose callback fills it.
        RecyclerView rubricListView = (RecyclerView) findViewById(ViewIds.list);
        rubricListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rubricAdapter = new RubricAdapter();
        rubricListView.setAdapter(rubricAdapter);
        loadMyFeed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        disposables3.dispose();
    }

    @Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home){
			saveMyFeed();//Сохранение результатов и закрытие
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}


	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
	
	@Override
	public int getContentLayoutId() {
		return LayoutIds.settings_myfeed;
	}
}
