/*
 * Holds one weather reading as a mutable Serializable bean: plain setters and getters over fifteen
 * fields, with no validation or conversion. It also has fifteen string key constants that no code
 * in this class reads.
 */
package ru.pelraro.contentapps.engine.beans.appwidget;

import java.io.Serializable;

public class AppwidgetsWeather implements Serializable
{	
	/**
	 * Key values do not always equal field names; for example, JSON_WIND_DIRECTION is "wind_dir"
	 * for windDirection, so keys cannot be derived from field names.
	 */
	public static final String JSON_LABEL = "label";
	public static final String JSON_PHOTO = "photo";
	public static final String JSON_PRESSURE = "pressure";
	public static final String JSON_SUNRISE = "sunrise";
	public static final String JSON_SUNSET = "sunset";
	public static final String JSON_WIND_SPEED = "wind_speed";
	public static final String JSON_WIND_DIRECTION = "wind_dir";
	public static final String JSON_HUMIDITY = "humidity";
	public static final String JSON_DATE = "date";
	public static final String JSON_CITY = "city";
	public static final String JSON_URL = "url";
	public static final String JSON_CITY_ID = "city_id";
	public static final String JSON_IMAGE = "image";
	public static final String JSON_DESCRIPTION = "description";
	public static final String JSON_DEGREE = "degree";
	private String description;
	/**
	 * degree, sunrise and sunset are kept as strings, so this class does no numeric or time
	 * parsing on them.
	 */
	private String degree;
	private int cityId;
	private String photo;
	private String image;
	/**
	 * Numeric fields default to 0 when never set, which reads the same as a real zero pressure,
	 * humidity or wind speed.
	 */
	private int pressure;
	/**
	 * date is a long, and this class does not fix its unit.
	 */
	private long date;
	private int humidity;
	private String sunrise;
	private int windSpeed;
	private String city;
	private String url;
	private String lable;
	private String sunset;
	private String windDirection;
	
	public void setDescription(String description)
	{
		this.description = description;
	}
	public String getDescription()
	{
		return description;
	}
	public void setDegree(String degree)
	{
		this.degree = degree;
	}
	public String getDegree()
	{
		return degree;
	}
	public void setCityId(int cityId)
	{
		this.cityId = cityId;
	}
	public int getCityId()
	{
		return cityId;
	}
	public void setPhoto(String photo)
	{
		this.photo = photo;
	}
	public String getPhoto()
	{
		return photo;
	}
	public void setImage(String image)
	{
		this.image = image;
	}
	public String getImage()
	{
		return image;
	}
	public void setPressure(int pressure)
	{
		this.pressure = pressure;
	}
	public int getPressure()
	{
		return pressure;
	}
	public void setDate(long date)
	{
		this.date = date;
	}
	public long getDate()
	{
		return date;
	}
	public void setHumidity(int humidity)
	{
		this.humidity = humidity;
	}
	public int getHumidity()
	{
		return humidity;
	}
	public void setSunrise(String sunrise)
	{
		this.sunrise = sunrise;
	}
	public String getSunrise()
	{
		return sunrise;
	}
	/**
	 * Takes an int, so a caller must round or truncate a fractional speed before storing it.
	 */
	public void setWindSpeed(int windSpeed)
	{
		this.windSpeed = windSpeed;
	}
	public int getWindSpeed()
	{
		return windSpeed;
	}
	public void setCity(String city)
	{
		this.city = city;
	}
	public String getCity()
	{
		return city;
	}
	public void setUrl(String url)
	{
		this.url = url;
	}
	public String getUrl()
	{
		return url;
	}
	public void setLable(String lable)
	{
		this.lable = lable;
	}
	public String getLable()
	{
		return lable;
	}
	public void setSunset(String sunset)
	{
		this.sunset = sunset;
	}
	public String getSunset()
	{
		return sunset;
	}
	public void setWindDirection(String windDirection)
	{
		this.windDirection = windDirection;
	}
	public String getWindDirection()
	{
		return windDirection;
	}
}
