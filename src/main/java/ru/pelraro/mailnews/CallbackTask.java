/*
 * Base for one-shot background jobs: start() runs process() off the UI thread, then
 * publishProgress() makes the callback's invoke() run on the UI thread. An exception from
 * process() is printed and the callback is skipped; a throw from the callback is printed too. As
 * with any AsyncTask, an instance can be started only once.
 */
package ru.pelraro.mailnews;

import android.os.AsyncTask;

public abstract class CallbackTask extends AsyncTask<Void, Void, Void> 
{
	ResultCallback callback;

	@Override
	protected Void doInBackground(Void... params) 
	{
		return doWork();
	}

	@Override
	protected void onProgressUpdate(Void... values) 
	{
		try
		{
			if (callback != null) callback.invoke();
		}
		catch (Throwable e) 
		{
			e.printStackTrace();
		}
	}

	public CallbackTask(ResultCallback callback) 
	{
		this.callback = callback;
	}
	
	public CallbackTask() { }
	
	public final void start() 
	{
		execute();
	}
	
	private Void doWork() 
	{
		try 
		{
			process(callback);
			publishProgress();
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		return null;
	}
	
	public abstract void process(ResultCallback callback);
}
