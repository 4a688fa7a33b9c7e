/*
 * Completion handler for a rubric load. It closes the loading dialog in every case. On success it
 * replaces the activity's rubric list with the filtered result, syncs the check states and
 * refreshes the adapter.
 */
package ru.pelraro.activity;

import java.util.ArrayList;

import ru.pelraro.ctrl.LoadingDialog;
import ru.pelraro.widget.Callback;
import ru.pelraro.widget.Rubric;

final class RubricsLoadCallback implements Callback
{
	final SelectRubricsActivity activity;
	final LoadingDialog dialog;
	
	RubricsLoadCallback(final SelectRubricsActivity rubricsActivity, final LoadingDialog loadingDialog)
	{
		activity = rubricsActivity;
		dialog = loadingDialog;
	}
	
	@Override
	public final void onResult(final boolean success, final Object data)
	{
		dialog.dismiss();
		if(success)
		{
			activity.rubricItems = (ArrayList<Rubric>) data;
			
            activity.rubricItems = SelectRubricsActivity.filterByFlag(activity.rubricItems);
			activity.updateCheckState();
			activity.rubricAdapter.notifyDataSetChanged();
		}
	}
}
