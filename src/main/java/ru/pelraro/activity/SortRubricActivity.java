/*
 * Lets the user reorder rubrics by long-press dragging and hide or show them with checkboxes.
 * onCreate builds an interactor from the app component. The interactor's result is copied, sorted
 * by number and pushed into RubricsViewModel, and the view-model observer copies it into the
 * rubrics list that the adapter reads. A drag swaps the numbers of two rubrics, and a checkbox
 * change replaces a rubric with a copy that has the new visibility. Both re-sort rubrics by number
 * and then call loadAdHoliday, which saves a copy of the list to the rubrics storage and sends the
 * side bar update broadcast.
 */
package ru.pelraro.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import shared.lib.ui.core.LayoutIds;
import shared.lib.ui.core.StringIds;
import shared.lib.ui.core.ViewIds;
import shared.lib.ui.core.ViewUtils;

import io.reactivex.d_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.pelraro.contentapps.engine.activity.ActionBarActivityBase;
import ru.pelraro.contentapps.engine.activity.SideBarActivity;
import ru.pelraro.mailnews.arch.MailNewsApplication;
import ru.pelraro.mailnews.arch.di.AppComponent;
import ru.pelraro.mailnews.arch.ui.viewmodels.RubricsViewModel;
import ru.pelraro.mailnews.arch.models.Rubric;
import ru.pelraro.mailnews.arch.repository.RubricFetcher;
import ru.pelraro.mailnews.arch.interactors.InteractorRxWrapper;
import ru.pelraro.mailnews.arch.repository.RubricRepository;
import ru.pelraro.mailnews.arch.modules.RubricProviders;
import ru.pelraro.mailnews.arch.utils.Constants;

public class SortRubricActivity extends ActionBarActivityBase
{
    /**
     * Rows shown by the adapter. The view-model observer replaces the whole list, and moveRubric
     * and onCheckedChanged edit it in place and re-sort it by number after each edit.
     */
    private List<Rubric> rubrics;
    private RubricAdapter adapter;
    private RubricsViewModel viewModel;
    private InteractorRxWrapper interactor;
    /**
     * Holds the load and save subscriptions so onDestroy can dispose both. It is created first in
     * onCreate because loadRubrics adds to it.
     */
    private io.reactivex.disposables.CompositeDisposable compositeDisposable;

    /**
     * Counts rubrics whose visibility is Boolean true. A null visibility counts as hidden, which
     * matches bind showing it unchecked. onCheckedChanged uses this count to keep at least two
     * rubrics visible.
     */
    private int countVisibleRubrics() {
        int result = 0;
        for (Rubric rubric : rubrics) {
            if (rubric.getVisibility() != null && rubric.getVisibility()) {
                result++;
            }
        }
        return result;
    }

    /**
     * Runs the interactor with an empty argument list and hands the result to the view model,
     * whose observer in onCreate fills rubrics. Errors are only printed.
     */
    private void loadRubrics() {
        compositeDisposable.add(interactor.execute(Collections.emptyList())
                .b(io.reactivex.schedulers.Schedulers.io())
                .a(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .b(rubrics -> {
                    // Sorting a copy leaves the interactor's own list in its original order.
                    List<Rubric> rubrics1 = new ArrayList<>(rubrics);
                    Collections.sort(rubrics1, Constants.RubricComparators.byNumber);
                    return rubrics1;
                })
                .a(rubrics -> viewModel.setRubrics(rubrics), Throwable::printStackTrace));
    }

    @Override
    public int getContentLayoutId() {
        return LayoutIds.sort_rubric_activity;
    }

    @Override
    public void inflateContent() {
        // Inflates the layout from getContentLayoutId and attaches it to the base class's content
        // frame.
        LayoutInflater.from(this)
                .inflate(getContentLayoutId(), (ViewGroup) findViewById(getContentFrameId()), true);
    }

    /**
     * Persists the current order and visibility, then tells the side bar to refresh through
     * SideBarActivity.sendUpdateBroadcast. It is called after every drag step and every accepted
     * checkbox change.
     */
    void loadAdHoliday() {
        AppComponent component = ((MailNewsApplication) getApplication()).getComponent();
        // The copy is taken before the save runs, so edits made to rubrics while the save is
        // pending do not change the list being saved.
        List<Rubric> snapshot = new ArrayList<>(rubrics);
        compositeDisposable.add(d_2.b(() -> {
            component.getRubricsStorage().saveRubrics(snapshot);
            return true;
        })
                .b(io.reactivex.schedulers.Schedulers.io())
                .a(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .a(o -> SideBarActivity.sendUpdateBroadcast(this), Throwable::printStackTrace));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
        // The cast requires the toolbar to sit inside an AppBarLayout. ENTER_ALWAYS becomes its
        // only scroll flag.
        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) getToolbar().getLayoutParams();
        layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);

        rubrics = new ArrayList<>();
        viewModel = ViewModelProviders.of(this).get(RubricsViewModel.class);

        // The callback uses adapter, which is assigned further down. LiveData delivers only once
        // the activity is started, which is after onCreate returns. Null lists are ignored, so the
        // current rows stay.
        viewModel.getRubrics()
                .observe(this, rubricList -> {
                    if (rubricList != null) {
                        rubrics.clear();
                        rubrics.addAll(rubricList);
                        adapter.notifyDataSetChanged();
                    }
                });

        AppComponent component = ((MailNewsApplication) getApplication()).getComponent();
        // The same component storage passed to the fetcher and the merger also receives the saves
        // made by loadAdHoliday.
        interactor = new InteractorRxWrapper(new RubricFetcher(
                component.getRubricsStorage(),
                component.getRemoteSource(),
                new RubricRepository(component.getRemoteSource(), RubricProviders.provideRubricsApi()),
                RubricProviders.provideRubricsParser(),
                RubricProviders.provideRubricsMapper(),
                RubricProviders.provideRubricsCache(component.getPreferences()),
                RubricProviders.provideRubricsFilter(),
                RubricProviders.provideRubricsSorter(),
                RubricProviders.provideRubricsMerger(
                        component.getRubricsStorage(),
                        component.getPreferences(),
                        component.getCacheSource()
                ),
                RubricProviders.provideRubricsValidator()
        ));

        // Started before the adapter exists. The result reaches the list only through the
        // view-model observer registered above.
        loadRubrics();

        RecyclerView list = findViewById(ViewIds.list);
        adapter = new RubricAdapter();
        list.setAdapter(adapter);
        // Drag directions are up and down, and the swipe directions are 0, so rows can be
        // reordered but never swiped away.
        ItemTouchHelper.SimpleCallback callback =
                new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {

                    @Override
                    public boolean onMove(RecyclerView recyclerView,
                                          RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                        // moveRubric edits rubrics and loadAdHoliday saves that state before
                        // notifyItemMoved moves the row on screen.
                        SortRubricActivity.this.moveRubric(viewHolder.getAdapterPosition(), target.getAdapterPosition());
                        loadAdHoliday();
                        adapter.notifyItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
                        return true;
                    }

                    @Override
                    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                    }

                    @Override
                    public boolean isItemViewSwipeEnabled() {
                        return false;
                    }

                    @Override
                    public boolean isLongPressDragEnabled() {
                        return true;
                    }
                };

        new ItemTouchHelper(callback).attachToRecyclerView(list);
        setSupportActionBar(findViewById(ViewIds.myToolBar));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing drops a pending load or save, so their callbacks no longer run after the
        // activity is gone.
        compositeDisposable.dispose();
    }


    /**
     * Swaps the number fields of the rubrics at two adapter positions and re-sorts, so those two
     * rows trade places while the rest keep theirs. Example: with the list ordered A,B,C holding
     * numbers 1,2,3, a move from 0 to 2 gives A number 3 and C number 1. After sorting, A and C
     * have traded places and B stays in the middle.
     */
    private void moveRubric(int from, int to) {
        // A target past the last index leaves the list and all numbers unchanged.
        if (to > (rubrics.size() - 1)) {
            return;
        }
        Rubric fromRubric = rubrics.get(from);
        Rubric toRubric = rubrics.get(to);
        // Dropping a row onto the same rubric changes nothing.
        if (fromRubric.equals(toRubric)) {
            return;
        }
        if (toRubric.getNumber() != null && fromRubric.getNumber() != null) {
            // The results of Rubric.changeNumber are appended in place of the removed originals.
            // The size therefore stays the same, and only the sort puts them back into position.
            rubrics.remove(fromRubric);
            rubrics.remove(toRubric);
            rubrics.add(Rubric.changeNumber(fromRubric, toRubric.getNumber()));
            rubrics.add(Rubric.changeNumber(toRubric, fromRubric.getNumber()));
            Collections.sort(rubrics, Constants.RubricComparators.byNumber);
        } else {
            // The swap needs a number on both rubrics, so a missing number throws instead of
            // reordering.
            throw new IllegalArgumentException("no number in changing rubrics: toRubric.getNumber = " +
            toRubric.getNumber() + ", fromRubric.getNumber = " + fromRubric.getNumber());
        }
    }

    /**
     * Searches rubrics linearly by id. It returns null when no rubric matches, which
     * onCheckedChanged treats as nothing to change.
     */
    private Rubric findRubric(long rubricId) {
        for (Rubric rubric : rubrics) {
            if (rubric.getId().equals(rubricId)) {
                return rubric;
            }
        }
        return null;
    }
    /**
     * Rows are read straight from rubrics by position, and the adapter itself is the listener for
     * every row's checkbox.
     */
    private class RubricAdapter extends RecyclerView.Adapter<RubricViewHolder> implements CompoundButton.OnCheckedChangeListener {

        @NonNull
        @Override
        public RubricViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(SortRubricActivity.this)
                    .inflate(LayoutIds.sort_rubric_item, viewGroup, false);
            return new RubricViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RubricViewHolder holder, int i) {
            Rubric rubric = rubrics.get(i);
            holder.bind(rubric);
        }

        @Override
        public void onViewAttachedToWindow(@NonNull RubricViewHolder holder) {
            // The listener is attached only while the row is on screen and removed on detach, so
            // binds of off-screen holders never write visibility changes.
            holder.setCheckedListener(this);
            super.onViewAttachedToWindow(holder);
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull RubricViewHolder holder) {
            super.onViewDetachedFromWindow(holder);
            holder.setCheckedListener(null);
        }

        @Override
        public int getItemCount() {
            return rubrics.size();
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
            // The tag is the rubric id that bind put on the checkbox.
            Long tag = (Long) compoundButton.getTag();
            if (!checked) {
                // Unchecking is refused when exactly two rubrics are visible, because hiding one
                // would leave one. The box is rechecked and rubrics stay unchanged.
                if (countVisibleRubrics() == 2) {
                    Toast.makeText(SortRubricActivity.this, getString(StringIds.sort_rubric_less_2),
                            Toast.LENGTH_SHORT).show();
                    compoundButton.setChecked(true);
                    return;
                }
                // The main page rubric cannot be hidden, and bind also makes its checkbox
                // invisible.
                if (Rubric.MAIN_PAGE.getId().equals(tag)) {
                    Toast.makeText(SortRubricActivity.this, getString(StringIds.sort_rubric_hide_main),
                            Toast.LENGTH_SHORT).show();
                    compoundButton.setChecked(true);
                    return;
                }
            }
            // A check, or an uncheck that passes both guards, swaps in a copy with the new
            // visibility at the same index. The list is then re-sorted, rebound and saved.
            Rubric rubricToChange = findRubric(tag);
            if (rubricToChange != null) {
                Rubric newRubric = Rubric.changeVisibility(rubricToChange, checked);
                rubrics.set(rubrics.indexOf(rubricToChange), newRubric);
                Collections.sort(rubrics, Constants.RubricComparators.byNumber);
                notifyDataSetChanged();
                loadAdHoliday();
            }
        }
    }

    /**
     * Holds one row's name text, visibility checkbox and drag handle.
     */
    private class RubricViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView nameView;
        private final AppCompatCheckBox checkBox;
        private final AppCompatImageView dragHandle;

        RubricViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(ViewIds.name);
            checkBox = itemView.findViewById(ViewIds.checkbox);
            dragHandle = itemView.findViewById(ViewIds.drag_n_drop);
        }

        public void setCheckedListener(CompoundButton.OnCheckedChangeListener listener) {
            checkBox.setOnCheckedChangeListener(listener);
        }

        void bind(Rubric rubric) {
            nameView.setText(rubric.getName());
            ViewUtils.setupViews(SortRubricActivity.this, false, nameView);
            // The tag is set before setChecked, so if a listener is attached, the callback fired
            // by the state change reads this rubric's id.
            checkBox.setTag(rubric.getId());
            // A null visibility is shown unchecked.
            checkBox.setChecked(rubric.getVisibility() == null ? false : rubric.getVisibility());
            // INVISIBLE keeps the checkbox's space in the row while hiding it for the main page
            // rubric.
            checkBox.setVisibility(Rubric.MAIN_PAGE.getId().equals(rubric.getId()) ? View.INVISIBLE : View.VISIBLE);
            dragHandle.setVisibility(View.VISIBLE);
        }
    }
}
