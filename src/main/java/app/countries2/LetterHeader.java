/*
 * ListItem holding the first character shared by the countries that follow it.
 */
package app.countries2;

public final class LetterHeader extends ListItem {
    public final char letter;

    public LetterHeader(char c) {
        this.letter = c;
    }
}
