/*
 * Lets the user reorder rubrics by drag and drop and switch their visibility, working directly on
 * the RubricCache singleton. onCreate fills the cache from the "rubrics" intent extra when it is
 * empty, then sets one RubricAdapter as the list's adapter, drop listener and drag detector. Every
 * accepted visibility change or successful move calls saveRubricsAndExit, which saves the cache,
 * sets MainBlocksActivity.rubricsChanged and sends the update broadcast without closing the
 * screen.
 */
package ru.pelraro.contentapps.engine.activity;

import android.content.Context;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.ericharlow.DragNDrop.DragNDropListView;
import com.ericharlow.DragNDrop.DropListener;

import java.util.ArrayList;

import ru.pelraro.contentapps.engine.AppConstants;
import ru.pelraro.contentapps.engine.FontHelper;
import ru.pelraro.contentapps.engine.adapters.RubricCache;
import ru.pelraro.contentapps.engine.beans.RubricBase;
import ru.pelraro.mailnews.AlertHelper;

/**
 * Activity для настройки списка рубрик
 */
public class SortRubricActivity extends
        ActionBarActivityBase {

    DragNDropListView listView;

    @Override
    public int getContentLayoutId() {
        return AppConstants.Layouts.sort_rubric_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The extra is read only when the cache is empty; a missing or mistyped extra throws,
        // which is logged and answered with onBackPressed.
        if (RubricCache.getInstance().isEmpty()) {
            try {
                ArrayList rubrics =
                        (ArrayList)getIntent().getSerializableExtra("rubrics");
                RubricCache.getInstance().setRubrics(rubrics);
            } catch (Throwable e) {
                e.printStackTrace();
                onBackPressed();
            }
        }

        listView = (DragNDropListView) findViewById(AppConstants.Ids.list);
        RubricAdapter adapter = new RubricAdapter();
        listView.setAdapter(adapter);
        listView.setDropListener(adapter);
        listView.setDragDetect(adapter);

        setSupportActionBar((Toolbar) findViewById(AppConstants.Ids.myToolBar));
    }

    protected void loadData() {
    }

    @Override
    public void inflateContent(){
        // The layout is inflated straight into the content frame (attachToRoot true).
        LayoutInflater.from(this).inflate(getContentLayoutId(), (ViewGroup) findViewById(getContentFrameId()), true);
    }

    void saveRubricsAndExit(){
        RubricCache.getInstance().save();
        MainBlocksActivity.rubricsChanged = true;
        SideBarActivity.sendUpdateBroadcast((Context) SortRubricActivity.this);
    }

    protected void initViews() {
    }

    /**
     * Keeps no data of its own: counts, items and ids are read live from RubricCache, so list
     * positions are cache positions.
     */
    class RubricAdapter extends BaseAdapter implements View.OnClickListener,
            CompoundButton.OnCheckedChangeListener, DragNDropListView.a_2, DropListener {


        @Override
        public int getCount() {
            return RubricCache.getInstance().getCount();
        }

        @Override
        public Object getItem(int index) {
            return RubricCache.getInstance().get(index);
        }

        @Override
        public long getItemId(int index) {
            return RubricCache.getInstance().get(index).getId();
        }

        @Override
        public View getView(int index, View convertView, ViewGroup parent) {
            View view = convertView;
            if (view == null) {
                view = getLayoutInflater().inflate(AppConstants.Layouts.sort_rubric_item, parent, false);
            }
            RubricBase rubric = RubricCache.getInstance().get(index);
            TextView tv = (TextView) view.findViewById(AppConstants.Ids.name);
            tv.setText(rubric.getName());
            shared.lib.ui.core.ViewUtils.setupViews(SortRubricActivity.this, false, new View[]{tv});
            CheckBox cb = (CheckBox) view.findViewById(AppConstants.Ids.checkbox);
            // onCheckedChanged reads this tag back as a Long to find the rubric.
            cb.setTag(rubric.getId());
            // The listener is detached while the recycled checkbox is set, so binding a row never
            // fires onCheckedChanged and never saves.
            cb.setOnCheckedChangeListener(null);
            cb.setChecked(rubric.visible);
            cb.setOnCheckedChangeListener(this);
            // Rubrics with ids -1, -5 and -6 get no visible checkbox, so their visibility cannot
            // be changed here.
            cb.setVisibility(rubric.getId() == -1 ||
                    rubric.getId() == -5 ||
                    rubric.getId() == -6 ? View.INVISIBLE : View.VISIBLE);
            return view;
        }

        @Override
        public void onClick(View v) {
            AlertHelper.showMessage(v.getContext(),
                    getString(AppConstants.SideBarIds.sort_rubric_hint));
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView,
                                     boolean isChecked) {
            long id = (Long) buttonView.getTag();
            // Unchecking is refused when exactly two rubrics are visible, or for id -1. Example:
            // with 3 visible, one uncheck is accepted; the next leaves the count at 2 and is
            // refused. The reset to checked fires this method again with true, which matches the
            // stored state, so nothing is saved.
            if (isChecked == false) {
                if (RubricCache.getInstance().getVisibleCount() == 2) {
                    AlertHelper.showMessage(SortRubricActivity.this,
                            getString(AppConstants.SideBarIds.sort_rubric_less_2));

                    buttonView.setChecked(true);
                    return;
                }
                if (id == -1) {
                    AlertHelper.showMessage(SortRubricActivity.this,
                            getString(AppConstants.SideBarIds.sort_rubric_hide_main));

                    buttonView.setChecked(true);
                    return;
                }
            }
            boolean selected = RubricCache.getInstance().isVisible(id);
            // Saving happens only when the checkbox state differs from the cache, so repeated
            // events for the same state write nothing.
            if (selected != isChecked) {
                RubricCache.getInstance().setVisible(id, isChecked);

                saveRubricsAndExit();
            }
        }

        @Override
        public void onDrop(int from, int to) {
            // The list is refreshed and saved only when the cache reports the move as done.
            if (RubricCache.getInstance().move(from, to)) {
                notifyDataSetChanged();
                saveRubricsAndExit();
            }
        }

        // Dragging starts only when the touch falls within the drag handle's horizontal bounds
        @Override
        public boolean a(MotionEvent event, DragNDropListView listView) {
            boolean result = false;
            if (listView.getChildCount() >= 1) {
                // Only the first visible row's handle is measured, and only the x coordinate is
                // checked, so every row is taken to have its handle in the same column.
                View top = listView.getChildAt(0).findViewById(AppConstants.Ids.drag_n_drop);
                if (top != null) {
                    int x = (int) event.getX();
                    if (top.getLeft() <= x && x <= top.getRight()) {
                        result = true;
                    }
                }
            }
            return result;
        }
    }


}
