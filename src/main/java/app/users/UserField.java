package app.users;

/**
 * A user field the users.get / users.search requests ask for, by its request key.
 */
public enum UserField {
    FIRST_NAME_NOM("first_name_nom"),
    LAST_NAME_NOM("last_name_nom"),
    SEX("sex"),
    CITY("city"),
    COUNTRY("country"),
    BDATE("bdate"),
    BDATE_VISIBILITY("bdate_visibility"),
    TIMEZONE("timezone"),
    PHOTO("photo"),
    PHOTO_50("photo_50"),
    PHOTO_100("photo_100"),
    PHOTO_200("photo_200"),
    PHOTO_400("photo_400"),
    PHOTO_MAX_ORIG("photo_max_orig");

    private final String key;

    UserField(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
