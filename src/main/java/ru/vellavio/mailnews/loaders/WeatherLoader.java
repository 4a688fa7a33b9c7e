/*
 * AsyncTask that refreshes weather and jam-up data through SharedLoaders, holding the WEATHER
 * refresher slot from onPreExecute until onPostExecute releases it with the result code.
 */
package ru.vellavio.mailnews.loaders;

import android.os.AsyncTask;

import ru.vellavio.mailnews.managers.NetworkReachableChecker;
import ru.vellavio.mailnews.managers.RefreshLoadHelper;
import ru.pelraro.util.Error;

public class WeatherLoader extends AsyncTask<Void, Void, Void>
{
	/**
	 * -1 makes the shared loader send no geo_id.
	 */
	private long geoId = -1;
	private int resultCode = 0;

	public WeatherLoader() {
		super();
	}
	public WeatherLoader(long geoId) {
		super();
		this.geoId = geoId;
	}

	@Override
	protected void onPreExecute() {
		// The fixed key 0L must match the one used on release.
		RefreshLoadHelper.WEATHER.captureByRefresher(0L);
	}

	@Override
	protected Void doInBackground(Void... params)
	{
		try
		{
			SharedLoaders.loadWeatherAndJamUp(this, geoId);
			resultCode = 0;
		}

		catch(Error er) {
			// Connection errors give code 2, which marks the network unreachable after the task
			// finishes.
			if (er.getType() == Error.Type.HTTP_CONNECT) {
				resultCode = 2;
			} else {
				resultCode = 1;
			}
		}
		catch(Exception e)
		{
			resultCode = 1;
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result)
	{
		if (resultCode == 2) {
			NetworkReachableChecker.INSTANCE.setUnreachable();
		}
		if (! isCancelled()) {
			RefreshLoadHelper.WEATHER.releaseByRefresher(0L, resultCode);
		}
	}
}
