package ru.pelraro.mailnews.adapters;

/** A chosen city: its id and name (the older picker hands it to applyCity). */
public class CityItem {
    public final String name;
    private final long id;

    public CityItem(String name, long id) {
        this.name = name;
        this.id = id;
    }

    public long getId() {
        return id;
    }
}
