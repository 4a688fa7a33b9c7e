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
}
