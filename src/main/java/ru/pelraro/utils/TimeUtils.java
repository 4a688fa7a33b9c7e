/*
 * Defines a serializable Timer that holds a start time and a paused flag, which starts false.
 */
package ru.pelraro.utils;

import java.io.Serializable;

public class TimeUtils
{
	public static class Timer implements Serializable
	{
		private static final long serialVersionUID = 6767666798901157931L;
		
		private long startTime;
		private boolean paused = false;
		
		public Timer()
		{
			// Delegates to the other constructor, so a no-argument timer starts at zero.
			this(0);
		}
		
		public Timer(final long startTime)
		{
			this.startTime = startTime;
		}
	}
}
