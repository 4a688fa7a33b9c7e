/*
 * A data-free ListItem subtype, told apart only by its class.
 */
package app.countries2;

public final class DividerItem extends ListItem {
}
