/*
 * Serializable holder that pairs a list of AppwidgetsWeather with a list of AppwidgetCurrency.
 */
package ru.pelraro.contentapps.engine.beans.appwidget;

import java.io.Serializable;
import java.util.ArrayList;

public class AppwidgetsInformer implements Serializable
{
	public static final String JSON_RESULT = "result";
	public static final String JSON_RATE = "rate";
	public static final String JSON_WEATHER = "weather";
	public static final String JSON_EXTRA = "extra";
	
	/**
	 * Both lists are null until set. Setters keep the given list itself, so later changes the
	 * caller makes to it show through the getter.
	 */
	private ArrayList<AppwidgetsWeather> weathers;
	private ArrayList<AppwidgetCurrency> currencies;
	
	public void setCurrencies(ArrayList<AppwidgetCurrency> currencies)
	{
		this.currencies = currencies;
	}
	public ArrayList<AppwidgetCurrency> getCurrencies()
	{
		return currencies;
	}
	public void setWeathers(ArrayList<AppwidgetsWeather> weathers)
	{
		this.weathers = weathers;
	}
	public ArrayList<AppwidgetsWeather> getWeathers()
	{
		return weathers;
	}
	
}
