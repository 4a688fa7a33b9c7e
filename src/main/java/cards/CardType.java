/*
 * Lists two card types as constants that carry no extra data.
 */
package cards;

public enum CardType {

    MASTERCARD,
    VISA
}
