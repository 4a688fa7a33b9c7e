/*
 * List adapter over the activity's rubricItems that shows each rubric as a row with a checkbox.
 * Toggling a checkbox writes straight back into the matching Rubric's enabled flag. Every call
 * reads the activity's current list, so replacing that list and calling notifyDataSetChanged
 * refreshes the rows.
 */
package ru.pelraro.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import ru.pelraro.contentapps.engine.LayoutRes;
import ru.pelraro.contentapps.engine.ViewIds;
import ru.pelraro.widget.Rubric;

final class RubricsAdapter extends BaseAdapter implements CompoundButton.OnCheckedChangeListener
{
	final SelectRubricsActivity activity;
	
	RubricsAdapter(final SelectRubricsActivity rubricsActivity)
    {
		activity = rubricsActivity;
	}
	
	@Override
	public final int getCount() 
    {
		return activity.rubricItems.size();
	}

	@Override
	public final Object getItem(final int position) 
    {
		return activity.rubricItems.get(position);
	}

	@Override
	public final long getItemId(final int position) 
    {
		return activity.rubricItems.get(position).id;
	}

	@Override
	public final View getView(final int position, final View convertView, final ViewGroup parent) 
    {
		final View v = convertView == null? activity.getLayoutInflater().inflate(LayoutRes.rubric_item, parent, false) : convertView;
		final Rubric rubric = activity.rubricItems.get(position);
		((TextView) v.findViewById(ViewIds.name)).setText((rubric.parentId == 0 ? "" : " ") + rubric.name);
		final CheckBox checkBox = (CheckBox) v.findViewById(ViewIds.checkbox);
		checkBox.setTag(rubric.id);
        // Detaching the listener first stops setChecked during binding from firing
        // onCheckedChanged, so only user taps reach the listener after it is reattached.
        checkBox.setOnCheckedChangeListener(null);
		checkBox.setChecked(rubric.enabled);
		checkBox.setOnCheckedChangeListener(this);
		
		return v;
	}

	@Override
	public final void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) 
    {
		// The tag holds the rubric id set in getView, and the list is searched linearly for it.
		// For example, tag 42 selects the rubric whose id is 42.
		final long rid = (Long) buttonView.getTag();
		Rubric rubric = null;
		for(Rubric r : activity.rubricItems)
        {
			if(r.id == rid)
            {
				rubric = r;
				break;
			}
		}

		rubric.enabled = isChecked;
	}
}
