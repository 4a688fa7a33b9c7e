/*
 * Holds an input and an extra for a callback; invoke() passes the input to the subclass's handle()
 * and returns its result.
 */
package ru.pelraro.mailnews;

public abstract class ResultCallback
{
	public Object input;
	public Object extra;
	
	public final int invoke()
	{
		Object extra = this.extra;
		return handle(input);
	}
	
	public abstract int handle(Object input);
}
