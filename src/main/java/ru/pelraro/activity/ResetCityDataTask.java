/*
 * Background task that switches the stored city and wipes data tied to the old one. It saves the
 * new city, clears news and rubrics, and when asked also clears informer data. It then resets
 * enabled currencies and refreshes widgets. On completion it drops the cached rubric list and
 * restarts the app.
 */
package ru.pelraro.activity;

import android.content.Context;

import ru.pelraro.contentapps.engine.NewsAlarm;
import ru.pelraro.contentapps.engine.adapter.RubricList;
import ru.pelraro.contentapps.engine.managers.SettingsManager;
import ru.pelraro.contentapps.engine.managers.db.DatabaseManagerBase;
import ru.pelraro.util.DateRangeTask;
import ru.pelraro.widget.WidgetActions;

final class ResetCityDataTask extends DateRangeTask
{
    final SelectCityActivity2 activity;
    long cityId;
    String cityName;
    boolean clearInformer;
	
	public ResetCityDataTask(SelectCityActivity2 act, final long cityId, final String cityName)
    {
		activity = act;
		this.cityId = cityId;
		this.cityName = cityName;
		// This constructor always sets the flag to true, so the informer clear and the
		// country-changed flag run unless the field is changed before execution.
		clearInformer = true;
	}

	@Override
	protected final Void doInBackground(final Void... params)
	{
		return clearCityData();
	}

	private Void clearCityData()
	{
		// The city is saved outside the try, so it is stored even if a later clear step throws.
		SettingsManager.getInstance().setCity(cityName, cityId);
        final Context c = activity.getApplicationContext();
        boolean doClearInformer = clearInformer;
        try
        {
        	
            DatabaseManagerBase.getInstance().clearNews();
            DatabaseManagerBase.getInstance().clearRubrics();
            
            if(doClearInformer) 
            {
                DatabaseManagerBase.getInstance().clearInformer();
                SettingsManager.getInstance().setCountryChanged(doClearInformer);
            }
            SettingsManager.getInstance().resetEnabledCurrencies(doClearInformer);
            SettingsManager.getInstance().setCityWasChanged(true);
            WidgetActions.updateWidgets(c);
        }
        catch (final Throwable ignored) { }
        
        // This second pass clears news again, plus comments and region news. It runs even when the
        // first block failed, because that block swallows every Throwable.
        try 
        {
            DatabaseManagerBase.getInstance().clearNews();
            DatabaseManagerBase.getInstance().clearComments();
            DatabaseManagerBase.getInstance().clearRegionNews();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        
		return null;
	}

	@Override
	protected final void onPostExecute(final Void result) {
		onResult((Void) result);
		
	}

	@Override
	protected final void onResult(final Void result)
	{
		super.onResult(result);
        // The shared static rubric list is nulled before the restart, so the old city's rubrics
        // are not kept in memory.
        RubricList.instance = null;
        NewsAlarm.restartApp(activity.getApplicationContext());
	}	
}
