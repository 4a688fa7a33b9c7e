/*
 * A TextView that holds a GregorianCalendar, initially the current time. Its text stays as set in
 * the layout until setDate stores a calendar and shows it as day, abbreviated month and year.
 */
package ru.pelraro.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;

public class DateEditor extends TextView
{
	private GregorianCalendar date;

	public DateEditor(Context aContext, AttributeSet aAttrs)
	{
		super(aContext, aAttrs);
		
		date = new GregorianCalendar();
	}
	
	private final String getBirthdayText()
	{
		// A new formatter is built on each call with the default locale, so month abbreviations
		// follow the device language.
		SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy");
		return sdf.format(date.getTime());
	}
	
	public GregorianCalendar getDate()
	{
		// This returns the stored calendar itself, so changing it alters the date without updating
		// the shown text.
		return date;
	}
	
	public void setDate(GregorianCalendar aDate)
	{
		date = aDate;
		setText(getBirthdayText());
	}
}
