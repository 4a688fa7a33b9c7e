/*
 * Plain mutable holder of fifteen fields, each with a getter and setter and no logic, extended by
 * the one-letter class c. Numbers are boxed Integer or Long, so an unset wind speed, humidity,
 * pressure, city id or date reads as null, not zero, and unboxing one then throws. Degree, wind
 * direction, sunrise and sunset are kept as strings, with no parsing or format check.
 */
package ru.pelraro.mailnews.arch.storage.room.entities;

/**
 * A stored weather row, as Weather copies it.
 */
public class WeatherEntity {

    /**
     * An Integer, so a fractional wind speed can't be held, only a whole number.
     */
    private Integer windSpeed;
    private String city;
    private String description;
    /**
     * A string, not a number, so arithmetic on it needs parsing by the caller.
     */
    private String degree;
    private Long cityId;
    private String photo;
    private String image;
    private String windDirection;
    private Integer humidity;
    private Integer pressure;
    /**
     * sunset and sunrise are unparsed strings.
     */
    private String sunset;
    private String url;
    /**
     * A boxed Long, null when unset, unlike the primitive dates of CurrencyEntity and NewsEntity.
     */
    private Long date;
    private String label;
    private String sunrise;

    public Integer getWindSpeed() {
        return windSpeed;
    }

    public void setWindSpeed(Integer windSpeed) {
        this.windSpeed = windSpeed;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public Long getCityId() {
        return cityId;
    }

    public void setCityId(Long cityId) {
        this.cityId = cityId;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getWindDirection() {
        return windDirection;
    }

    public void setWindDirection(String windDirection) {
        this.windDirection = windDirection;
    }

    public Integer getHumidity() {
        return humidity;
    }

    public void setHumidity(Integer humidity) {
        this.humidity = humidity;
    }

    public Integer getPressure() {
        return pressure;
    }

    public void setPressure(Integer pressure) {
        this.pressure = pressure;
    }

    public String getSunset() {
        return sunset;
    }

    public void setSunset(String sunset) {
        this.sunset = sunset;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Long getDate() {
        return date;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getSunrise() {
        return sunrise;
    }

    public void setSunrise(String sunrise) {
        this.sunrise = sunrise;
    }
}
