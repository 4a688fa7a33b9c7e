/*
 * Backs a settings list where the user turns the informer and a personal feed on or off and picks
 * rubrics for that feed. Four fixed rows come first: a header, an informer label, an informer
 * checkbox and the feed switch. Only while the feed switch is on do a rubrics header and one row
 * per rubric follow. Checked rubric ids live in one set: setObjects seeds it from saved
 * preferences, onCheckedChanged edits it and getCheckedIdsAndName reads it back. State changes
 * call notifyDataSetChanged, which rebuilds the rows and can grow or shrink the list.
 */
package ru.pelraro.mailnews.adapters;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ru.vellavio.mailnews.beans.Rubric;
import ru.vellavio.mailnews.managers.PrefManager;
import ru.vellavio.mailnews.utils.ViewFactory;
import ru.pelraro.ctrl.SettingsItem;
import ru.pelraro.mailnews.R;

public class SettingsMyFeedAdapter extends OptimizedBaseAdapter implements CompoundButton.OnCheckedChangeListener {
    private List<Rubric> data = Collections.emptyList();
    /**
     * Ids of the checked rubrics, kept as a set so parent and child toggles that add the same id
     * twice leave no duplicates.
     */
    private HashSet<Long> checked = new HashSet<Long>();
    /**
     * Cached size of data, refreshed only in setObjects; getCount, getView and every loop over
     * data rely on it matching the list.
     */
    private int count = 0;
    /**
     * Feed switch state: while false, getCount hides the rubrics header and every rubric row.
     */
    private boolean myFeedChecked = false;
    private boolean informerChecked = true;
    private AbsListView.LayoutParams itemParams;

    public SettingsMyFeedAdapter(Context context) {
        super(context);
        // One fixed row height, read from settings_item_height and applied to each SettingsItem
        // row when it is bound.
        itemParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                context.getResources().getDimensionPixelSize(R.dimen.settings_item_height));
    }

    @Override
    public void initCursor() {
    }

    /**
     * A null argument becomes an empty list. With empty data, skipping setCheckedIds leaves the
     * current selection as it was, because setCheckedIds would otherwise clear it.
     */
    public void setObjects(ArrayList<Rubric> res) {
        if (res == null)
            data = Collections.emptyList();
        else
            data = res;
        count = data.size();
        // if there is no data our cacheids doesn't make sense
        if (count != 0)
            setCheckedIds(PrefManager.INSTANCE.getMyFeedRubrics().keySet());
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Example: feed on with 3 rubrics gives 4 + 3 + 1 = 8 rows, positions 0 to 4 fixed and 5
        // to 7 rubrics. Feed off gives 4 rows, so the header at position 4 is not shown.
        int sum = 4;
        if (isCheckedMyFeed())  sum += count + 1;
        return sum;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getViewType(int position) {
        // Positions 0 and 4 are section headers (type 0); every other row is a checkbox item (type
        // 5), which gives the two types reported above.
        if (position == 0 || position == 4) {
            return 0;
        } else
            return 5;
    }

    @Override
    public boolean isEnabled(int position) {
        // Headers report disabled so they cannot be selected; all checkbox rows stay enabled.
        return (getViewType(position) != 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = ViewFactory.createView(getInflater(), getViewType(position));
        }
        // The tag is cleared on every bind so a recycled view never keeps the informer label's tag
        // set in row 1.
        convertView.setTag(null);
        switch (position) {
            case 0: {
                TextView tv = (TextView) convertView.findViewById(R.id.newsbloc_title);
                tv.setText(R.string.settingsMyFeedDelim_general);
                break;
            }
            case 1: {
                SettingsItem sti = (SettingsItem) convertView;

                sti.setLayoutParams(itemParams);
                sti.setTitle(R.string.settingsItem_informers);
                sti.setLeftPadding(false);
                /* hide the checkbox of informer */
                sti.setCheckBoxEnabled(false);
                // Row 1 is a plain label: its checkbox is both disabled and hidden.
                sti.setCheckboxVisible(false);
                
                convertView.setTag(Integer.valueOf(R.string.settingsItem_informers));
                break;
            }
            case 2: {
                SettingsItem sti = (SettingsItem) convertView;
                sti.setLayoutParams(itemParams);
                sti.setTitle(R.string.settingsMyFeed_informers);
                sti.setCheckboxVisible(true);
                sti.setLeftPadding(false);
                sti.setCheckBoxEnabled(true);
                // This listener only copies the state into informerChecked. It is attached before
                // setChecked, so binding just rewrites the value the field already holds.
                sti.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						informerChecked = isChecked;
					}
				});
                sti.setChecked(informerChecked);
                break;
            }
            case 3: {
                SettingsItem settingsItem = (SettingsItem) convertView;
                settingsItem.setCheckboxVisible(true);
                settingsItem.setLayoutParams(itemParams);
                // A null checkbox tag is how onCheckedChanged recognises the feed switch.
                settingsItem.setCheckBoxTag(null);
                settingsItem.setTitle(R.string.settingsMyFeed_myfeed);
                settingsItem.setLeftPadding(false);
                settingsItem.setCheckBoxEnabled(true);
                // The listener is detached before setChecked so binding a recycled view does not
                // fire onCheckedChanged and change state for the wrong row; it is reattached
                // afterwards for user taps.
                settingsItem.setOnCheckedChangeListener(null);
                settingsItem.setChecked(myFeedChecked);
                settingsItem.setOnCheckedChangeListener(this);
                break;
            }
            case 4: {
                TextView tv = (TextView) convertView.findViewById(R.id.newsbloc_title);
                tv.setText(R.string.settingsMyFeedDelim_rubrics);
                break;
            }
            default: {
                SettingsItem settingsItem = (SettingsItem) convertView;
                settingsItem.setCheckboxVisible(true);
                settingsItem.setLayoutParams(itemParams);
                // Rubric rows follow the four fixed rows and the rubrics header, so position 5
                // maps to data index 0.
                Rubric curRubric = data.get(position - 5);
                settingsItem.setCheckBoxTag(curRubric);
                
                // Top-level rubrics (parent id 0) sit flush; child rubrics get extra left padding.
                if (curRubric.getIdParent() == 0) {
                    settingsItem.setLeftPadding(false);
                } else {
                    settingsItem.setLeftPadding(true);
                }
                settingsItem.setTitle(curRubric.getName());
                settingsItem.setCheckBoxEnabled(myFeedChecked);
                // Same detach, set and reattach order as the feed switch, so binding never edits
                // the checked set.
                settingsItem.setOnCheckedChangeListener(null);
                settingsItem.setChecked(checked.contains(curRubric.getId()));
                settingsItem.setOnCheckedChangeListener(this);
                break;
            }
        }
        return convertView;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The button's tag tells the rows apart: null means the feed switch, a Rubric means that
        // rubric's row.
        Rubric rubElem = (Rubric) buttonView.getTag();
        if (rubElem == null) {
            checkMyFeed(isChecked);
        } else {
            if (isChecked) {
                checked.add(rubElem.getId());
            } else {
                checked.remove(rubElem.getId());
            }
            // Toggling a top-level rubric gives every rubric whose parent is that id the same
            // state.
            if (rubElem.getIdParent() == 0)
                checkGroup(rubElem.getId(), isChecked);
            // Unchecking the last rubric turns the feed off, which also collapses the rubric rows.
            if (checked.isEmpty())
                checkMyFeed(false);
        }
    }

    /**
     * Scans every rubric for children of idparent, then redraws so their checkboxes show the new
     * state.
     */
    private void checkGroup(long idparent, boolean isChecked) {
        for (int i = 0; i < count; i++) {
            if (data.get(i).getIdParent() == idparent) {
                if (isChecked) {
                    checked.add(data.get(i).getId());
                } else {
                    checked.remove(data.get(i).getId());
                }
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Adds every rubric id and turns the informer and feed on; checkMyFeed supplies the redraw.
     */
    public void checkAll() {
        for (int i = 0; i < count; i++) {
            checked.add(data.get(i).getId());
        }
        // when we check all rubrics we also check informer
        informerChecked = true;
        checkMyFeed(true);
    }

    /**
     * Empties the selection and turns the informer and feed off; checkMyFeed supplies the redraw.
     */
    public void uncheckAll() {
        for (int i = 0; i < count; i++) {
            checked.clear();
        }
        checked.clear();
        // when we uncheck all rubrics we also uncheck informer
        informerChecked = false;
        checkMyFeed(false);
    }

    /**
     * Walks data in order, so ids that are in checked but not in the current data are left out of
     * the result.
     */
    public HashMap<Long, String> getCheckedIdsAndName() {
        HashMap<Long, String> res = new HashMap<Long, String>(checked.size());
        for (int i = 0; i < count; i++) {
            if (checked.contains(data.get(i).getId())) {
                res.put(data.get(i).getId(), data.get(i).getName());
            }
        }
        return res;
    }

    /**
     * Replaces the selection with those ids from in that also occur in data. Example: in = {1, 9}
     * and data ids {1, 2} give checked = {1}.
     */
    private void setCheckedIds(Set<Long> in) {
        checked.clear();
        for (int i = 0; i < count; i++) {
            if (in.contains(data.get(i).getId())) {
                checked.add(data.get(i).getId());
            }
        }
        notifyDataSetChanged();

    }

    /**
     * Changing this flag also changes getCount, so the refresh adds or removes the rubric rows.
     */
    public void checkMyFeed(boolean chk) {
        myFeedChecked = chk;
        notifyDataSetChanged();
    }

    public boolean isCheckedMyFeed() {
        return myFeedChecked;
    }
    
    public void checkInformer(boolean chk){
    	informerChecked = chk;
    	notifyDataSetChanged();
    }
    
    public boolean isCheckedInformer(){
    	return informerChecked;
    }

    @Override
    public Cursor[] getUsedCursors() {
        return null;
    }


}
