package app.countries2;

/**
 * A row of the country picker list: a letter header, a country or a divider.
 */
public abstract class ListItem {
}
