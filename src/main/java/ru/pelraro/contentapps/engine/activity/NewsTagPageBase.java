/*
 * Inert page: both layout ids are 0, and content inflation and view setup do nothing.
 */
package ru.pelraro.contentapps.engine.activity;

public class NewsTagPageBase extends ActionBarActivityBase
{
	@Override
	public int getLayoutId()
	{
		return 0;
	}

	@Override
	public void inflateContent()
	{
	}

	@Override
	public int getContentLayoutId()
	{
		return 0;
	}

	protected void initViews()
	{
	}
}
