/*
 * Lets the user choose which rubrics a home-screen widget shows. onCreate reads the widget id from
 * the launching intent, wires the list to a RubricAdapter and calls loadRubrics. loadRubrics reads
 * the rubrics stored for that widget; when none are stored, it falls back to every repository
 * rubric except the special feeds, all marked visible. The adapter sorts the rubrics by number and
 * shows one checkbox each, and each accepted toggle hands a copy of the whole list to
 * saveRubricVisibility, which writes it in a chain using the io scheduler. Every chain goes into
 * disposables2, which onDestroy disposes.
 */
package ru.pelraro.activity;

import android.appwidget.AppWidgetManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.google.android.material.snackbar.Snackbar;

import gen.app.res.ui.LayoutIds;
import gen.app.res.ui.ViewIds;
import gen.app.res.ui.ViewUtils;

import io.reactivex.d_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import ru.pelraro.contentapps.engine.activity.ActionBarActivityBase;
import ru.pelraro.mailnews.arch.MailNewsApplication;
import ru.pelraro.mailnews.arch.di.AppComponent;
import ru.pelraro.mailnews.arch.models.Rubric;
import ru.pelraro.mailnews.arch.repository.RubricRepository;
import ru.pelraro.mailnews.arch.repository.RubricFetcher;
import ru.pelraro.mailnews.arch.modules.RubricProviders;

public class SelectRubricsActivity extends ActionBarActivityBase {

    private ListView listView;
    private RubricAdapter adapter;
    /**
     * INVALID_APPWIDGET_ID unless the launching intent carries EXTRA_APPWIDGET_ID; the same id
     * keys the load and every save.
     */
    private int appWidgetId;

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;
        if (getIntent().getExtras() != null) {
            appWidgetId = getIntent().getExtras().getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        }
        // Records the current step under app-flow for crash reports; loadRubrics and onDestroy
        // overwrite it.
        Crashlytics.setString("app-flow", "SelectRubricsActivity_onCreate");

        // Must exist before loadRubrics below adds its chain to it.
        disposables2 = new io.reactivex.disposables.CompositeDisposable();

        this.listView = findViewById(ViewIds.list);
        this.adapter = new RubricAdapter();
        this.listView.setAdapter(adapter);

        loadRubrics();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing ends any pending load or save chain, so its result no longer reaches this
        // destroyed activity.
        disposables2.dispose();
        Crashlytics.setString("app-flow", "SelectRubricsActivity_onDestroy");
    }

    private io.reactivex.disposables.CompositeDisposable disposables2;

    // Saves run one at a time, and a save never overwrites one requested after it.
    private final Object saveLock = new Object();
    /**
     * Number of the latest requested save, advanced on each saveRubricVisibility call.
     */
    private int lastSaveRequest;
    /**
     * Highest request number already written to the repository; read and changed only under
     * saveLock.
     */
    private int lastSaveWritten;

    private void loadRubrics() {
        final AppComponent component = ((MailNewsApplication)getApplication()).getComponent();
        // Without a component nothing is loaded and the list stays empty.
        if(component == null){ return;}

        Crashlytics.setString("app-flow", "SelectRubricsActivity_refreshRubrics");

        disposables2.add(d_2.b(() -> component.getRepository().loadRubricsFor(appWidgetId))
                .b(rubrics -> {
                    final List<Rubric> result = new ArrayList<>(rubrics);
                    // Nothing saved for this widget: offer every rubric except the special feeds, all visible
                    if (result.isEmpty()) {
                        // Falls back to the full repository list; if that is empty too, a
                        // RubricFetcher assembled from the component and RubricProviders fetches
                        // the rubrics.
                        List<Rubric> rubrics2 = component.getRepository().getRubrics();
                        if (rubrics2.isEmpty()) {
                            RubricFetcher rubricFetcher = new RubricFetcher(component.getRepository(),
                                    component.getApi(),
                                    new RubricRepository(component.getApi(),
                                            RubricProviders.provideHttpClient()),
                                    RubricProviders.provideGson(),
                                    RubricProviders.provideCache(),
                                    RubricProviders.provideConverterFactory(component.getPreferences()),
                                    RubricProviders.provideRubricDao(),
                                    RubricProviders.provideImageLoader(),
                                    RubricProviders.provideDatabase(component.getRepository(),component.getPreferences(),component.getDatabase()),
                                    RubricProviders.provideScheduler());
                            rubrics2 = rubricFetcher.fetch(null);
                        }

                        // MY_FEED, VIDEO and GALLERY are matched by id and left out; every other
                        // rubric is replaced by its changeVisibility(..., true) result, so it
                        // starts checked.
                        for (final Rubric rubric : rubrics2) {
                            if (!Rubric.MY_FEED.getId().equals(rubric.getId())
                                    &&
                                    !Rubric.VIDEO.getId().equals(rubric.getId())
                                    &&
                                    !Rubric.GALLERY.getId().equals(rubric.getId())
                            ) {
                                result.add(Rubric.changeVisibility(rubric, true));
                            }
                        }
                    }
                    return result;
                })
                .b(io.reactivex.schedulers.Schedulers.io())
                .a(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .a(this::showRubrics, Throwable::printStackTrace)
        );
    }

    private void showRubrics(final List<Rubric> rubrics) {
        adapter.setRubrics(rubrics);
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getContentLayoutId() {
        return LayoutIds.select_rubric_activity;
    }

    private class RubricAdapter extends BaseAdapter implements CompoundButton.OnCheckedChangeListener {

        /**
         * setRubrics copies into this list, so later changes to the caller's list do not reach the
         * rows.
         */
        private final List<Rubric> rubrics = new ArrayList<>();

        public void setRubrics(final List<Rubric> rubrics) {
            this.rubrics.clear();
            this.rubrics.addAll(rubrics);
            Collections.sort(this.rubrics, RUBRIC_NUMBER_ORDER);
        }

        /**
         * Linear search by id; returns null when no row has that id.
         */
        Rubric findRubricById(final long id) {
            for (final Rubric rubric : rubrics) {
                if (rubric.getId() == id) {
                    return rubric;
                }
            }
            return null;
        }

        @Override
        public int getCount() {
            return rubrics.size();
        }

        @Override
        public Object getItem(final int position) {
            return rubrics.get(position);
        }

        @Override
        public long getItemId(final int position) {
            return rubrics.get(position).getId();
        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(LayoutIds.rubric_item, parent, false);
            }

            final Rubric rubric = rubrics.get(position);
            final TextView title = (TextView) convertView.findViewById(ViewIds.name);
            title.setText(rubric.getName());

            final CheckBox select = (CheckBox) convertView.findViewById(ViewIds.checkbox);
            // The tag carries the rubric id that onCheckedChanged reads back.
            select.setTag(rubric.getId());
            // The listener is detached before setChecked, so restoring a recycled row's state
            // doesn't run onCheckedChanged and trigger a save; a null visibility shows as
            // unchecked.
            select.setOnCheckedChangeListener(null);
            select.setChecked(rubric.getVisibility() == null ? false : rubric.getVisibility());
            select.setOnCheckedChangeListener(this);

            ViewUtils.setViewsEnabled(SelectRubricsActivity.this, false, new View[]{title});

            return convertView;
        }

        @Override
        public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
            // At least one rubric has to stay selected
            final boolean canChangeSelection = isChecked || countVisibleRubrics() > 1;
            // The count reflects the model before this change. With two rubrics checked,
            // unchecking one passes (2 > 1). With one checked, unchecking it is refused: a
            // snackbar is shown and notifyDataSetChanged redraws the box from the unchanged model,
            // checked again.
            if (!canChangeSelection) {
                Snackbar.make(listView, "Выберите минимум одну рубрику", Snackbar.LENGTH_SHORT).show();
                notifyDataSetChanged();
                return;
            }

            final long rubricId = (Long) buttonView.getTag();

            final Rubric rubric = findRubricById(rubricId);
            if (rubric != null) {
                // The rubric is swapped in place for its changeVisibility result, keeping the
                // sorted order.
                rubrics.set(rubrics.indexOf(rubric), Rubric.changeVisibility(rubric, isChecked));

                // A snapshot is saved, so later toggles don't alter the list a pending save is
                // writing.
                saveRubricVisibility(new ArrayList<Rubric>(rubrics), appWidgetId);

                notifyDataSetChanged();
            }
        }

        private int countVisibleRubrics() {
            int count = 0;
            for (final Rubric rubric : rubrics) {
                final boolean visibility = rubric.getVisibility() == null ? false : rubric.getVisibility();
                if (visibility) {
                    ++count;
                }
            }
            return count;
        }

    }

    private void saveRubricVisibility(final List<Rubric> rubrics, final int widgetId) {
        final AppComponent component = ((MailNewsApplication)getApplication()).getComponent();
        if(component == null){ return;}

        // Numbered on the calling thread when the toggle happens, so higher numbers always mean
        // later toggles.
        final int request = ++lastSaveRequest;
        disposables2.add(d_2.b(() -> {
                    // Holding saveLock keeps one save's delete-then-save from interleaving with
                    // another's. A request older than the last one written is skipped and reports
                    // false; for example, if request 2 writes first, request 1 then sees 1 < 2 and
                    // leaves the newer state in place.
                    synchronized (saveLock) {
                        if (request < lastSaveWritten) {
                            return false;
                        }
                        component.getRepository().deleteRubrics(widgetId);
                        component.getRepository().saveRubrics(rubrics, widgetId);
                        lastSaveWritten = request;
                    }
                    return true;
                }).b(io.reactivex.schedulers.Schedulers.io())
                .a(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .a(status -> logger.debug("save rubric status: " + status),
                        Throwable::printStackTrace));
    }

    /**
     * Rubrics without a number come first, the rest ascend by number: numbers 3, null, 1 sort as
     * null, 1, 3.
     */
    private static final Comparator<? super Rubric> RUBRIC_NUMBER_ORDER = new Comparator<Rubric>() {

        @Override
        public int compare(final Rubric lhs, final Rubric rhs) {
            if (lhs.getNumber() == null) {
                return rhs.getNumber() == null ? 0 : -1;
            } else {
                return rhs.getNumber() == null ? 1 : lhs.getNumber() - rhs.getNumber();
            }
        }
    };


    /** Opens the rubric choice of this home-screen widget. */
    public static void start(android.content.Context context, int appWidgetId) {
        // The id goes under EXTRA_APPWIDGET_ID, where onCreate reads it.
        context.startActivity(new android.content.Intent(context, SelectRubricsActivity.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId));
    }
}
