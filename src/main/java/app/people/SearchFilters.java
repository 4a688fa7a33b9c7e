package app.people;

import app.paging.PagingState;

/**
 * People-search filters: gender (0 any, 1 female, 2 male), age bounds (0 = no bound) and relationship.
 */
public class SearchFilters extends PagingState {
    /** The relationship of an unset filter. */
    public static final Relationship ANY = Relationship.NOT_SPECIFIED;

    public int gender;
    public int ageFrom;
    public int ageTo;
    public Relationship relationship = ANY;

    /** The country filter (the paging cursor); null when unset. */
    public final app.identity.Country getCountry() {
        return cursor;
    }

    /** The city filter (the paging anchor); null when unset. */
    public final app.identity.City getCity() {
        return anchor;
    }

    /** True while no filter is set (the search screen's isDefault). */
    public final boolean isEmpty() {
        return cursor == null && anchor == null && gender == 0 && ageFrom == 0 && ageTo == 0 && relationship == ANY;
    }

    public final boolean isDefault() {
        return isEmpty();
    }

    /** The params dialog's name for update. */
    public final void copyFrom(SearchFilters other) {
        update(other);
    }

    /** Takes over every filter of other. */
    public final void update(SearchFilters other) {
        cursor = other.cursor;
        anchor = other.anchor;
        gender = other.gender;
        ageFrom = other.ageFrom;
        ageTo = other.ageTo;
        relationship = other.relationship;
    }
}
