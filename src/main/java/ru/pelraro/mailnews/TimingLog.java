/*
 * Logs, under the given tag, the milliseconds since construction or since the previous logged
 * call, but only while Utils.loggingEnabled is set. Example: calls at 100 and 350 ms after
 * creation log 100 and 250.
 */
package ru.pelraro.mailnews;

import android.util.Log;

/*
 * Вспомогательный класс для контроля тайминга всяких штук
 */
public final class TimingLog
{
	long lastTime;
	String tag;
	public TimingLog(String LABEL) 
	{
		this.tag = LABEL;
		lastTime = System.currentTimeMillis();
	}

	public final void logElapsed(String blockLabel)
	{
		if (Utils.loggingEnabled)
		{
			long currentTime = System.currentTimeMillis();
			Log.d(tag, blockLabel + " ["+ (currentTime - lastTime) + "]");
			lastTime = currentTime;
		}
	}
}
