package ru.pelraro.widget;

/** The widgets' city as the older picker reads and sets it (kept in {@link WidgetSettings}). */
public final class CityWidget {
    private CityWidget() {
    }

    public static final CityInfo cityInfo = new CityInfo();

    public static final class CityInfo {
        /** The chosen city's id (0: none yet), as last read or set. */
        public long cityId;
        public String cityName = "";

        CityInfo() {
            cityId = WidgetSettings.INSTANCE.geoId;
            cityName = WidgetSettings.INSTANCE.geoName;
        }

        /** A new city: kept here and in the widget settings, which redraw the widgets for it. */
        public void setCity(long id, String name) {
            cityId = id;
            cityName = name == null ? "" : name;
            WidgetSettings.INSTANCE.setGeo(id, name);
        }
    }

    /** Sets the widgets' city from the start screen and its picker. */
    public static final class Updater {
        private Updater() {
        }

        public static void setCity(long id, String name) {
            cityInfo.setCity(id, name);
        }
    }
}
