package ru.pelraro.contentapps.engine.adapters;

/** The start screen's name for a picked city; the picker itself lists CityListAdapter's rows. */
public class CitiesAdapter {

    /** A city: its id and its name. */
    public static class CityEntry {
        public final long id;
        public final String name;

        public CityEntry(long id, String name) {
            this.id = id;
            this.name = name;
        }

        public long getId() {
            return id;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
