/*
 * Holds one currency rate entry as a mutable Serializable bean whose setters and getters copy
 * values in and out with no checks or conversion. It also has string key constants and two fixed
 * lists of currency and exchange codes. Nothing here parses, formats or computes, so callers can
 * fill the fields in any order and read them back.
 */
package ru.pelraro.contentapps.engine.beans.appwidget;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

public class AppwidgetCurrency implements Serializable
{			
	private static final String EXCHANGE_DEFAULT = "";
	private static final String EXCHANGE_CB = "CB";
	/**
	 * No code in this class reads any of the public constants.
	 */
	public static final String CURRENCY_USD = "USD";
	public static final String CURRENCY_EU = "EUR";
	public static final String CURRENCY_GBP = "GBP";
	public static final String CURRENCY_OIL = "OIL";
	public static final String INCR_PLUS = "plus";
	/**
	 * Key values can differ from field names: JSON_INCR_NUMBER is "incr_num" for incrNumber, and
	 * JSON_HINT is "currency_hint" for hint.
	 */
	public static final String JSON_CURRENCY_TITLE = "currency_title";
	public static final String JSON_CITY = "city";
	public static final String JSON_INCR = "incr";
	public static final String JSON_EXCHANGE_TITLE = "exchangeTitle";
	public static final String JSON_EXCHANGE = "exchange";
	public static final String JSON_CITY_ID = "city_id";
	public static final String JSON_HINT = "currency_hint";
	public static final String JSON_INCR_NUMBER = "incr_num";
	public static final String JSON_CURRENCY = "currency";
	public static final String JSON_RATE = "rate";
	public static final String JSON_LINK = "link";
	public static final String JSON_IMAGE = "image";
	public static final String JSON_DATE = "date";
	public static final String JSON_REGION = "region";
	public static final String JSON_RATE_TODAY = "rate_today";
	public static final String JSON_INCR_NUM_TODAY = "incr_num_today";
	public static final String JSON_INCR_TODAY = "incr_today";
	/**
	 * String fields stay null until they are set, and setters store null or empty strings as
	 * given.
	 */
	private String currencyTitle;
	private String city;
	private String incr;
	private String exchangeTitle;
	private String exchange;
	/**
	 * Numeric fields start at 0, so an unset cityId, rate or date looks the same as a real zero.
	 */
	private int cityId;
	private String hint;
	/**
	 * incrNumber and the string incr are separate fields, and setting one leaves the other
	 * unchanged.
	 */
	private double incrNumber;
	private String currency;
	private double rate;
	private String link;
	private String image;
	private long date;
	private String region;
	/**
	 * rateToday, incrNumToday and incrToday are independent of rate, incrNumber and incr, and
	 * nothing keeps the two groups in step.
	 */
	private double rateToday;
	private double incrNumToday;
	private String incrToday;
	
	/**
	 * Built once when the class loads and shared by every instance. It holds USD, EUR and OIL in
	 * that order and does not include CURRENCY_GBP.
	 */
	public static final ArrayList<String> CURRENCY_LIST = new ArrayList<String>(Arrays.asList(CURRENCY_USD, CURRENCY_EU, CURRENCY_OIL));
	/**
	 * EXCHANGE_DEFAULT is at index 0 and EXCHANGE_CB is at index 1.
	 */
	public static final ArrayList<String> EXCHANGE_LIST = new ArrayList<String>(Arrays.asList(EXCHANGE_DEFAULT, EXCHANGE_CB));
	
	public void setCurrencyTitle(String currencyTitle)
	{
		this.currencyTitle = currencyTitle;
	}
	public String getCurrencyTitle()
	{
		return currencyTitle;
	}
	public void setCity(String city)
	{
		this.city = city;
	}
	public String getCity()
	{
		return city;
	}
	public void setIncr(String incr)
	{
		this.incr = incr;
	}
	public String getIncr()
	{
		return incr;
	}
	public void setExchangeTitle(String exchangeTitle)
	{
		this.exchangeTitle = exchangeTitle;
	}
	public String getExchangeTitle()
	{
		return exchangeTitle;
	}
	public void setExchange(String exchange)
	{
		this.exchange = exchange;
	}
	public String getExchange()
	{
		return exchange;
	}
	public void setCityId(int cityId)
	{
		this.cityId = cityId;
	}
	public int getCityId()
	{
		return cityId;
	}
	public void setHint(String hint)
	{
		this.hint = hint;
	}
	public String getHint()
	{
		return hint;
	}
	public void setIncrNumber(double incrNumber)
	{
		this.incrNumber = incrNumber;
	}
	public double getIncrNumber()
	{
		return incrNumber;
	}
	public void setCurrency(String currency)
	{
		this.currency = currency;
	}
	public String getCurrency()
	{
		return currency;
	}
	/**
	 * Accepts any double, including negative values and NaN, without checks.
	 */
	public void setRate(double rate)
	{
		this.rate = rate;
	}
	public double getRate()
	{
		return rate;
	}
	public void setLink(String link)
	{
		this.link = link;
	}
	public String getLink()
	{
		return link;
	}
	public void setImage(String image)
	{
		this.image = image;
	}
	public String getImage()
	{
		return image;
	}
	public void setDate(long date)
	{
		this.date = date;
	}
	public long getDate()
	{
		return date;
	}
	public void setRegion(String region)
	{
		this.region = region;
	}
	public String getRegion()
	{
		return region;
	}
	public void setRateToday(double rateToday)
	{
		this.rateToday = rateToday;
	}
	public double getRateToday()
	{
		return rateToday;
	}
	public void setIncrNumToday(double incrNumToday)
	{
		this.incrNumToday = incrNumToday;
	}
	public double getIncrNumToday()
	{
		return incrNumToday;
	}
	public void setIncrToday(String incrToday)
	{
		this.incrToday = incrToday;
	}
	public String getIncrToday()
	{
		return incrToday;
	}
	
}
